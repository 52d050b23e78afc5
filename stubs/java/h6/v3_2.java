// Stand-in for the Mobile Ads ad listener wrapper (made-up name).
package h6;

import com.google.android.gms.ads.AdListener;

public class v3_2 {
    public v3_2(AdListener listener) {
    }
}
