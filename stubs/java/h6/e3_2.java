// Stand-in for the Mobile Ads native loader settings (made-up name); empty, it loads nothing.
package h6;

import com.google.android.gms.internal.ads.n30;

public class e3_2 {
    public String adUnitId;
    public n30 loadedListener;
    public v3_2 adListener;
}
