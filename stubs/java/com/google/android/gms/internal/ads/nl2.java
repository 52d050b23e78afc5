// Stand-in for an ads-SDK object holding two values (made-up name).
package com.google.android.gms.internal.ads;

public class nl2 {
    public Object e;
    public Object l;
}
