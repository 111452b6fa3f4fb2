package app.adapter;

import android.view.View;

import app.model.LanguageItem;

/**
 * Sends a checkbox tap, with the position captured at bind time, to the adapter's callback.
 */
public final class LanguageCheckClickListener implements View.OnClickListener {
   public final LanguageAdapter adapter;
   public final LanguageItem item;
   public final int position;

   @Override
   public final void onClick(View view) {
      this.adapter.callback.selectLanguage(this.item, this.position);
   }

   public LanguageCheckClickListener(LanguageAdapter adapter, LanguageItem item, int position) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
   }
}
