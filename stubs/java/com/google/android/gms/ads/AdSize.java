// Stand-in for the Mobile Ads banner size (com.google.android.gms.ads.AdSize).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public int width;
    public int height = 50;

    // Anchored adaptive banner: the given width in dp, a plain 50 dp high.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        AdSize size = new AdSize();
        size.width = width;
        return size;
    }
}
