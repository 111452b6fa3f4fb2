package app.listener;

import android.widget.Toast;

import com.zenmeto.tiktokdownloader.fragment.HomeFragment;

import java.net.HttpCookie;
import java.util.List;

public class WebLoadCallback implements e.m.a.a {
    public final HomeFragment fragment;

    @Override // e.m.a.a
    public void a(List<HttpCookie> list, boolean success, String url) {
        this.fragment.tikWebView.loadUrl(url);
    }

    @Override // e.m.a.a
    public void b(int code, String message) {
        Toast.makeText(this.fragment.getContext(), "" + message, 0).show();
    }

    public WebLoadCallback(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
