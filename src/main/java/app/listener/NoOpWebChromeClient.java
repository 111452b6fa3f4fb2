/*
 * A WebChromeClient that ignores load-progress updates. The constructor takes the fragment but
 * keeps no reference to it.
 */
package app.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class NoOpWebChromeClient extends WebChromeClient {
    public NoOpWebChromeClient(HomeFragment homeFragment) {
    }

    @Override // android.webkit.WebChromeClient
    public void onProgressChanged(WebView webView, int newProgress) {
    }
}
