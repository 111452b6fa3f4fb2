/*
 * Wires HowToActivity to its layout. It looks up both required buttons, casts them into the
 * activity's fields and attaches debounced click listeners that forward to onClickOpenTik and
 * onClickBack. It keeps its own references to those two views so unbind can remove the listeners
 * later.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HowToActivity_ViewBinding implements Unbinder {
    public View btOpenTikTokView;
    public View btBackView;

    /**
     * The activity parameter is final because both anonymous listeners capture it.
     */
    public HowToActivity_ViewBinding(final HowToActivity howToActivity, View view) {
        View btOpenTikTok = Utils.findRequiredView(view, R.id.btOpenTikTok, "field 'btOpenTikTok' and method 'onClickOpenTik'");
        howToActivity.btOpenTikTok = Utils.castView(btOpenTikTok, R.id.btOpenTikTok, "field 'btOpenTikTok'", TextView.class);
        this.btOpenTikTokView = btOpenTikTok;
        btOpenTikTok.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                howToActivity.onClickOpenTik();
            }
        });
        View btBack = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        howToActivity.btBack = Utils.castView(btBack, R.id.btBack, "field 'btBack'", ImageView.class);
        this.btBackView = btBack;
        btBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                howToActivity.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        // Detaching the listeners frees the captured activity from the views before the references
        // are dropped.
        this.btOpenTikTokView.setOnClickListener(null);
        this.btBackView.setOnClickListener(null);
        this.btOpenTikTokView = null;
        this.btBackView = null;
    }
}
