// Stand-in for an ads-SDK value holder (made-up name).
package com.google.android.gms.internal.ads;

public interface wu0 {
    Object zza_2();
}
