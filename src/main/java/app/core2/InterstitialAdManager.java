/*
 * Loads and shows AdMob interstitials through one static field shared by every instance. A load
 * needs the network, an enabled ads model and add_status "admob". The constructor also starts a
 * load only when no ad is held. showAd may show the held ad, or else runs the click at once and
 * loads another. loadAd sets or clears the field from its callbacks, so whether an ad can show
 * depends on the order of earlier loads and shows.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.lanvevan.amoledwallpapers.utils.Constants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialAdManager {
    /**
     * Set by onAdLoaded; cleared on a failed load, on a successful show and on a failed show.
     */
    public static InterstitialAd interstitialAd;

    public InterstitialAdManager(Context context) {
        if(Constants.isNetworkAvailable(context)) {
            if (Constants.adsModel != null && Constants.adsModel.isStatus() && Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                if (interstitialAd == null) {
                    loadAd(context);
                }
            }
        }
    }

    /**
     * onItemClick runs exactly once per call: at once on every path except a held ad, where
     * onAdDismissedFullScreenContent() or onAdFailedToShowFullScreenContent() runs it.
     */
    public final void showAd(Activity activity, OnItemClickListener listener,int pos){
        // With gridColumnCount 3, calls at pageIndex 0, 3 and 6 may show an ad, while 1, 2, 4 and
        // 5 go straight to the click. pageIndex rises on every path, so the pattern continues.
        if(Constants.pageIndex == 0||Constants.pageIndex%Constants.gridColumnCount==0) {
            if(Constants.isNetworkAvailable(activity)){
                if (Constants.adsModel != null && Constants.adsModel.isStatus() && Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {

                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                        // onAdDismissedFullScreenContent() runs the pending click and starts the next
                        // load; onAdShowedFullScreenContent() clears the held ad so it is not shown
                        // again. onAdFailedToShowFullScreenContent(), an ad that failed to show,
                        // drops it and does the same as onAdDismissedFullScreenContent().
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("InterstitialAdsVVV", "The ad was dismissed.");
                                listener.onItemClick(pos);
                                loadAd(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent() {
                                interstitialAd = null;
                                Log.d("InterstitialAdsVVV", "The ad failed to show.");
                                listener.onItemClick(pos);
                                loadAd(activity);
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                interstitialAd = null;
                                Log.d("InterstitialAdsVVV", "The ad was shown.");
                            }
                        });
                    }else {
                        listener.onItemClick(pos);
                        // No ad is ready. The click happens now, and a load is started so a later
                        // eligible call can show one.
                        InterstitialAdManager.this.loadAd(activity);
                    }

                }else {
                    // Ads are off or not admob: the click runs and no load is started.
                    listener.onItemClick(pos);
                }
            }else {
                // Offline: the click runs without trying an ad or a load.
                listener.onItemClick(pos);
            }
        }else {
            listener.onItemClick(pos);
        }
        Constants.pageIndex ++;
    }

    /**
     * Does nothing offline or when ads aren't admob. It doesn't check for an ad already held, so
     * the callers decide that.
     */
    public final void loadAd(Context context) {
        if(Constants.isNetworkAvailable(context)) {
            if (Constants.adsModel != null && Constants.adsModel.isStatus() && Constants.adsModel.getDataModel().getAdd_status().equals("admob")) {
                try {
                    AdRequest.Builder builder = new AdRequest.Builder();
                    // Builds a default request from an empty builder. The ad unit id comes from
                    // getAdmob_full_screen().
                    AdRequest adRequest = new AdRequest(builder);
                    InterstitialAd.load(context, Constants.adsModel.getDataModel().getAdmob_full_screen(), adRequest, new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(Object ad) {
                            interstitialAd = (InterstitialAd) ad;
                            Log.i("InterstitialAdsVVV", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            Log.i("InterstitialAdsVVV", loadAdError.getMessage());
                            interstitialAd = null;
                        }
                    });
                } catch (Exception e) {
                    // An exception while starting the load is printed and swallowed, leaving
                    // interstitialAd unchanged.
                    e.printStackTrace();
                }
            }
        }
    }



}
