// Stand-in for com.facebook.imagepipeline.nativecode.NativeCodeInitializer: there is no native image code to load on this runtime.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

public class NativeCodeInitializer {
    public static void init(Context context) {
    }
}
