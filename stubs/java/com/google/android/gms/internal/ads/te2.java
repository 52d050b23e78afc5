// Stand-in for an ads-SDK no-argument callback (made-up name).
package com.google.android.gms.internal.ads;

public interface te2 {
    void zza();
}
