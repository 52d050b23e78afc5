// Stand-in for the Mobile Ads ad request under its real name (com.google.android.gms.ads.AdRequest).
package ads;

import a6.e_2;

public class AdRequest extends e_2 {
    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends e_2.a_2 {
    }
}
