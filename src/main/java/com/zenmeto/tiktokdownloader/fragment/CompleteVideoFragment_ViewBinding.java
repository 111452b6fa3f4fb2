/*
 * Binds CompleteVideoFragment's recyclerView, nestedScrollView and adViewNative fields to the
 * views with matching ids in source, the view the fragment inflates. Each lookup throws when the
 * id is absent or the view has another type. After binding succeeds, loadVideos can rely on all
 * three fields being non-null. unbind releases nothing.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.zenmeto.tiktokdownloader.R;

public class CompleteVideoFragment_ViewBinding implements Unbinder {
    public CompleteVideoFragment_ViewBinding(CompleteVideoFragment target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nestedScrollView = Utils.castView(Utils.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'"), R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.adViewNative = Utils.castView(Utils.findRequiredView(source, R.id.adViewNative, "field 'adViewNative'"), R.id.adViewNative, "field 'adViewNative'", TemplateView.class);
    }

    @Override
    public void unbind() {
    }
}
