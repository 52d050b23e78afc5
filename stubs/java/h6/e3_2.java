// Stand-in for the Mobile Ads native loader settings (made-up name): the unit id and the loaded listener.
package h6;

import com.google.android.gms.internal.ads.n30;

public class e3_2 {
    public String adUnitId;
    public n30 loadedListener;
}
