// Stand-in for the Mobile Ads native-ad-loaded listener wrapper (made-up name).
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class n30 {
    private final NativeAd.OnNativeAdLoadedListener listener;

    public n30(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }

    public void a(m30 ad) {
        listener.onNativeAdLoaded(ad);
    }
}
