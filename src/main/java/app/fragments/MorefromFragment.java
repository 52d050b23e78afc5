/*
 * Returns a WebView made in code as the fragment's whole view. It loads the developer link from
 * the config held in Constants.adsModel. If no config has been loaded yet, the WebView stays
 * blank.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.lanvevan.amoledwallpapers.utils.Constants;

/**
 * The developer's other apps: a WebView of the config's developer_acc_link.
 */
public class MorefromFragment extends Fragment {
    public static MorefromFragment newInstance() {
        return new MorefromFragment();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = new WebView(requireActivity());
        // Setting a plain WebViewClient keeps followed links inside this WebView, instead of
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        if (Constants.adsModel != null) {
            webView.loadUrl(Constants.adsModel.getDataModel().getDeveloper_acc_link());
        }
        return webView;
    }
}
