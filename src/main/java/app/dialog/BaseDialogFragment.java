/*
 * BottomSheetDialogFragment subclass that only records the dialog its parent class builds, so
 * subclasses can reach it later.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet base for the app's sheets. The created dialog is kept in dialog for onStart.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    public Dialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // super builds the bottom sheet dialog; the field stays null until this method runs.
        dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
