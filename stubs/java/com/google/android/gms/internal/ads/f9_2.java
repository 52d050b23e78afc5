// Stand-in for an ads-SDK string helper (made-up name).
package com.google.android.gms.internal.ads;

public final class f9_2 {
    public static String a(String prefix, int value) {
        return prefix + value;
    }
}
