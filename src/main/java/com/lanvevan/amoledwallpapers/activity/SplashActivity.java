/*
 * Launch screen that fetches the app's ad and status settings when online, or waits about two
 * seconds and opens MainActivity when offline. The online path hands the response to
 * AppStatusCallback, and showUpdateDialog offers a store link and finishes the splash either way.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import api.AdsApiClient;
import api.AdsService;

import callbacks.AppStatusCallback;

import com.google.gson.Gson;
import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.utils.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {

    /**
     * Both fields are final, so the offline wait loop below always counts toward the full
     * duration.
     */
    public final boolean splashActive = true;
    public final int splashDuration = 2000; // 2 seconds

    /**
     * Back is ignored so the splash cannot be dismissed while it waits.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        getWindow().setStatusBarColor(0);
        if(Constants.isNetworkAvailable(this)) {
            // The ads Retrofit client is built once and kept in a static field; its callback
            // executor posts to the main looper so responses arrive on the UI thread.
            if (AdsApiClient.retrofit==null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(Constants.baseAdsUrl());
                builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                builder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
                AdsApiClient.retrofit = builder.build();
            }
            AdsApiClient.retrofit.create(AdsService.class).getAdsData(getPackageName()).enqueue(new AppStatusCallback(this));
        }else{
            new Thread() {
                @Override
                public final void run() {
                    try {
                        int i = 0;
                        try {
                            // The wait advances in 100 ms steps, so 2000 ms takes 20 sleeps.
                            while (splashActive && i < splashDuration) {
                                Thread.sleep(100L);
                                SplashActivity splashActivity = SplashActivity.this;
                                if (splashActivity.splashActive) {
                                    i += 100;
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } finally {
                        // Placed in finally, so MainActivity opens even if the sleep is
                        // interrupted.
                        openMainActivity();
                    }
                }
            }.start();
        }

    }

    /**
     * Finishing the splash keeps it out of the back stack once MainActivity starts.
     */
    public final void openMainActivity() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Builds an update prompt that cannot be cancelled by setting the builder's parameters
     * directly; both buttons finish the splash, so neither one leads on to MainActivity.
     */
    public final void showUpdateDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.P.mTitle = "Update App";
        builder.P.mMessage = "To enjoy new features of app. You need to update app please kindly update your app!";
        builder.P.mCancelable = false;

        builder.P.mPositiveButtonText = "Update";
        builder.P.mPositiveButtonListener = new DialogInterface.OnClickListener(){
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                String appPackageName = SplashActivity.this.getPackageName();
                // Opens the store listing for this app's package name through a VIEW intent.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                SplashActivity.this.finish();
            }
        };
        builder.P.mNegativeButtonText = "Cancel";
        builder.P.mNegativeButtonListener = new DialogInterface.OnClickListener(){
            @Override
            public final void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                SplashActivity.this.finish();
            }
        };
        builder.create().show();
    }
}
