// Stand-in for an ads-SDK native library loader interface (made-up name).
package com.google.android.gms.internal.ads;

public interface la0 {
    boolean loadLibrary(String name);
}
