// Stand-in for the Mobile Ads task that creates a native ad loader builder (made-up name).
package h6;

import android.content.Context;

import com.google.android.gms.internal.ads.o00;

public class j_2 {
    private final String adUnitId;

    public j_2(n_2 clientFactory, Context context, String adUnitId, o00 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public g0_2 d(Context context, boolean z) {
        return new g0_2(adUnitId);
    }
}
