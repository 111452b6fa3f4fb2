/*
 * Dialog fragment that inflates a loading layout and puts the string stored under "title" in its
 * arguments into the layout's text view.
 */
package com.zenmeto.tiktokdownloader.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zenmeto.tiktokdownloader.R;

/**
 * A spinner with the "title" argument under it, shown by BaseActivity.showLoadingDialog.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dlg_loading, container, false);
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        // Arguments holding "title" must be set before the dialog is shown. The text is read again
        // each time the view is created, so it also comes back after the fragment is recreated.
        tvTitle.setText(getArguments().getString("title"));
        return view;
    }
}
