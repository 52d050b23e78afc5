// Stand-in for the Mobile Ads load error under its real name (com.google.android.gms.ads.LoadAdError).
package ads;

import a6.j_2;

public class LoadAdError extends j_2 {
    public String message;
}
