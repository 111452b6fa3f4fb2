/*
 * Connects HomeFragment_cloud's view fields and click handlers to its inflated layout. Each
 * required view is looked up by id, cast to its field type and assigned, and the four buttons get
 * listeners that call the matching onClick method. The clickable views are kept in fields so that
 * unbind can detach their listeners; the other views need no cleanup.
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

public class HomeFragment_cloud_ViewBinding implements Unbinder {
    /**
     * Kept only so that unbind can remove their click listeners.
     */
    public View clearUrlView;
    public View guideButtonView;
    public View downloadButtonView;
    public View pasteButtonView;

    public HomeFragment_cloud_ViewBinding(final HomeFragment_cloud target, View view) {
        // findRequiredView fails if the id is absent from the layout, with a message naming both
        // the field and the method. castView fails if the view is not of the requested type.
        View view2 = Utils.findRequiredView(view, R.id.btClearUrl, "field 'btClearUrl' and method 'onClickClearUrl'");
        target.btClearUrl = Utils.castView(view2, R.id.btClearUrl, "field 'btClearUrl'", ImageView.class);
        this.clearUrlView = view2;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap calls the
        // handler once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClickClearUrl();
            }
        });

        view2 = Utils.findRequiredView(view, R.id.btDownloadGuide, "field 'btDownloadGuide' and method 'onClickGuideButton'");
        target.btDownloadGuide = Utils.castView(view2, R.id.btDownloadGuide, "field 'btDownloadGuide'", TextView.class);
        this.guideButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClickGuideButton();
            }
        });

        View view3 = Utils.findRequiredView(view, R.id.btDownload, "field 'btDownload' and method 'onClickDownload'");
        target.btDownload = Utils.castView(view3, R.id.btDownload, "field 'btDownload'", TextView.class);
        this.downloadButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClickDownload();
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.btPasteLink, "field 'btPasteLink' and method 'onClickPaste'");
        target.btPasteLink = Utils.castView(view4, R.id.btPasteLink, "field 'btPasteLink'", TextView.class);
        this.pasteButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onClickPaste();
            }
        });

        // These views have no click handler, so they are only assigned and not kept here.
        target.edtLink = Utils.castView(Utils.findRequiredView(view, R.id.edtLink, "field 'edtLink'"), R.id.edtLink, "field 'edtLink'", EditText.class);
        target.lvGuide_1 = Utils.castView(Utils.findRequiredView(view, R.id.lvGuide_1, "field 'lvGuide_1'"), R.id.lvGuide_1, "field 'lvGuide_1'", LinearLayout.class);

        target.tikWebView = Utils.castView(Utils.findRequiredView(view, R.id.tikWebView, "field 'tikWebView'"), R.id.tikWebView, "field 'tikWebView'", WebView.class);

        target.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.adViewNativeBig = Utils.castView(Utils.findRequiredView(view, R.id.adViewNativeBig, "field 'adViewNativeBig'"), R.id.adViewNativeBig, "field 'adViewNativeBig'", TemplateView.class);
        target.adViewNativeSmall = Utils.castView(Utils.findRequiredView(view, R.id.adViewNativeSmall, "field 'adViewNativeSmall'"), R.id.adViewNativeSmall, "field 'adViewNativeSmall'", TemplateView.class);
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are dropped. The fragment's own view fields
        // stay assigned.
        this.clearUrlView.setOnClickListener(null);
        this.guideButtonView.setOnClickListener(null);
        this.downloadButtonView.setOnClickListener(null);
        this.pasteButtonView.setOnClickListener(null);
        this.clearUrlView = null;
        this.guideButtonView = null;
        this.downloadButtonView = null;
        this.pasteButtonView = null;
    }
}
