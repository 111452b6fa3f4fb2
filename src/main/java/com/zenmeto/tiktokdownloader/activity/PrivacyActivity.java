/*
 * Shows the privacy text. onCreate reads the raw resource privacy as UTF-8, parses it as a JSON
 * object and maps each element of its privacy_list array to a PrivacyStringModel. The models are
 * listed vertically in a RecyclerView, and both back buttons close the screen.
 */
package com.zenmeto.tiktokdownloader.activity;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.PrivacyStringModel;

import app.adapter.PrivacyStringAdapter;
import app.base.BaseActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import json.JsonMapper;

public class PrivacyActivity extends BaseActivity {
  public PrivacyStringAdapter privacyAdapter;
  @BindView(R.id.recyclerView)
  public RecyclerView recyclerView;
  @BindView(R.id.btBack)
  public ImageView btBack;
  @BindView(R.id.btToolbarBack)
  public ImageView btToolbarBack;

  @OnClick({R.id.btBack, R.id.btToolbarBack})
  public void onClickBack() {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setContentView(R.layout.activity_privacy);
    ButterKnife.bind(this, getWindow().getDecorView());
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.colorAccent));
    InputStream is = getResources().openRawResource(R.raw.privacy);
    Writer writer = new StringWriter();
    // Text is copied in chunks of up to 1024 chars. read returns -1 at the end, and each pass
    // writes only the n chars it read.
    char[] buffer = new char[1024];
    try {
      Reader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
      int n;
      while ((n = reader.read(buffer)) != -1) {
        writer.write(buffer, 0, n);
      }
    } catch (Exception e) {
      // On a read error, the text read so far is still parsed below; cut-off JSON throws there and
      // the list stays empty.
      e.printStackTrace();
    } finally {
      try {
        is.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
    String jsonString = writer.toString();
    try {
      ArrayList<PrivacyStringModel> items = new ArrayList<>();
      JSONObject object = new JSONObject(jsonString);
      JSONArray jsonArray = object.getJSONArray("privacy_list");
      for (int i = 0; i < jsonArray.length(); i++) {
        // getString returns each element as text, including an object's JSON form, which the
        // mapper then reads into the model.
        String data = jsonArray.getString(i);
        PrivacyStringModel item = JsonMapper.getMapper().fromJson(data, PrivacyStringModel.class);
        items.add(item);
      }

      privacyAdapter = new PrivacyStringAdapter(this, items);
      recyclerView.setAdapter(privacyAdapter);
      recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    } catch (Exception e) {
      // A failure while parsing or mapping is logged before the adapter is set, so the list shows
      // no rows.
      e.printStackTrace();
    }
  }
}
