// Stand-in for com.facebook.imagepipeline.systrace.FrescoSystrace (no tracing here).
package com.facebook.imagepipeline.systrace;

public class FrescoSystrace {
    public static boolean isTracing() {
        return false;
    }
}
