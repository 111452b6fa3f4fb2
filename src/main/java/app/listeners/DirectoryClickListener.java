/*
 * Opens a subdirectory when a row in the directory list is tapped, by appending the tapped entry's
 * name to the activity's current path and listing that path.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.zenmeto.tiktokdownloader.activity.SelectDownloadPathActivity;

import java.io.File;

public class DirectoryClickListener implements AdapterView.OnItemClickListener {

    public final SelectDownloadPathActivity activity;

    public DirectoryClickListener(SelectDownloadPathActivity selectDownloadPathActivity) {
        this.activity = selectDownloadPathActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int n, long l) {
        SelectDownloadPathActivity selectDownloadPathActivity = this.activity;
        // The compound assignment stores the new path in currentPath before listDirectory runs,
        // and n indexes visibleEntries; for example, "/sdcard" and entry "Movies" give
        // "/sdcard/Movies" where the separator is "/".
        selectDownloadPathActivity.listDirectory(selectDownloadPathActivity.currentPath += File.separator + this.activity.visibleEntries.get(n).name);
    }
}
