/*
 * Wires MoreMusicBottomDialog's sheet container field and four clickable views, for close, share,
 * delete and play, to the dialog's handlers through debounced listeners. The four clickable views
 * are kept only in this class, not on the dialog. unbind detaches their listeners and then drops
 * the references. Each listener class holds the dialog and calls exactly one handler.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class MoreMusicBottomDialog_ViewBinding implements Unbinder {

    /**
     * These fields are named after the view ids; each holds a view whose listener unbind must
     * remove.
     */
    public View btClose;

    public View lvBottomDelete;

    public View lvBottomPlay;

    public View lvBottomShare;

    /**
     * Forwards a debounced tap on btClose to onClickClose; the tapped view is not used.
     */
    public class CloseClickListener extends DebouncingOnClickListener {

        public final MoreMusicBottomDialog target;

        public CloseClickListener(MoreMusicBottomDialog moreMusicBottomDialog) {
            this.target = moreMusicBottomDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickClose();
        }
    }

    /**
     * Sends a tap on lvBottomShare to onClickShare.
     */
    public class ShareClickListener extends DebouncingOnClickListener {

        public final MoreMusicBottomDialog target;

        public ShareClickListener(MoreMusicBottomDialog moreMusicBottomDialog) {
            this.target = moreMusicBottomDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickShare();
        }
    }

    /**
     * Attached to lvBottomDelete.
     */
    public class DeleteClickListener extends DebouncingOnClickListener {

        public final MoreMusicBottomDialog target;

        public DeleteClickListener(MoreMusicBottomDialog moreMusicBottomDialog) {
            this.target = moreMusicBottomDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickDelete();
        }
    }

    /**
     * Attached to lvBottomPlay.
     */
    public class PlayClickListener extends DebouncingOnClickListener {

        public final MoreMusicBottomDialog target;

        public PlayClickListener(MoreMusicBottomDialog moreMusicBottomDialog) {
            this.target = moreMusicBottomDialog;
        }

        @Override
        public void doClick(View view) {
            this.target.onClickPlay();
        }
    }

    /**
     * Binding order is container, close, share, delete, play. A missing id throws from
     * findRequiredView and leaves the later views without listeners.
     */
    public MoreMusicBottomDialog_ViewBinding(MoreMusicBottomDialog moreMusicBottomDialog, View view) {

        // The container is the only view set on the dialog, cast to LinearLayout; onStart looks it
        // up again by the same id.
        moreMusicBottomDialog.design_bottom_sheet = Utils.castView(Utils.findRequiredView(view, R.id.
                design_bottom_sheet, "field 'design_bottom_sheet'"), R.id.
                design_bottom_sheet, "field 'design_bottom_sheet'", LinearLayout.class);

        // requiredView is reused for all four lookups, so each view must be stored in its field
        // before the variable is reassigned.
        View requiredView = Utils.findRequiredView(view, R.id.btClose, "method 'onClickClose'");

        this.btClose = requiredView;

        requiredView.setOnClickListener(new CloseClickListener(moreMusicBottomDialog));

        requiredView = Utils.findRequiredView(view, R.id.lvBottomShare, "method 'onClickShare'");

        this.lvBottomShare = requiredView;

        requiredView.setOnClickListener(new ShareClickListener(moreMusicBottomDialog));

        requiredView = Utils.findRequiredView(view, R.id.lvBottomDelete, "method 'onClickDelete'");

        this.lvBottomDelete = requiredView;

        requiredView.setOnClickListener(new DeleteClickListener(moreMusicBottomDialog));

        requiredView = Utils.findRequiredView(view, R.id.lvBottomPlay, "method 'onClickPlay'");

        this.lvBottomPlay = requiredView;

        requiredView.setOnClickListener(new PlayClickListener(moreMusicBottomDialog));
    }

    @Override
    public void unbind() {
        // All four listeners are removed before any reference is nulled.
        this.btClose.setOnClickListener(null);
        this.lvBottomShare.setOnClickListener(null);
        this.lvBottomDelete.setOnClickListener(null);
        this.lvBottomPlay.setOnClickListener(null);
        this.btClose = null;
        this.lvBottomShare = null;
        this.lvBottomDelete = null;
        this.lvBottomPlay = null;
    }
}
