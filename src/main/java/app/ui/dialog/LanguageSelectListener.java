/*
 * Applies the language chosen in the language dialog by saving the list position through
 * App.setLanguage. It then dismisses the dialog and relaunches the main screen.
 */
package app.ui.dialog;

import android.content.Intent;

import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.dialog.SelectLanguageDialog;

import app.adapter.LanguageDialogAdapter;
import app.model.LanguageItem;

public class LanguageSelectListener
        implements LanguageDialogAdapter.LanguageListener {
    public final SelectLanguageDialog dialog;

    public LanguageSelectListener(SelectLanguageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void selectLanguage(LanguageItem languageItem, int position) {
        // The position is what gets stored, for example the third item is saved as "2", so the
        // stored value depends on the adapter's item order.
        App.setLanguage(String.valueOf(position));
        dialog.dismiss();
        // Restart the main screen so the new language is applied
        Intent intent = new Intent(dialog.context, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task and finishes every
        // activity that was already in it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        dialog.context.startActivity(intent);
    }
}
