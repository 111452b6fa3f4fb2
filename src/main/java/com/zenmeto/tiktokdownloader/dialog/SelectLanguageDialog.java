/*
 * Shows a plain dialog that lists the language names from a string array in a RecyclerView. The
 * entry whose index matches the stored language setting is marked active. onCreate sets the
 * layout, binds the views, builds one item per name, and hands the items to an adapter along with
 * a LanguageSelectListener tied to this dialog.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.adapter.LanguageDialogAdapter;
import app.model.LanguageItem;
import app.ui.dialog.LanguageSelectListener;

import java.util.ArrayList;

public class SelectLanguageDialog extends Dialog {
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindArray(R.array.setting_language)
    public String[] languageItems;
    public LanguageDialogAdapter adapter;
    public Context context;

    public SelectLanguageDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_select_language);
        ButterKnife.bind(this, getWindow().getDecorView());
        ArrayList<LanguageItem> items = new ArrayList<>();
        // The setting holds an index as text. For example, "2" marks the third name. Non-numeric
        // text makes parseInt throw, and an index outside the array marks no item.
        int activeItem = Integer.parseInt(App.getLanguage());
        for (int i = 0; i < languageItems.length; i++) {
            if (activeItem == i) {
                items.add(new LanguageItem(languageItems[i], true));
            } else {
                items.add(new LanguageItem(languageItems[i], false));
            }
        }
        // The listener receives this dialog, so selection handling can reach it.
        adapter = new LanguageDialogAdapter(context, items, new LanguageSelectListener(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
    }
}
