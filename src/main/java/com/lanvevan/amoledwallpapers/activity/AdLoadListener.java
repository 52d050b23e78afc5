/*
 * Ad listener whose failure callback is empty, so a failed load is ignored.
 */
package com.lanvevan.amoledwallpapers.activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdLoadListener extends AdListener {
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
