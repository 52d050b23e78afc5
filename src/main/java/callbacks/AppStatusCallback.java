package callbacks;

import android.content.pm.PackageManager;

import com.lanvevan.amoledwallpapers.activity.SplashActivity;
import com.lanvevan.amoledwallpapers.model.AdsModel;
import com.lanvevan.amoledwallpapers.utils.Constants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answer to the splash screen's config request: keeps the config in Constants.adsModel, then asks
 * for an update when the config offers a newer app_version than the installed one, else goes on to
 * MainActivity. A failed request goes on to MainActivity too.
 */
public final class AppStatusCallback implements Callback<AdsModel> {
    public final SplashActivity activity;

    public AppStatusCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
        Constants.adsModel = response.body();
        if (response.body() != null && response.body().isStatus()) {
            try {
                int installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                if (response.body().getDataModel().getApp_version() > installed) {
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
    public final void onFailure(Call<AdsModel> call, Throwable t) {
        activity.openMainActivity();
    }
}
