/*
 * First-run screen that lists the language names from a string array and marks the one whose index
 * matches the stored language setting. On Start it records that the first run is done and opens
 * the main screen in a fresh task. Selection changes in the list go to a LanguageSelectListener,
 * which is given this activity.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.adapter.LanguageAdapter;
import app.base.BaseActivity;
import app.listeners.LanguageSelectListener;
import app.model.LanguageItem;

import java.util.ArrayList;

public class LanguageSelectActivity extends BaseActivity {
    public LanguageAdapter languageAdapter;
    @BindView(R.id.btStart)
    public TextView btStart;
    /**
     * Filled by the binding from the string array resource; each entry's position in the array is
     * the index compared with the stored language.
     */
    @BindArray(R.array.setting_language)
    public String[] languageItems;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @OnClick(R.id.btStart)
    public void onClickStart() {
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(App.appContext).edit();
        // apply writes to disk asynchronously, but reads made in memory right after, such as from
        // MainActivity, already see false.
        edit.putBoolean("is_first", false);
        edit.apply();
        Intent intent = new Intent(this, MainActivity.class);
        // A new task with the old one cleared, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_language_select);
        ButterKnife.bind(this, getWindow().getDecorView());
        ArrayList<LanguageItem> arrayList = new ArrayList<>();
        // The stored language must be a decimal index string; for example "2" marks the third name
        // selected and every other name not.
        int selectedIndex = Integer.parseInt(App.getLanguage());
        for (int i = 0; i < this.languageItems.length; i++) {
            boolean selected = true;
            if (selectedIndex == i) {
                arrayList.add(new LanguageItem(this.languageItems[i], selected));
            } else {
                selected = false;
                arrayList.add(new LanguageItem(this.languageItems[i], selected));
            }
        }
        // With change animations off, a row whose selection flips is updated in place rather than
        // cross-faded.
        RecyclerView.ItemAnimator itemAnimator = this.recyclerView.getItemAnimator();
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        this.languageAdapter = new LanguageAdapter(this, arrayList, new LanguageSelectListener(this));
        this.recyclerView.setAdapter(this.languageAdapter);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }
}
