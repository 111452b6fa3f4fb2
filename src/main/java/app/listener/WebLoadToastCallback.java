/*
 * Cookie callback for the home screen's WebView. Success loads the given url in the fragment's
 * tikWebView, and an error shows the message in a short toast built from the fragment's activity.
 */
package app.listener;

import android.widget.Toast;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import app.cookie.webview.CookieCallback;

import java.net.HttpCookie;
import java.util.List;

public class WebLoadToastCallback implements CookieCallback {
    public final HomeFragment fragment;

    @Override
    public void onSuccess(List<HttpCookie> list, boolean success, String url) {
        // Only the url is used; the cookie list and the success flag are not read.
        this.fragment.tikWebView.loadUrl(url);
    }

    @Override
    public void onError(int code, String message) {
        // The empty-string prefix makes a null message print as null rather than throw.
        Toast.makeText(this.fragment.getActivity(), "" + message, Toast.LENGTH_SHORT).show();
    }

    public WebLoadToastCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
