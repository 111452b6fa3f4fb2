/*
 * Binds CompleteFragment's tabLayout and viewPager fields to the views with those ids in source.
 * findRequiredView throws when an id is absent, and castView throws when the view has another
 * type, so a layout mismatch shows up at bind time. unbind releases nothing.
 */
package com.zenmeto.tiktokdownloader.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.utils.RtlViewPager;

public class CompleteFragment_ViewBinding implements Unbinder {
    public CompleteFragment_ViewBinding(CompleteFragment target, View source) {
        target.tabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'", RtlViewPager.class);
    }

    @Override
    public void unbind() {
    }
}
