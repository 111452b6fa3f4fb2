/*
 * Shows a screen that listens to the Firestore collection Conf/App/AppsList. Each snapshot goes to
 * MoreAppsLoadListener, created with this activity and an empty list, and the back button closes
 * the screen.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.firestore.FirebaseFirestore;
import com.zenmeto.tiktokdownloader.R;

import app.adapter.MoreAppsAdapter;
import app.base.BaseActivity;
import app.listeners.MoreAppsLoadListener;

import java.util.ArrayList;

public class MoreAppsActivity extends BaseActivity {
  public MoreAppsAdapter appsAdapter;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.btBack)
  public ImageView btBack;

  @OnClick(R.id.btBack)
  public void onClickBack() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.activity_more_apps);
    // Binding must follow setContentView, or the views are not there yet.
    ButterKnife.bind(this, getWindow().getDecorView());

    ArrayList listOfApps = new ArrayList<>();
    FirebaseFirestore db = FirebaseFirestore.getInstance();
    // Passing the activity scopes the snapshot listener to it, so Firestore removes the listener
    // when the activity stops.
    db.collection("Conf/App/AppsList").addSnapshotListener(this, new MoreAppsLoadListener(this, listOfApps));

  }
}
