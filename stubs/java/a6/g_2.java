// Stand-in for the Mobile Ads banner view (com.google.android.gms.ads.AdView).
package a6;

import android.content.Context;

public class g_2 extends i_2 {
    public g_2(Context context) {
        super(context);
    }
}
