// Stand-in for the Mobile Ads native ad (com.google.android.gms.ads.nativead.NativeAd).
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.internal.ads.m30;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        /**
         * Takes m30 here; the real listener receives a NativeAd.
         */
        void onNativeAdLoaded(m30 ad);
    }

    protected String headline;
    protected String body;
    protected String callToAction;
    protected Drawable icon;

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Drawable getIcon() {
        return icon;
    }

    public abstract void destroy();
}
