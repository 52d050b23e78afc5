// Stand-in for the Mobile Ads banner base view (com.google.android.gms.ads.BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class BaseAdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Completes on the main looper with a placeholder, a solid box showing "Ad" and the unit id.
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            float density = getResources().getDisplayMetrics().density;
            TextView label = new TextView(getContext());
            label.setText("Ad " + adUnitId);
            label.setGravity(Gravity.CENTER);
            label.setTextColor(Color.WHITE);
            label.setBackgroundColor(0xFF3F51B5);
            removeAllViews();
            addView(label, new LayoutParams((int) (adSize.width * density), (int) (adSize.height * density)));
        });
    }

    public void destroy() {
        removeAllViews();
    }

    // A placeholder has nothing to refresh.
    public void pause() {
    }

    public void resume() {
    }
}
