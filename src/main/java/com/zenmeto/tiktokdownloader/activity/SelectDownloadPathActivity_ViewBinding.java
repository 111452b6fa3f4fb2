/*
 * Connects the download-path picker screen to its layout. The constructor looks up the location
 * label and the cancel and OK buttons and casts them into the activity's fields. It also attaches
 * debounced click listeners to the cancel, OK, back and folder-up views, and each listener calls
 * the matching handler on the activity. The four views that carry listeners are kept in fields so
 * that unbind can detach those listeners and drop the references.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zenmeto.tiktokdownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SelectDownloadPathActivity_ViewBinding implements Unbinder {
    public View btCancelView;
    public View btOkView;
    public View btnBackView;
    public View tvFolderUpView;

    /**
     * source must already contain every id used here, because findRequiredView throws on a missing
     * id and castView throws when the view is not a TextView.
     */
    public SelectDownloadPathActivity_ViewBinding(final SelectDownloadPathActivity fp, View source) {
        //tv_location
        fp.tv_location = Utils.castView(Utils.findRequiredView(source, R.id.fp_tv_location, "field 'tv_location'"), R.id.fp_tv_location, "field 'tv_location'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btCancel, "field 'btCancel' and method 'onClickCancel'");
        //btCancel
        fp.btCancel = Utils.castView(view, R.id.btCancel, "field 'btCancel'", TextView.class);
        // The view is kept in its own field because unbind needs it later to detach the listener,
        // and the local variable is reused for the next lookup.
        btCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fp.onClickCancel();
            }
        });
        //btOk
        view = Utils.findRequiredView(source, R.id.btOk, "field 'btOk' and method 'onClickOk'");
        fp.btOk = Utils.castView(view, R.id.btOk, "field 'btOk'", TextView.class);
        btOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fp.onClickOk();
            }
        });
        // The back button has only a click method and no activity field, so it is looked up but
        // not cast.
        view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClickBack'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fp.onClickBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvFolderUp, "method 'onClickFolderUp'");
        tvFolderUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fp.onClickFolderUp();
            }
        });
    }

    @Override
    public void unbind() {
        // Listeners are cleared before the references are nulled. A second call would then read
        // null fields, so unbind must run at most once.
        btCancelView.setOnClickListener(null);
        btOkView.setOnClickListener(null);
        btnBackView.setOnClickListener(null);
        tvFolderUpView.setOnClickListener(null);
        btCancelView = null;
        btOkView = null;
        btnBackView = null;
        tvFolderUpView = null;
    }
}
