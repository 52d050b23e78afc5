// Stand-in for the Mobile Ads app-open ad (com.google.android.gms.ads.appopen.AppOpenAd).
package c6;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.facebook.imagepipeline.producers.c_2;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class a_2 {
    // AppOpenAdLoadCallback
    public abstract static class a_3 {
        public abstract void j(Object ad);

        public abstract void g(LoadAdError loadAdError);
    }

    private final String adUnitId;
    private c_2 contentCallback;

    protected a_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // load: completes on the main looper with a placeholder ad
    public static void b(Context context, String adUnitId, AdRequest request, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.j(new a_2(adUnitId)));
    }

    // setFullScreenContentCallback
    public void c(c_2 callback) {
        this.contentCallback = callback;
    }

    // show: a full-screen placeholder dialog; a tap closes it. Shown and dismissed are reported.
    public void d(Activity activity) {
        TextView label = new TextView(activity);
        label.setText("Ad\n" + adUnitId);
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(0xFF3F51B5);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(label);
        label.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnShowListener(d -> {
            if (contentCallback != null) {
                contentCallback.i();
            }
        });
        dialog.setOnDismissListener(d -> {
            if (contentCallback != null) {
                contentCallback.g();
            }
        });
        dialog.show();
    }
}
