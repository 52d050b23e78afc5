// Stand-in for the Mobile Ads native ad (com.google.android.gms.ads.nativead.NativeAd), made-up name.
package o6;

import com.google.android.gms.internal.ads.m30;

public abstract class b_2 {
    // OnNativeAdLoadedListener
    public interface c_2 {
        void a(m30 ad);
    }

    // destroy
    public abstract void a();
}
