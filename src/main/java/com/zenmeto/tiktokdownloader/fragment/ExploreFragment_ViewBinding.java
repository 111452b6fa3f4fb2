/*
 * Binds ExploreFragment's webView field to the WebView with id webView in source, throwing if it
 * is absent or of another type; unbind releases nothing.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class ExploreFragment_ViewBinding implements Unbinder {
    public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
        target.webView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
    }
}
