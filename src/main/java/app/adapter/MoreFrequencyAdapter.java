/*
 * Lists other apps in a compact row with a Glide-loaded icon, a title and an install button, but
 * no description or screenshots. Bind wires the button and the whole row to two listener classes.
 * Both open the model's link with ACTION_VIEW through this adapter's context field, so that field
 * must hold a context able to start activities.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.AppsModel;

import java.util.ArrayList;

public class MoreFrequencyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public ArrayList<AppsModel> apps;

    public MoreFrequencyAdapter(Context context, ArrayList<AppsModel> apps) {
        // Separate list filled from the constructor argument, so later changes to the caller's
        // list are not seen here.
        this.apps = new ArrayList<>();
        this.context = context;
        this.apps.clear();
        this.apps.addAll(apps);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_more_apps_frequency, parent, false);
        return new MoreFrequencyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        MoreFrequencyViewHolder moreFrequencyViewHolder = (MoreFrequencyViewHolder) holder;

        final AppsModel model = this.apps.get(position);

        Glide.with(context).load(model.getIcon()).into(moreFrequencyViewHolder.icon);

        moreFrequencyViewHolder.title.setText(model.getTitle());

        // install button click
        moreFrequencyViewHolder.installButton.setOnClickListener(new MoreFrequencyInstallListener(this, model));
        //item click
        moreFrequencyViewHolder.itemView.setOnClickListener(new MoreFrequencyItemListener(this, model));

    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Caches the icon, title and button views; this layout uses the ids img_item, tv_title and
     * bt_item, unlike the camel-case ids of the other adapters.
     */
    public class MoreFrequencyViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView icon;
        public TextView title, installButton;

        public MoreFrequencyViewHolder(View itemView) {
            super(itemView);

            icon = itemView.findViewById(R.id.img_item);
            title = itemView.findViewById(R.id.tv_title);
            installButton = itemView.findViewById(R.id.bt_item);
        }
    }
}
