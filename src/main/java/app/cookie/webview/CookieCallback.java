/*
 * WebViewDialog passes getShowsDialog() as isPopUI, and the WebView's own code and description to
 * onError.
 */
package app.cookie.webview;

import java.net.HttpCookie;
import java.util.List;

/**
 * Result of the cookie WebViewDialog: the page's cookies and the URL to load, or an error.
 */
public interface CookieCallback {

    void onSuccess(List<HttpCookie> cookies, boolean isPopUI, String url);

    void onError(int errorCode, String error);
}
