package app.listener;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

public class PermissionWebChromeClient extends WebChromeClient {
    public PermissionWebChromeClient(HomeFragment homeFragment) {
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        permissionRequest.grant(permissionRequest.getResources());
    }
}
