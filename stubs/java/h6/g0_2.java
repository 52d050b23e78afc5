// Stand-in for the Mobile Ads native ad loader builder (made-up name).
package h6;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.n30;

public class g0_2 {
    private final e3_2 settings = new e3_2();

    public g0_2(String adUnitId) {
        settings.adUnitId = adUnitId;
    }

    // forNativeAd
    public void i2(n30 listener) throws RemoteException {
        settings.loadedListener = listener;
    }

    // withAdListener
    public void k2(v3_2 listener) throws RemoteException {
    }

    // build
    public d3_2 a() throws RemoteException {
        return new d3_2(settings);
    }
}
