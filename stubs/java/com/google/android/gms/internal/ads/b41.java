// Stand-in for an ads-SDK object whose c takes a um1 through Y (made-up name).
package com.google.android.gms.internal.ads;

public class b41 {
    public b41 c;

    public void Y(um1 value) {
    }
}
