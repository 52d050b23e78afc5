// Stand-in for the Mobile Ads built native ad loader (made-up name).
package h6;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.m30;

public class d3_2 {
    private final e3_2 settings;

    public d3_2(e3_2 settings) {
        this.settings = settings;
    }

    // Completes on the main looper with a placeholder native ad built from the unit id.
    public void a() {
        if (settings.loadedListener != null) {
            m30 ad = new m30(settings.adUnitId);
            new Handler(Looper.getMainLooper()).post(() -> settings.loadedListener.a(ad));
        }
    }
}
