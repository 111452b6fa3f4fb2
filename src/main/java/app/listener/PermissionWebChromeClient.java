/*
 * Denies each permission request from web content as soon as it arrives. All other WebChromeClient
 * callbacks stay at their defaults, and the HomeFragment passed in is neither stored nor used.
 */
package app.listener;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class PermissionWebChromeClient extends WebChromeClient {
    public PermissionWebChromeClient(HomeFragment homeFragment) {
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // No user is asked for consent here, so the page gets no camera or microphone.
        permissionRequest.deny();
    }
}
