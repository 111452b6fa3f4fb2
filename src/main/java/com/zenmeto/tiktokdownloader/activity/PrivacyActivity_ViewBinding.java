/*
 * Binds the privacy screen's two back buttons and its list onto the activity. Both buttons forward
 * debounced taps to the same onClickBack, and unbind removes both listeners.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class PrivacyActivity_ViewBinding implements Unbinder {
    public View btBackView;
    public View btToolbarBackView;

    /**
     * A missing id or a wrong widget type makes the lookup throw with the quoted description.
     */
    public PrivacyActivity_ViewBinding(PrivacyActivity privacyActivity, View view) {
        View backButton = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        privacyActivity.btBack = Utils.castView(backButton, R.id.btBack, "field 'btBack'", ImageView.class);
        this.btBackView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                privacyActivity.onClickBack();
            }
        });
        // The toolbar back button is a second view with its own listener; keeping it in its own
        // field lets unbind reach it.
        View toolbarBackButton = Utils.findRequiredView(view, R.id.btToolbarBack, "field 'btToolbarBack' and method 'onClickBack'");
        privacyActivity.btToolbarBack = Utils.castView(toolbarBackButton, R.id.btToolbarBack, "field 'btToolbarBack'", ImageView.class);
        this.btToolbarBackView = toolbarBackButton;
        toolbarBackButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                privacyActivity.onClickBack();
            }
        });
        privacyActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears both listeners and references. The fields are null after one call, so it must not run
     * again.
     */
    @Override
    public void unbind() {
        btBackView.setOnClickListener(null);
        btBackView = null;
        btToolbarBackView.setOnClickListener(null);
        btToolbarBackView = null;
    }
}
