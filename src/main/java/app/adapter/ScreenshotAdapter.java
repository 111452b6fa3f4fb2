/*
 * Shows the screenshot rows built by MoreAppsAdapter, each a ScreenshotModel with up to three
 * image URLs drawn by Glide into three fixed ImageViews. A URL that is null or empty is skipped,
 * so a short last row loads only its first one or two images.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zenmeto.tiktokdownloader.R;

import app.model.ScreenshotModel;

import java.util.ArrayList;

public class ScreenshotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<ScreenshotModel> screenshots;

    public ScreenshotAdapter(Context context, ArrayList<ScreenshotModel> screenshots) {
        this.screenshots = new ArrayList<>();
        this.context = context;
        this.screenshots.clear();
        this.screenshots.addAll(screenshots);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_screenshot_adapter, parent, false);
        return new ScreenshotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ScreenshotViewHolder screenshotViewHolder = (ScreenshotViewHolder) holder;

        final ScreenshotModel model = this.screenshots.get(position);

        // Any exception thrown while starting a Glide load is caught and printed, so a bad row
        // does not stop binding; loads already started for that row continue.
        try {
            // TextUtils.isEmpty treats null and empty alike, which covers the url2 and url3 that
            // MoreAppsAdapter leaves unset.
            if (!TextUtils.isEmpty(model.url1)) {
                Glide.with(context).load(model.url1).into(screenshotViewHolder.screenshot1);
            }
            if (!TextUtils.isEmpty(model.url2)) {
                Glide.with(context).load(model.url2).into(screenshotViewHolder.screenshot2);
            }

            if (!TextUtils.isEmpty(model.url3)) {
                Glide.with(context).load(model.url3).into(screenshotViewHolder.screenshot3);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return screenshots.size();
    }

    /**
     * Finds the three image views of the screenshot layout once per inflated row.
     */
    public class ScreenshotViewHolder extends RecyclerView.ViewHolder {

        public ImageView screenshot1, screenshot2, screenshot3;

        public ScreenshotViewHolder(View itemView) {
            super(itemView);

            screenshot1 = itemView.findViewById(R.id.imgScreen_1);
            screenshot2 = itemView.findViewById(R.id.imgScreen_2);
            screenshot3 = itemView.findViewById(R.id.imgScreen_3);
        }
    }
}
