/*
 * DialogFragment whose whole view is a WebView. It reads the "ua" and "url" arguments and loads
 * the page. On onPageFinished it splits CookieManager's cookie header for the final URL into
 * HttpCookie objects and reports them through cookieCallback, then dismisses itself. The arguments
 * bundle must hold both keys, and cookieCallback must be set before the page finishes or fails.
 */
package app.cookie.webview.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import app.cookie.webview.CookieCallback;

import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the "url" argument in a WebView with the "ua" user agent. When the page has finished it
 * hands the page's cookies and URL to cookieCallback and closes; a load error goes to onError.
 */
public class WebViewDialog extends DialogFragment {

    /**
     * Both WebViewClient callbacks call this field without a null check, so it must be assigned
     * before the dialog is shown.
     */
    public CookieCallback cookieCallback;
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(getContext());
        // JavaScript and DOM storage are turned on so that pages which set cookies from script can
        // do so before the load finishes.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUserAgentString(getArguments().getString("ua"));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                List<HttpCookie> cookies = new ArrayList<>();
                String cookieHeader = CookieManager.getInstance().getCookie(url);
                if (cookieHeader != null) {
                    // The header looks like "a=1; b=2". Each pair is trimmed and parsed on its
                    // own, so this example gives two cookies, a and b; a null header gives an
                    // empty list.
                    for (String pair : cookieHeader.split(";")) {
                        cookies.addAll(HttpCookie.parse(pair.trim()));
                    }
                }
                // isPopUI is true when the fragment is shown as a dialog and false when it is
                // embedded as a plain fragment.
                cookieCallback.onSuccess(cookies, getShowsDialog(), url);
                // dismissAllowingStateLoss avoids an IllegalStateException if the page finishes
                // after the host's state has been saved.
                dismissAllowingStateLoss();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                cookieCallback.onError(errorCode, description);
                dismissAllowingStateLoss();
            }
        });
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
