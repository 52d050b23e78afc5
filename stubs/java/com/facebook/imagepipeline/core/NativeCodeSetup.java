// Stand-in for com.facebook.imagepipeline.core.NativeCodeSetup: sUseNativeCode is the flag Fresco's start sets (setUseNativeCode).
package com.facebook.imagepipeline.core;

public class NativeCodeSetup {
    public static boolean sUseNativeCode;
}
