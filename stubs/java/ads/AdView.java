// Stand-in for the Mobile Ads banner view under its real name (com.google.android.gms.ads.AdView).
package ads;

import android.content.Context;

import a6.g_2;

public class AdView extends g_2 {
    public AdView(Context context) {
        super(context);
    }

    public void loadAd(AdRequest request) {
        b(request);
    }
}
