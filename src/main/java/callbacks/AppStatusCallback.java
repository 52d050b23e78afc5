package callbacks;

import android.content.pm.PackageManager;

import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.model.AdsModel;
import com.lanvevan.amoledwallpapers.utils.Constants;

import fc.b_2;
import fc.d_2;
import fc.e0_2;

/**
 * Answer to the splash screen's config request: keeps the config in Constants.adsModel, then asks
 * for an update when the config offers a newer app_version than the installed one, else goes on to
 * MainActivity. A failed request goes on to MainActivity too.
 */
public final class AppStatusCallback implements d_2<AdsModel> {
    public final SplashActivity activity;

    public AppStatusCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(b_2<AdsModel> call, e0_2<AdsModel> response) {
        Constants.adsModel = response.b;
        if (response.b != null && response.b.isStatus()) {
            try {
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (response.b.getDataModel().getApp_version() > installed) {
                    activity.showUpdateDialog();
                    return;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        activity.openMainActivity();
    }

    @Override
    public final void d(b_2<AdsModel> call, Throwable t) {
        activity.openMainActivity();
    }
}
