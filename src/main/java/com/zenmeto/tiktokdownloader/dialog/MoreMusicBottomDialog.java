/*
 * Offers a bottom sheet of actions for one music item: close, delete, play and share. Every action
 * except close casts the host to MusicMoreActions to reach the item, its position and the owning
 * fragment, so the host passed in must be of that type. Delete asks for confirmation, play hands
 * the track to CompleteMusicFragment, and share sends the file through a chooser; each then
 * dismisses the sheet. onStart stretches the sheet to full height and posts a sizing step.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.helper.UiUtils;
import app.listener.DeleteMusicListener;
import app.listener.DismissClickListener;
import app.listener.MusicMoreActions;
import app.model.MusicItem;
import app.ui.dialog.MoreMusicSheetSizer;
import app.util.MediaUtils;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;

public class MoreMusicBottomDialog extends BottomSheetDialogFragment {

    @BindView(R.id.design_bottom_sheet)
    public LinearLayout design_bottom_sheet;


    public MusicActionHost host;

    public View dialogView;

    @OnClick(R.id.btClose)
    public void onClickClose() {
        dismiss();
    }

    /**
     * Strings and context come from the fragment, so it must still be attached. The item is
     * deleted only if the confirm dialog's positive button runs DeleteMusicListener;
     * DismissClickListener.instance handles cancel.
     */
    @OnClick(R.id.lvBottomDelete)
    public void onClickDelete() {
        MusicMoreActions actions = (MusicMoreActions) host;
        Context context = actions.owner.fragment.getContext();
        String title = actions.owner.fragment.getString(R.string.txt_warning);
        String message = actions.owner.fragment.getString(R.string.txt_sure_you_want_to_delete);
        String positive = actions.owner.fragment.getString(R.string.txt_delete);
        String negative = actions.owner.fragment.getString(R.string.txt_cancel);
        MusicItem music = actions.music;
        UiUtils.showConfirmDialog(context, title, message, positive, negative, new DeleteMusicListener(actions, music), DismissClickListener.instance);
        // The sheet closes right away, while the confirm dialog stays open on the fragment's
        // context.
        dismiss();
    }

    @OnClick(R.id.lvBottomPlay)
    public void onClickPlay() {
        MusicMoreActions actions = (MusicMoreActions) host;
        // Passes the item and its list position on unchanged.
        CompleteMusicFragment.playTrack(actions.owner.fragment, actions.music, actions.position);
        dismiss();
    }

    @OnClick(R.id.lvBottomShare)
    public void onClickShare() {
        MusicMoreActions actions = (MusicMoreActions) host;
        Context context = actions.owner.fragment.getContext();
        String uri = actions.music.filePath;
        // The package name follows the string resource directly, with no separator added.
        String text = context.getString(R.string.txt_share_string_music) + context.getPackageName();
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The receiving app may read the shared file URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.txt_share));
        // The wildcard type lets any receiver offer to take the file.
        intent.setType("*/*");
        String path = Uri.parse(uri).getPath();
        // Drop a leftover file:// prefix from the path
        String filePath = !TextUtils.isEmpty(path) && path.contains("file://") ? path.replace("file://", "") : path;
        // The stream is built from the cleaned path, not from the stored value.
        intent.putExtra(Intent.EXTRA_STREAM, MediaUtils.toShareableUri(context, new File(filePath)));
        // The chooser starts from the fragment's context, before the sheet is dismissed.
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.txt_share)));
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);

        this.dialogView = layoutInflater.inflate(R.layout.dlg_more_music_bottom, viewGroup, false);
        ButterKnife.bind(this, this.dialogView);
        return this.dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // getView is non-null here because onCreateView always returns the inflated view.
            this.design_bottom_sheet = getView().findViewById(R.id.design_bottom_sheet);
            // The sheet container takes the full parent height.
            this.design_bottom_sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View view = getView();
        // Posting defers the sizer to a later pass of the main thread, after onStart has returned.
        view.post(new MoreMusicSheetSizer(this, view));
    }

    public MoreMusicBottomDialog(MusicActionHost musicActionHost) {
        this.host = musicActionHost;
    }

    public interface MusicActionHost {
    }
}
