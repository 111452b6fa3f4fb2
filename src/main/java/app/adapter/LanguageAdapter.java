/*
 * Shows a list of languages in a RecyclerView, one inflated row per LanguageItem with its name and
 * a checkbox that mirrors item.selected. Taps on the row and taps on the checkbox go through
 * separate listener objects. Both call the one LanguageSelectListener with the item and its
 * bind-time position. The adapter never changes the selection itself, so the owner must update
 * item.selected and rebind for the checkbox to change.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.tiktokdownloader.R;

import app.model.LanguageItem;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Receives every row and checkbox tap; the click listeners read it through the adapter when
     * tapped, so replacing it also redirects rows that are already bound.
     */
    public LanguageSelectListener callback;
    /**
     * A separate list filled from the constructor argument, so adding to or removing from the
     * caller's list does not change it; the LanguageItem objects are shared, so a change to
     * selected on them shows here on the next bind.
     */
    public ArrayList<LanguageItem> languages;

    public LanguageAdapter(Context context, ArrayList<LanguageItem> languages, LanguageSelectListener callback) {
        this.languages = new ArrayList<>();
        this.context = context;
        this.languages.clear();
        this.languages.addAll(languages);
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_activity_language_adapter, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;

        final LanguageItem item = this.languages.get(position);

        languageViewHolder.title.setText(item.name);
        // Checked state comes only from item.selected. A tapped checkbox toggles itself before the
        // callback runs, and the next bind resets it from the item.
        languageViewHolder.checkBox.setChecked(item.selected);

        // A new listener is made on every bind, so the position it reports is the one from this
        // bind, not one looked up at tap time.
        languageViewHolder.rowLayout.setOnClickListener(new LanguageRowClickListener(this, item, position));

        languageViewHolder.checkBox.setOnClickListener(new LanguageCheckClickListener(this, item, position));

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    /**
     * Gets the tapped item and its position.
     */
    public interface LanguageSelectListener {
        void selectLanguage(LanguageItem languageItem, int position);
    }

    /**
     * Looks up the three views once per inflated row, so each bind only sets values.
     */
    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CheckBox checkBox;
        public LinearLayout rowLayout;

        public LanguageViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvTitle);
            checkBox = itemView.findViewById(R.id.chkLanguage);
            rowLayout = itemView.findViewById(R.id.lvItem);
        }
    }
}
