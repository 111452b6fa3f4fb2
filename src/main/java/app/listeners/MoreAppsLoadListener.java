/*
 * Fills the more-apps screen from a Firestore query. It keeps only apps whose package lookup on
 * the device fails, mirrors them into MediaUtils.appList, and binds a new MoreAppsAdapter over
 * them to the activity's RecyclerView. Each successful event builds a new adapter and layout
 * manager, while an error leaves the previous content on screen.
 */
package app.listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import com.zenmeto.tiktokdownloader.activity.MoreAppsActivity;
import com.zenmeto.tiktokdownloader.model.AppsModel;

import app.adapter.MoreAppsAdapter;
import app.util.MediaUtils;

import java.util.ArrayList;

public final class MoreAppsLoadListener implements EventListener<QuerySnapshot> {
    public final MoreAppsActivity activity;
    public final ArrayList apps;

    public MoreAppsLoadListener(final MoreAppsActivity activity, final ArrayList apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final void onEvent(QuerySnapshot snapshot, FirebaseFirestoreException error) {
        if (error == null) {
            this.apps.clear();
            for (DocumentSnapshot document : snapshot.getDocuments()) {
                try {
                    AppsModel model = document.toObject(AppsModel.class);
                    if (model != null) {
                        String packageName = model.getPackageName();
                        // The flag starts false and becomes true only after getPackageInfo
                        // returns, so any exception marks the package as not installed, matching
                        // AppsLoadListener.
                        boolean installed = false;
                        try {
                            this.activity.getPackageManager().getPackageInfo(packageName, 0);
                            installed = true;
                        } catch (Exception e) {
                        }
                        // only apps that are not installed yet are listed
                        if (!installed) {
                            this.apps.add(model);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            MediaUtils.appList.clear();
            MediaUtils.appList.addAll(this.apps);
            // The new adapter is stored as the activity's appsAdapter and then set on the
            // RecyclerView, with a vertical, non-reversed layout manager.
            MoreAppsAdapter adapter = this.activity.appsAdapter = new MoreAppsAdapter(this.activity, this.apps);
            this.activity.recyclerView.setAdapter(adapter);
            this.activity.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        }
    }
}
