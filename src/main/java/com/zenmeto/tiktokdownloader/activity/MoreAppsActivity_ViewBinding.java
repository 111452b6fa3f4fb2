/*
 * Finds the back button and the list in the given view and stores them on the activity. Debounced
 * taps on the back button go to onClickBack, and unbind later detaches that listener.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class MoreAppsActivity_ViewBinding implements Unbinder {
    public View btBackView;

    /**
     * Throws when either id is missing from the view or belongs to a view of a different widget
     * type.
     */
    public MoreAppsActivity_ViewBinding(MoreAppsActivity moreAppsActivity, View view) {
        View backButton = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        moreAppsActivity.btBack = Utils.castView(backButton, R.id.btBack, "field 'btBack'", ImageView.class);
        this.btBackView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                moreAppsActivity.onClickBack();
            }
        });
        moreAppsActivity.recyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    /**
     * Clears only the back button's listener and reference. Call it once, since a second call
     * finds the field null.
     */
    @Override
    public void unbind() {
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
