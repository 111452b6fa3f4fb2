/*
 * Lets the user pick a folder. onCreate starts at the external storage root plus App's download
 * path, and listDirectory shows that folder's subfolders, sorted by name, with a breadcrumb above
 * them. The folder-up control and the system back key move one level up by trimming currentPath
 * and listing again. OK returns currentPath in the launching Intent as extra "data" with
 * RESULT_OK, and Cancel returns RESULT_CANCELED.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.application.App;

import app.adapter.FolderAdapter;
import app.base.BaseActivity;
import app.listeners.DirectoryClickListener;
import app.model.FolderItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectDownloadPathActivity extends BaseActivity {
  public ArrayList<FolderItem> folders;
  public ArrayList<FolderItem> files;
  public ArrayList<FolderItem> visibleEntries;
  /**
   * This value is overwritten in onCreate. Folder-up trims at the last "/", so a trailing slash
   * here would make one step drop only that slash.
   */
  public String currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
  /**
   * String.compareTo is case-sensitive, so "Zed" sorts before "apple" because uppercase letters
   * come first.
   */
  public Comparator<FolderItem> entryComparator = new Comparator<FolderItem>() {
    @Override
    public int compare(FolderItem one, FolderItem two) {
      return one.name.compareTo(two.name);
    }
  };
  public Intent resultIntent;
  @BindView(R.id.fp_tv_location)
  public TextView tv_location;
  @BindView(R.id.btOk)
  public TextView btOk;
  @BindView(R.id.btCancel)
  public TextView btCancel;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.activity_select_download_path);
    ButterKnife.bind(this, getWindow().getDecorView());

    Boolean sdAvail = false;
    String extStorageState = Environment.getExternalStorageState();
    if (Environment.MEDIA_MOUNTED.equals(extStorageState)
        || Environment.MEDIA_MOUNTED_READ_ONLY.equals(extStorageState)) {

      sdAvail = true;
    }
    // finish() does not end onCreate, so the code below still runs after the message.
    if (!sdAvail) {
      showMessages(this.getString(R.string.txt_storage_access_permission_not_given));
      this.finish();
    }
    // The launching Intent is reused as the result, so any extras it already carries go back to
    // the caller too.
    resultIntent = getIntent();

    this.tv_location.setMovementMethod(new ScrollingMovementMethod());
    currentPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    // The download path is appended as is, so it must begin with "/" to form a child path, as in
    // root + "/Videos".
    currentPath += App.getDownloadPath();
    listDirectory(currentPath);
  }

  /**
   * Shows the folder at path, creating it first when it is missing. It does not change
   * currentPath, so callers set that before calling.
   */
  public void listDirectory(String path) {
    try {
      File currentDir = new File(path);
      if (!currentDir.isDirectory()) {
        // Creates any missing parents too. If creation fails, listFiles below returns null and the
        // loop throws; the outer catch logs it, and the previous list stays on screen.
        currentDir.mkdirs();

      }
      String location = currentDir.getAbsolutePath();
      // Example: "/storage/emulated/0/Download" becomes the root label, then " &#x25ba; Download",
      // an HTML entity that Html.fromHtml renders as the separator. Any "/" inside the label is
      // replaced as well.
      location = location.replace(Environment.getExternalStorageDirectory().getAbsolutePath(), this.getString(R.string.txt_root_folder));
      location = location.replace("/", " &#x25ba; ");
      this.tv_location.setText(Html.fromHtml(location));

      File[] children = currentDir.listFiles();
      this.folders = new ArrayList<FolderItem>();
      this.files = new ArrayList<FolderItem>();
      for (File child : children) {
        FolderItem fe;
        if (child.isDirectory()) {
          fe = new FolderItem(child.getName(), true);
          this.folders.add(fe);
        } else {
          fe = new FolderItem(child.getName(), false);
          this.files.add(fe);
        }
      }
      Collections.sort(folders, entryComparator);
      this.visibleEntries = new ArrayList<>();
      // Only folders reach the list; files are gathered into their own list but not shown.
      this.visibleEntries.addAll(this.folders);

      try {
        // Each call sets a fresh adapter and a DirectoryClickListener given this activity,
        // replacing the ones for the previous folder.
        FolderAdapter folderAdapter = new FolderAdapter(this, this.visibleEntries);
        ListView listView = findViewById(R.id.fp_listView);
        listView.setAdapter(folderAdapter);
        listView.setOnItemClickListener(new DirectoryClickListener(this));
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Back moves up one folder instead of leaving. At the storage root it does nothing, so the
   * screen can only be left through the buttons.
   */
  @Override
  public void onBackPressed() {
    onClickFolderUp();
  }
  @OnClick(R.id.btnBack)
  public void onClickBack() {
    finish();
  }
  @OnClick(R.id.btOk)
  public void onClickOk() {
    // Nothing happens when resultIntent is null; otherwise currentPath goes back under the key
    // "data".
    if (resultIntent != null) {
      resultIntent.putExtra("data", this.currentPath);
      this.setResult(Activity.RESULT_OK, resultIntent);
      this.finish();
    }
  }
  @OnClick(R.id.btCancel)
  public void onClickCancel() {
    this.setResult(Activity.RESULT_CANCELED, resultIntent);
    this.finish();
  }

  /**
   * Example: "<root>/A/B" becomes "<root>/A". The storage root, matched
   * ignoring case, is a hard stop. A null, empty or "/" path cancels and closes.
   */
  @OnClick(R.id.tvFolderUp)
  public void onClickFolderUp() {
    if (this.currentPath == null || this.currentPath.equals("") || this.currentPath.equals("/")) {
      this.setResult(Activity.RESULT_CANCELED, resultIntent);
      this.finish();
    } else {
      if (this.currentPath.equalsIgnoreCase(Environment.getExternalStorageDirectory().getAbsolutePath())) {
        return;
      }
      int char_index = this.currentPath.lastIndexOf('/');
      // Example: "/x" has its only slash at index 0 and becomes "", which the next folder-up
      // treats as cancel.
      this.currentPath = this.currentPath.substring(0, char_index);
      listDirectory(this.currentPath);
    }
  }

}
