/*
 * Lists other apps, each row showing a Glide-loaded icon, a title, a description and a horizontal
 * strip of screenshots. On each bind, the model's screenshot URLs are packed into ScreenshotModel
 * rows of up to three. These rows go to a fresh ScreenshotAdapter, set on the row's nested
 * RecyclerView with a horizontal LinearLayoutManager. Tapping the install button or the row opens
 * the model's link with ACTION_VIEW through the two listener classes.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.AppsModel;

import app.model.ScreenshotModel;

import java.util.ArrayList;

public class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Separate list filled from the constructor argument; the AppsModel objects themselves are
     * shared with the caller.
     */
    public ArrayList<AppsModel> apps;

    public MoreAppsAdapter(Context context, ArrayList<AppsModel> apps) {
        this.apps = new ArrayList<>();
        this.context = context;
        this.apps.clear();
        this.apps.addAll(apps);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_more_apps_adapter, parent, false);
        return new MoreAppsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MoreAppsViewHolder appsViewHolder = (MoreAppsViewHolder) holder;

        final AppsModel model = this.apps.get(position);

        Glide.with(context).load(model.getIcon()).into(appsViewHolder.icon);

        appsViewHolder.title.setText(model.getTitle());
        appsViewHolder.description.setText(model.getDescription());

        // install button click
        appsViewHolder.installButton.setOnClickListener(new MoreAppsInstallListener(this, model));
        //item click
        appsViewHolder.itemView.setOnClickListener(new MoreAppsItemListener(this, model));

        ArrayList<String> arrayList_urls = model.getScreenshot();
        ArrayList<ScreenshotModel> screenshots = new ArrayList<>();

        // group the screenshot urls into rows of three
        int loopTotal = ((arrayList_urls.size()) / 3);

        // With fewer than three URLs, one ScreenshotModel is still added, holding one or two URLs,
        // or none when the list is empty, so the strip always has at least one row.
        if (loopTotal == 0) {
            ScreenshotModel screenshot = new ScreenshotModel();

            if (arrayList_urls.size() == 1) {
                screenshot.url1 = arrayList_urls.get(0);
            } else if (arrayList_urls.size() == 2) {
                screenshot.url1 = arrayList_urls.get(0);
                screenshot.url2 = arrayList_urls.get(1);
            }

            screenshots.add(screenshot);

        } else {
            for (int i = 0; i < loopTotal; i++) {
                ScreenshotModel screenshot = new ScreenshotModel();

                // Start index of group i: for i = 1 it reads indices 3, 4 and 5.
                int id = (i * 3);

                screenshot.url1 = arrayList_urls.get(id + 0);
                screenshot.url2 = arrayList_urls.get(id + 1);
                screenshot.url3 = arrayList_urls.get(id + 2);

                screenshots.add(screenshot);
            }

            // Leftover URLs after the full groups: 7 URLs leave 1, taken from index 6 into url1 of
            // a last row; 8 URLs leave 2, filling url1 and url2 from indices 6 and 7, with url3
            // left unset.
            int remainder = ((arrayList_urls.size()) % 3);

            if (remainder > 0) {
                ScreenshotModel screenshot = new ScreenshotModel();

                int start = loopTotal * 3;

                screenshot.url1 = arrayList_urls.get(start);
                if (remainder == 1) {
                } else {
                    screenshot.url2 = arrayList_urls.get(start + 1);
                }

                screenshots.add(screenshot);
            }
        }

        // A new nested adapter and layout manager are set on every bind, so a recycled row shows
        // only the current app's screenshot rows.
        ScreenshotAdapter screenshotAdapter = new ScreenshotAdapter(context, screenshots);
        appsViewHolder.screenshotList.setAdapter(screenshotAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        appsViewHolder.screenshotList.setLayoutManager(layoutManager);

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public class MoreAppsViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView icon;
        public TextView title, description, installButton;
        public RecyclerView screenshotList;

        public MoreAppsViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.imgItem);
            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
            installButton = itemView.findViewById(R.id.btInstall);
            screenshotList = itemView.findViewById(R.id.recyclerView);
        }
    }
}
