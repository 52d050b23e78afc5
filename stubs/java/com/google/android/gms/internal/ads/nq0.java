// Stand-in for an ads-SDK one-value consumer (made-up name).
package com.google.android.gms.internal.ads;

public interface nq0 {
    void f(Object value);
}
