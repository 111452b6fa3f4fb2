/*
 * Looks up the language dialog's RecyclerView and loads the language names from the source view's
 * resources. unbind has nothing to undo, because no listeners are installed.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class SelectLanguageDialog_ViewBinding implements Unbinder {
    public SelectLanguageDialog_ViewBinding(SelectLanguageDialog target, View source) {
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        Resources resources = source.getContext().getResources();
        // The array is read from the resources of the source view's context.
        target.languageItems = resources.getStringArray(R.array.setting_language);
    }

    @Override
    public void unbind() {
    }
}
