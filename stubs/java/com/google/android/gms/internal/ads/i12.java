// Stand-in for an ads-SDK consumer callback (made-up name).
package com.google.android.gms.internal.ads;

public interface i12 {
    void e(Object value);
}
