package app.adapter;

import android.view.View;

import app.model.LanguageItem;

/**
 * Sends a row tap, with the position captured at bind time, to the adapter's callback.
 */
public final class LanguageRowClickListener implements View.OnClickListener {
   public final LanguageAdapter adapter;
   public final LanguageItem item;
   public final int position;

   @Override
   public final void onClick(View view) {
      this.adapter.callback.selectLanguage(this.item, this.position);
   }

   public LanguageRowClickListener(LanguageAdapter adapter, LanguageItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
