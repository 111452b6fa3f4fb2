/*
 * Connects the feedback layout to FeedbackActivity. Each required view is looked up in the given
 * root, cast to its field type and assigned, and the three clickable views get debounced listeners
 * that call the matching handler. References to the clickable views are kept so unbind can detach
 * their listeners. findRequiredView throws when an id is absent, so every id listed here must
 * exist in the layout passed to bind.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FeedbackActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the clickable views after the constructor returns.
     */
    public View btBackView;
    public View btSendView;
    public View lvAddImageView;

    public FeedbackActivity_ViewBinding(final FeedbackActivity feedbackActivity, View view) {
        View btBack = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        feedbackActivity.btBack = Utils.castView(btBack, R.id.btBack, "field 'btBack'", ImageView.class);
        this.btBackView = btBack;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a rapid
        // double tap runs onClickBack once.
        btBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                feedbackActivity.onClickBack();
            }
        });
        feedbackActivity.imgFeedback = Utils.castView(Utils.findRequiredView(view, R.id.imgFeedback, "field 'imgFeedback'"), R.id.imgFeedback, "field 'imgFeedback'", ImageView.class);
        View btSend = Utils.findRequiredView(view, R.id.btSend, "field 'btSend' and method 'onClickSend'");
        feedbackActivity.btSend = Utils.castView(btSend, R.id.btSend, "field 'btSend'", TextView.class);
        this.btSendView = btSend;
        btSend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                feedbackActivity.onClickSend();
            }
        });
        View lvAddImage = Utils.findRequiredView(view, R.id.lvAddImage, "field 'lvAddImage' and method 'onClickAddImage'");
        feedbackActivity.lvAddImage = Utils.castView(lvAddImage, R.id.lvAddImage, "field 'lvAddImage'", LinearLayout.class);
        this.lvAddImageView = lvAddImage;
        lvAddImage.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                feedbackActivity.onClickAddImage();
            }
        });
        feedbackActivity.edtFeedback = Utils.castView(Utils.findRequiredView(view, R.id.edtFeedback, "field 'edtFeedback'"), R.id.edtFeedback, "field 'edtFeedback'", EditText.class);
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are nulled; the activity's own view fields
        // stay assigned.
        this.btBackView.setOnClickListener(null);
        this.btSendView.setOnClickListener(null);
        this.lvAddImageView.setOnClickListener(null);
        this.btBackView = null;
        this.btSendView = null;
        this.lvAddImageView = null;
    }
}
