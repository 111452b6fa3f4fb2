/*
 * Connects the dialog's views to its fields and click handlers. Each required id is looked up in
 * the inflated source view. Views the dialog keeps are cast into its fields, and each clickable
 * view gets a debouncing listener that forwards to the matching on-click method. The six clickable
 * views are kept here so that unbind can detach them.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class MoreVideoBottomDialog_ViewBinding implements Unbinder {
    public View convertView, closeView, copyLinkView, openTikView, shareView, deleteView;

    public MoreVideoBottomDialog_ViewBinding(final MoreVideoBottomDialog target, View source) {
        // findRequiredView throws when the id is absent; the quoted description names the field in
        // that error.
        target.design_bottom_sheet = Utils.castView(Utils.findRequiredView(source, R.id.design_bottom_sheet, "field 'design_bottom_sheet'"), R.id.design_bottom_sheet, "field 'design_bottom_sheet'", LinearLayout.class);
        // The convert row is both a field and a click target, so one lookup feeds both uses.
        View view = Utils.findRequiredView(source, R.id.lvBottomConvert, "field 'lvBottomConvert' and method 'onClickConvert'");
        target.lvBottomConvert = Utils.castView(view, R.id.lvBottomConvert, "field 'lvBottomConvert'", LinearLayout.class);
        convertView = view;
        // The debouncing listener suppresses a rapid second tap, so the action does not run twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickConvert();
            }
        });

        closeView = Utils.findRequiredView(source, R.id.btClose, "method 'onClickClose'");
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickClose();
            }
        });

        copyLinkView = Utils.findRequiredView(source, R.id.lvBottomCopy, "method 'onClickCopyLink'");
        copyLinkView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickCopyLink();
            }
        });

        openTikView = Utils.findRequiredView(source, R.id.lvBottomOpenTikTok, "method 'onClickOpenTik'");
        openTikView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickOpenTik();
            }
        });

        shareView = Utils.findRequiredView(source, R.id.lvBottomShare, "method 'onClickShare'");
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickShare();
            }
        });


        deleteView = Utils.findRequiredView(source, R.id.lvBottomDelete, "method 'onClickDelete'");
        deleteView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickDelete();
            }
        });
    }

    @Override
    public void unbind() {
        convertView.setOnClickListener(null);
        closeView.setOnClickListener(null);
        copyLinkView.setOnClickListener(null);
        openTikView.setOnClickListener(null);
        shareView.setOnClickListener(null);
        deleteView.setOnClickListener(null);
        convertView = null;
        closeView = null;
        copyLinkView = null;
        openTikView = null;
        shareView = null;
        deleteView = null;
    }
}
