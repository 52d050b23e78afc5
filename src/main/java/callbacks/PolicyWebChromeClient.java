/*
 * Keeps the policy screen's progressLoader visible while the WebView reports progress below 100,
 * and hides it at 100.
 */
package callbacks;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.lanvevan.amoledwallpapers.activity.PolicyActivity;

/**
 * Shows the policy screen's loader while the page is still loading.
 */
public final class PolicyWebChromeClient extends WebChromeClient {
    public final PolicyActivity activity;

    public PolicyWebChromeClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress) {
        // For example, progress 40 shows the loader and 100 hides it; PolicyWebViewClient also
        // hides it when the page finishes.
        activity.progressLoader.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
    }
}
