/*
 * Hides the PolicyActivity's progressLoader when the WebView finishes a page, writing that
 * activity's field directly.
 */
package callbacks;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvevan.amoledwallpapers.activity.PolicyActivity;

/**
 * Hides the policy screen's loader once the page has finished.
 */
public final class PolicyWebViewClient extends WebViewClient {
    public final PolicyActivity activity;

    public PolicyWebViewClient(PolicyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The loader is hidden on every finished page, whatever the last reported progress was.
        activity.progressLoader.setVisibility(View.GONE);
    }
}
