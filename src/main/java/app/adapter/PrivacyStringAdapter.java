/*
 * Shows a read-only list of privacy sections, each row a title and description taken from a
 * PrivacyStringModel, with no click handlers. The list is filled once in the constructor, and
 * nothing in this class changes it afterwards.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.model.PrivacyStringModel;

import java.util.ArrayList;

public class PrivacyStringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Public field read directly by getItemCount and every bind, so code that changes it must call
     * one of the adapter's notify methods for the rows to follow.
     */
    public ArrayList<PrivacyStringModel> privacyStrings;

    public PrivacyStringAdapter(Context context, ArrayList<PrivacyStringModel> privacyStrings) {
        this.privacyStrings = new ArrayList<>();
        this.context = context;
        this.privacyStrings.clear();
        this.privacyStrings.addAll(privacyStrings);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_privacy_string_adapter, parent, false);
        return new PrivacyStringViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        PrivacyStringViewHolder privacyStringViewHolder = (PrivacyStringViewHolder) holder;

        final PrivacyStringModel model = this.privacyStrings.get(position);

        privacyStringViewHolder.title.setText(model.getTitle());
        privacyStringViewHolder.description.setText(model.getDescription());
    }

    @Override
    public int getItemCount() {
        return privacyStrings.size();
    }

    /**
     * Holds the two text views, found once per inflated row.
     */
    public class PrivacyStringViewHolder extends RecyclerView.ViewHolder {

        public TextView title, description;

        public PrivacyStringViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tvTitle);
            description = itemView.findViewById(R.id.tvDescription);
        }
    }
}
