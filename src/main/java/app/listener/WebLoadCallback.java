/*
 * Cookie callback for the home screen's WebView. When the cookie step succeeds it loads the given
 * url in tikWebView; on error it shows the message as a short toast.
 */
package app.listener;

import android.widget.Toast;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import app.cookie.webview.CookieCallback;

import java.net.HttpCookie;
import java.util.List;

public class WebLoadCallback implements CookieCallback {
    public final HomeFragment fragment;

    @Override
    public void onSuccess(List<HttpCookie> list, boolean success, String url) {
        // The cookie list and the success flag are ignored; only the url is used.
        this.fragment.tikWebView.loadUrl(url);
    }

    @Override
    public void onError(int code, String message) {
        // Concatenating with an empty string turns a null message into the text null instead of
        // failing.
        Toast.makeText(this.fragment.getContext(), "" + message, Toast.LENGTH_SHORT).show();
    }

    public WebLoadCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
