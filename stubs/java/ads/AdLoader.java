// Stand-in for the Mobile Ads native ad loader under its real name (com.google.android.gms.ads.AdLoader).
package ads;

import android.content.Context;

import a6.d_2;
import h6.d3_2;

public class AdLoader extends d_2 {
    public AdLoader(Context context, d3_2 loader) {
        super(context, loader);
    }

    public void loadAd(AdRequest request) {
        a(request);
    }
}
