// Stand-in for the Mobile Ads native ad under its real name (com.google.android.gms.ads.nativead.NativeAd).
package nativead;

import android.graphics.drawable.Drawable;

import o6.b_2;

public abstract class NativeAd extends b_2 {
    public interface OnNativeAdLoadedListener extends b_2.c_2 {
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
}
