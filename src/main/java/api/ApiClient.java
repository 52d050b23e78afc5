package api;

import android.os.Handler;
import android.os.Looper;

import com.lanvevan.amoledwallpapers.utils.Constants;

import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one client of the wallpaper API at Constants.baseAppUrl(), built on first use and shared.
 */
public class ApiClient {
    public static Retrofit retrofit;

    public static Retrofit getClient() {
        if (retrofit == null) {
            Retrofit.Builder bVar = new Retrofit.Builder();
            bVar.baseUrl(Constants.baseAppUrl());
            bVar.addConverterFactory(GsonConverterFactory.create(new Gson()));
            bVar.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            retrofit = bVar.build();
        }
        return retrofit;
    }
}
