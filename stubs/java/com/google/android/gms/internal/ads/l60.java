// Stand-in for an ads-SDK two-value consumer (made-up name).
package com.google.android.gms.internal.ads;

public interface l60 {
    void r(Object first, Object second);
}
