// Stand-in for an ads-SDK holder of the current cl0 (made-up name).
package com.google.android.gms.internal.ads;

public class sc1 {
    public cl0 p;
}
