// Stand-in for com.facebook.soloader.nativeloader.NativeLoader.
package com.facebook.soloader.nativeloader;

public class NativeLoader {
    static Object delegate;

    public static synchronized boolean isInitialized() {
        return delegate != null;
    }

    public static synchronized void init(Object loaderDelegate) {
        // Overwrites silently; the real one throws when already initialized.
        delegate = loaderDelegate;
    }
}
