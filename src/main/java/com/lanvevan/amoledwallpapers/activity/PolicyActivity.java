/*
 * Shows the privacy policy page from the remote config in a WebView, with a progress loader made
 * visible before loading starts. The URL is loaded only when the network is available and
 * Constants.adsModel is set; otherwise the WebView stays empty. The toolbar's up arrow is routed
 * to the normal back action.
 */
package com.lanvevan.amoledwallpapers.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import callbacks.PolicyWebChromeClient;
import callbacks.PolicyWebViewClient;

import com.lanvevan.amoledwallpapers.R;
import com.lanvevan.amoledwallpapers.utils.Constants;
import com.lanvevan.amoledwallpapers.widget.SimpleArcLoader;

public class PolicyActivity extends AppCompatActivity {
    public WebView webView;
    public Toolbar toolbar;
    public SimpleArcLoader progressLoader;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.menu_pp));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }
        webView = findViewById(R.id.webView);
        progressLoader = findViewById(R.id.progress);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocus();
        WebSettings settings = webView.getSettings();
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // Built-in zoom, a wide viewport and overview mode let a desktop-width page fit the screen
        // and still be zoomed; file access is turned off below.
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
        // The loader is shown before the clients are attached and the page load starts.
        progressLoader.setVisibility(View.VISIBLE);
        webView.setWebViewClient(new PolicyWebViewClient(PolicyActivity.this));
        webView.setWebChromeClient(new PolicyWebChromeClient(this));
        // getPrivacy_policy_link is used as the URL with no check of its own.
        if (Constants.isNetworkAvailable(this) && Constants.adsModel != null) {
            webView.loadUrl(Constants.adsModel.getDataModel().getPrivacy_policy_link());
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow runs onBackPressed, and the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }


}
