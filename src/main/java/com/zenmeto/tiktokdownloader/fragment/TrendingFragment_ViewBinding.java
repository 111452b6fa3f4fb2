/*
 * Assigns TrendingFragment's webView field from the inflated layout by id, failing if the view is
 * missing or is not a WebView; unbind has nothing to release.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class TrendingFragment_ViewBinding implements Unbinder {
    public TrendingFragment_ViewBinding(TrendingFragment target, View view) {
        target.webView = Utils.castView(Utils.findRequiredView(view, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
