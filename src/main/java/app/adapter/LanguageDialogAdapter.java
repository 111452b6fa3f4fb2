/*
 * RecyclerView adapter for a language picker. It keeps its own copy of LanguageItem rows and
 * inflates item_dlg_language_adapter for each one. Each bind sets the row's name and tick from its
 * item. A tap on the row or on the checkbox goes through a per-row click listener to the single
 * LanguageListener given at construction, with the item and the position captured at bind time.
 * The adapter itself never changes selected, so whoever handles selectLanguage must update the
 * items and notify the adapter before any tick moves.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.LanguageItem;

import com.zenmeto.tiktokdownloader.R;

import java.util.ArrayList;

/**
 * Lists languages, each with a checkbox.
 */
public class LanguageDialogAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Both click listener classes read this field on every tap, so if it is null a tap throws
     * NullPointerException.
     */
    public LanguageListener listener;

    public ArrayList<LanguageItem> languageList = new ArrayList<>();

    /**
     * Copies the given items into the adapter's own list, so the caller's later edits do not reach
     * it.
     */
    public LanguageDialogAdapter(Context context, ArrayList<LanguageItem> languageList, LanguageListener listener) {
        this.context = context;
        this.listener = listener;
        this.languageList.clear();
        this.languageList.addAll(languageList);
    }

    public interface LanguageListener {
        void selectLanguage(LanguageItem item, int position);
    }

    @Override
    public int getItemCount() {
        return languageList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because RecyclerView attaches the row
        // itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dlg_language_adapter, parent, false);
        return new LanguageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // The cast holds because onCreateViewHolder only ever creates LanguageViewHolder
        // instances.
        LanguageViewHolder holder = (LanguageViewHolder) holder1;

        LanguageItem languageItem = languageList.get(position);
        holder.title.setText(languageItem.name);
        // The checked state is reset from the item on every bind, so a recycled checkbox does not
        // keep another row's tick.
        holder.checkBox.setChecked(languageItem.selected);

        // The row and the checkbox each get their own listener. Each listener captures the item
        // and its position at bind time.
        holder.container.setOnClickListener(new LanguageDialogRowClickListener(this, languageItem, position));
        holder.checkBox.setOnClickListener(new LanguageDialogCheckClickListener(this, languageItem, position));
    }

    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public CheckBox checkBox;
        public LinearLayout container;

        public LanguageViewHolder(@NonNull View view) {
            super(view);
            // The ids tvTitle, chkLanguage and lvItem must exist in item_dlg_language_adapter, and
            // lvItem must be a LinearLayout; otherwise a cast fails or a field stays null.
            this.title = (TextView) view.findViewById(R.id.tvTitle);
            this.checkBox = (CheckBox) view.findViewById(R.id.chkLanguage);
            this.container = (LinearLayout) view.findViewById(R.id.lvItem);
        }
    }
}
