/*
 * Binds HomeFragment's views and click handlers by id, as ButterKnife.bind does from onCreateView.
 * Each view is looked up under source, cast to its field type and stored on the target. Each of
 * the four buttons gets a DebouncingOnClickListener that calls the fragment's matching handler.
 * findRequiredView and castView throw with the given description when a view is missing or has the
 * wrong type. The four click views are kept in fields, and unbind leaves everything bound.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public View viewClearUrl;

    public View viewDownloadGuide;

    public View viewDownload;

    public View viewPasteLink;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        View view;
        // A missing id throws here, and binding stops with any later fields left null.
        view = Utils.findRequiredView(source, R.id.btClearUrl, "field 'btClearUrl' and method 'onClickClearUrl'");
        target.btClearUrl = Utils.castView(view, R.id.btClearUrl, "field 'btClearUrl'", ImageView.class);
        viewClearUrl = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap calls the handler
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.btDownloadGuide, "field 'btDownloadGuide' and method 'onClickGuideButton'");
        target.btDownloadGuide = Utils.castView(view, R.id.btDownloadGuide, "field 'btDownloadGuide'", TextView.class);
        viewDownloadGuide = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGuideButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.btDownload, "field 'btDownload' and method 'onClickDownload'");
        target.btDownload = Utils.castView(view, R.id.btDownload, "field 'btDownload'", TextView.class);
        viewDownload = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDownload();
            }
        });
        view = Utils.findRequiredView(source, R.id.btPasteLink, "field 'btPasteLink' and method 'onClickPaste'");
        target.btPasteLink = Utils.castView(view, R.id.btPasteLink, "field 'btPasteLink'", TextView.class);
        viewPasteLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPaste();
            }
        });
        // The views from here on are plain fields with no click handler.
        target.edtLink = Utils.castView(Utils.findRequiredView(source, R.id.edtLink, "field 'edtLink'"), R.id.edtLink, "field 'edtLink'", EditText.class);
        target.lvGuide_1 = Utils.castView(Utils.findRequiredView(source, R.id.lvGuide_1, "field 'lvGuide_1'"), R.id.lvGuide_1, "field 'lvGuide_1'", LinearLayout.class);
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.adViewNativeBig = Utils.castView(Utils.findRequiredView(source, R.id.adViewNativeBig, "field 'adViewNativeBig'"), R.id.adViewNativeBig, "field 'adViewNativeBig'", TemplateView.class);
        target.adViewNativeSmall = Utils.castView(Utils.findRequiredView(source, R.id.adViewNativeSmall, "field 'adViewNativeSmall'"), R.id.adViewNativeSmall, "field 'adViewNativeSmall'", TemplateView.class);
        target.tikWebView = Utils.castView(Utils.findRequiredView(source, R.id.tikWebView, "field 'tikWebView'"), R.id.tikWebView, "field 'tikWebView'", WebView.class);
        target.lvBlank = Utils.castView(Utils.findRequiredView(source, R.id.lvBlank, "field 'lvBlank'"), R.id.lvBlank, "field 'lvBlank'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Views and click listeners stay bound for the fragment's lifetime.
    }

}
