// Stand-in for an ads-SDK object whose j holds the f0 value (made-up name).
package com.google.android.gms.internal.ads;

public class mq0 {
    public mq0 j;
    public Object f0;
}
