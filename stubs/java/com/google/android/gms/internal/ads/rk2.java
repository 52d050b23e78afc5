// Stand-in for an ads-SDK class with a static field (made-up name).
package com.google.android.gms.internal.ads;

public class rk2 {
    public static int X;
}
