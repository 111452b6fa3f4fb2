/*
 * Binds LanguageSelectActivity's recycler view and Start button, attaches a debounced click
 * listener that calls onClickStart, and loads the language string array into the activity from the
 * root view's resources.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LanguageSelectActivity_ViewBinding implements Unbinder {
    /**
     * The only reference kept, since Start is the only view with a listener for unbind to detach.
     */
    public View btStartView;

    public LanguageSelectActivity_ViewBinding(final LanguageSelectActivity languageSelectActivity, View view) {
        languageSelectActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View btStart = Utils.findRequiredView(view, R.id.btStart, "field 'btStart' and method 'onClickStart'");
        languageSelectActivity.btStart = Utils.castView(btStart, R.id.btStart, "field 'btStart'", TextView.class);
        this.btStartView = btStart;
        btStart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                languageSelectActivity.onClickStart();
            }
        });
        // Assigned last, but still before ButterKnife.bind returns, so onCreate can read it in its
        // loop.
        languageSelectActivity.languageItems = view.getContext().getResources().getStringArray(R.array.setting_language);
    }

    @Override
    public void unbind() {
        this.btStartView.setOnClickListener(null);
        this.btStartView = null;
    }
}
