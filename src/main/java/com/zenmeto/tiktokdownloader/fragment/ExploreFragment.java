/*
 * Shows a web page in a WebView as one page of the main pager; the address comes from a string
 * resource, and a fresh WebView is set up each time onCreateView runs.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeto.tiktokdownloader.R;

import app.base.BaseFragment;

/**
 * Main screen page that shows TikTok's explore page in a WebView.
 */
public class ExploreFragment extends BaseFragment {
    public View rootView;
    @BindView(R.id.webView)
    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this, rootView);
        // Without JavaScript, the scripted parts of the loaded page would not run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside the page instead of in a browser.
        webView.setWebViewClient(new WebViewClient());
        // Loading starts as soon as the view is made; because MainActivity keeps all pages loaded,
        // that happens when the main screen opens.
        webView.loadUrl(getString(R.string.url_tiktok_explore));
        return rootView;
    }
}
