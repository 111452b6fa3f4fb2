/*
 * Fills a list with folder picker rows, each showing an icon and a name taken from a FolderItem.
 */
package app.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.model.FolderItem;

import com.zenmeto.tiktokdownloader.R;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<FolderItem> {

    public Activity activity;
    public ArrayList<FolderItem> folders;

    public FolderAdapter(Activity activity, ArrayList<FolderItem> folders) {
        super(activity, R.layout.item_folder_picker, folders);
        this.activity = activity;
        // The same list object is handed to the superclass and kept here, so the ArrayAdapter's
        // count and getView read one list.
        this.folders = folders;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // Each call inflates a fresh row from item_folder_picker, and the ViewHolder lint
        // suppression covers this.
        @SuppressLint("ViewHolder") View row = activity.getLayoutInflater().inflate(R.layout.item_folder_picker, parent, false);

        ImageView icon = (ImageView) row.findViewById(R.id.fp_iv_icon);
        TextView name = (TextView) row.findViewById(R.id.fp_tv_name);

        // Entries with directory set get the yellow folder icon, and all others get the
        // ic_privacy_policy drawable.
        icon.setImageResource(folders.get(position).directory ? R.drawable.ic_directory_yellow : R.drawable.ic_privacy_policy);
        name.setText(folders.get(position).name);
        return row;
    }
}
