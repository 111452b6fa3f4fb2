/*
 * Applies a language choice from the language list: it stores the tapped position as the app
 * language and moves the selected mark to that row, then redraws the list.
 */
package app.listeners;

import app.adapter.LanguageAdapter;
import app.model.LanguageItem;
import com.zenmeto.tiktokdownloader.activity.LanguageSelectActivity;
import com.zenmeto.tiktokdownloader.application.App;

public class LanguageSelectListener implements LanguageAdapter.LanguageSelectListener {

    public final LanguageSelectActivity activity;

    public LanguageSelectListener(LanguageSelectActivity languageSelectActivity) {
        this.activity = languageSelectActivity;
    }

    @Override
    public void selectLanguage(LanguageItem languageItem, int position) {
        // The setting is saved as the position in string form; for example, position 2 is stored
        // as "2".
        App.setLanguage(String.valueOf(position));
        // This mark is cleared again by the loop below, so the final selection is set only by the
        // position index after the loop.
        languageItem.selected = true;
        LanguageAdapter languageAdapter = this.activity.languageAdapter;
        // Clear every mark first so exactly one item, at position, stays selected.
        for (int i = 0; i < languageAdapter.languages.size(); ++i) {
            languageAdapter.languages.get(i).selected = false;
        }
        languageAdapter.languages.get(position).selected = true;
        languageAdapter.notifyDataSetChanged();
    }
}
