/*
 * Copies the native ad's headline, body, call-to-action text and icon into the matching views,
 * found by id inside the ad view.
 */
package app.core2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.lanvevan.amoledwallpapers.R;

/**
 * Fills the ad_unified layout's views with the loaded native ad.
 */
public final class NativeAdPopulator {
    /**
     * Each id must resolve within adView to a view of the cast type, or the line throws a
     * NullPointerException or a ClassCastException.
     */
    public static void populate(NativeAd nativeAd, NativeAdView adView) {
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((Button) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        ((ImageView) adView.findViewById(R.id.ad_app_icon)).setImageDrawable(nativeAd.getIcon());
    }
}
