// Stand-in for the Mobile Ads banner size under its real name (com.google.android.gms.ads.AdSize).
package ads;

import a6.f;

public class AdSize extends f {
}
