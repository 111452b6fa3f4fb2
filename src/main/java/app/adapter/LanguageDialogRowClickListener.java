/*
 * Click listener for a language row's container view; it makes the same callback as the checkbox
 * listener, so a tap anywhere on the row selects that language.
 */
package app.adapter;

import android.view.View;

import app.model.LanguageItem;

/**
 * Reports a tap with the bind-time position to the adapter's callback, in the app an instance of
 * app.ui.dialog.LanguageSelectListener.
 */
public final class LanguageDialogRowClickListener implements View.OnClickListener {
   public final LanguageDialogAdapter adapter;
   public final LanguageItem item;
   public final int position;

   @Override
   public final void onClick(View view) {
      // adapter.listener is looked up on each tap, so it only has to be set by the first tap.
      this.adapter.listener.selectLanguage(this.item, this.position);
   }

   public LanguageDialogRowClickListener(LanguageDialogAdapter adapter, LanguageItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
