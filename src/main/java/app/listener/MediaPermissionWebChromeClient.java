/*
 * A WebChromeClient that turns down every permission request from a page without prompting. All
 * other callbacks keep WebChromeClient's default behaviour, and the fragment argument is not
 * stored.
 */
package app.listener;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class MediaPermissionWebChromeClient extends WebChromeClient {
    public MediaPermissionWebChromeClient(HomeFragment homeFragment) {
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // No user is asked for consent here, so the page gets no camera or microphone.
        permissionRequest.deny();
    }
}
