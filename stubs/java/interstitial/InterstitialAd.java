// Stand-in for the Mobile Ads interstitial (com.google.android.gms.ads.interstitial.InterstitialAd); shows like the app-open stand-in.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c6.a_2;

import com.facebook.imagepipeline.producers.c_2;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd extends a_2 {
    protected InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd(adUnitId)));
    }

    public void show(Activity activity) {
        d(activity);
    }

    public void setFullScreenContentCallback(c_2 callback) {
        c(callback);
    }
}
