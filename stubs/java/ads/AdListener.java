// Stand-in for the Mobile Ads ad listener (com.google.android.gms.ads.AdListener).
package ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
