// Stand-in for the Mobile Ads native ad loader (com.google.android.gms.ads.AdLoader).
package com.google.android.gms.ads;

import android.content.Context;

import h6.d3_2;

public class AdLoader {
    private final d3_2 loader;

    public AdLoader(Context context, d3_2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.a();
    }
}
