// Stand-in for the Mobile Ads load error (com.google.android.gms.ads.LoadAdError).
package a6;

public class j_2 {
}
