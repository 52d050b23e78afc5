/*
 * Listener passed to MobileAds.initialize in MyApplication; it ignores the completion event.
 */
package com.lanvevan.amoledwallpapers;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAdsInitCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete() {
    }
}
