// Stand-in for the Mobile Ads loaded native ad (made-up name): plain placeholder values from the unit id.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class m30 extends NativeAd {
    public m30(String adUnitId) {
        headline = "Ad " + adUnitId;
        body = "Placeholder ad for " + adUnitId;
        callToAction = "Open";
        icon = new ColorDrawable(0xFF3F51B5);
    }

    // A placeholder holds nothing to release.
    @Override
    public void destroy() {
    }
}
