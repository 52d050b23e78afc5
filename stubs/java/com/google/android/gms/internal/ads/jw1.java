// Stand-in for an ads-SDK failure callback (made-up name).
package com.google.android.gms.internal.ads;

public interface jw1 {
    void p(Throwable error);
}
