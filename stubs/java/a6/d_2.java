// Stand-in for the Mobile Ads native ad loader (com.google.android.gms.ads.AdLoader).
package a6;

import android.content.Context;

import h6.d3_2;

public class d_2 {
    private final d3_2 loader;

    public d_2(Context context, d3_2 loader) {
        this.loader = loader;
    }

    // loadAd
    public void a(e_2 request) {
        loader.a();
    }
}
