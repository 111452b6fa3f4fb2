/*
 * Finds the WhatsApp and back buttons by id and stores them on the activity as TextViews.
 * Debounced taps go to onClickWhatsApp and onClickBack, and unbind detaches both listeners.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class RepairActivity_ViewBinding implements Unbinder {
    public View btBackView;
    public View btWhatsappView;

    /**
     * The two bindings are independent, so their order does not matter. A missing id, or a view
     * that is not a TextView, makes the constructor throw.
     */
    public RepairActivity_ViewBinding(RepairActivity repairActivity, View view) {
        View whatsappButton = Utils.findRequiredView(view, R.id.btWhatsapp, "field 'btWhatsapp' and method 'onClickWhatsApp'");
        repairActivity.btWhatsapp = Utils.castView(whatsappButton, R.id.btWhatsapp, "field 'btWhatsapp'", TextView.class);
        this.btWhatsappView = whatsappButton;
        whatsappButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                repairActivity.onClickWhatsApp();
            }
        });
        View backButton = Utils.findRequiredView(view, R.id.btBack, "field 'btBack' and method 'onClickBack'");
        repairActivity.btBack = Utils.castView(backButton, R.id.btBack, "field 'btBack'", TextView.class);
        this.btBackView = backButton;
        backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                repairActivity.onClickBack();
            }
        });
    }

    /**
     * Removes both listeners and drops the references, while the activity's own fields stay set.
     * Calling it again would throw on the null fields.
     */
    @Override
    public void unbind() {
        btWhatsappView.setOnClickListener(null);
        btWhatsappView = null;
        btBackView.setOnClickListener(null);
        btBackView = null;
    }
}
