/*
 * Builds one Retrofit instance on the first getClient call and returns that same instance from
 * then on. Callers create their service interfaces from it.
 */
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
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(Constants.baseAppUrl());
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            // Callbacks are posted to the main looper, so enqueue callbacks can update views
            // directly.
            builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            // Cached in the static field, so later changes to Constants.baseAppUrl() do not reach
            // an instance that is already built.
            retrofit = builder.build();
        }
        return retrofit;
    }
}
