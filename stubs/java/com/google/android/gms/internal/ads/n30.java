// Stand-in for the Mobile Ads native-ad-loaded listener wrapper (made-up name).
package com.google.android.gms.internal.ads;

import o6.b_2;

public class n30 {
    private final b_2.c_2 listener;

    public n30(b_2.c_2 listener) {
        this.listener = listener;
    }

    public void a(m30 ad) {
        listener.a(ad);
    }
}
