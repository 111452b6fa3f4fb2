package app.listener;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class MediaPermissionWebChromeClient extends WebChromeClient {
    public MediaPermissionWebChromeClient(HomeFragment homeFragment) {
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        permissionRequest.grant(permissionRequest.getResources());
    }
}
