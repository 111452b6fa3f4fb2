/*
 * Shows daily check-in items as rows. The bind step picks icon and Lottie visibility from
 * isChecked, then overrides the icon and label when isSpecial, and always sets the reward text.
 * Row taps go to DailyCheckInItemClickListener with the adapter, item and position; listener holds
 * the ItemCallback that the activity supplies.
 */
package com.zenmeto.tiktokdownloader.spin;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.zenmeto.tiktokdownloader.R;

import com.bumptech.glide.Glide;

import app.spin.ui.DailyCheckInItem;
import app.spin.ui.DailyCheckInItemClickListener;

import java.util.ArrayList;

public class SpinDailyRecyclerAdapter extends RecyclerView.Adapter {

        public ArrayList<DailyCheckInItem> items = new ArrayList<>();
        public ItemCallback listener;
        public Context context;


        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Copies the given list into its own, so later additions or removals by the caller need a
         * new adapter. Flag changes on the shared items still appear after a rebind.
         */
        public SpinDailyRecyclerAdapter(Context context, ArrayList<DailyCheckInItem> items, SpinDailyRecyclerAdapter.ItemCallback listener) {
            this.context = context;
            this.listener = listener;
            this.items.clear();
            this.items.addAll(items);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_spin_day_recycler, parent, false);

            return new SpinDailyRecyclerAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ViewHolder viewHolder = (ViewHolder) holder;


            final DailyCheckInItem item = items.get(position);
            // Checked means today's claimable day: the Lottie view is shown with the active icon.
            if (item.isChecked) {
                viewHolder.activeItem.setVisibility(View.VISIBLE);
                Glide.with(context).load(R.drawable.ic_spin_daily_check_active).into(viewHolder.imgItem);
            } else {

                viewHolder.activeItem.setVisibility(View.GONE);

                Glide.with(context).load(R.drawable.ic_spin_daily_check_inactive).into(viewHolder.imgItem);
            }

            // This Glide load targets the same ImageView as the one above. Glide replaces the
            // earlier request for that view, so special items end with the disabled icon.
            if (item.isSpecial) {
                Glide.with(context).load(R.drawable.ic_spin_daily_check_desable).into(viewHolder.imgItem);
                viewHolder.imgItem.setEnabled(false);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    viewHolder.tvName.setText(Html.fromHtml(context.getResources().getString(
                            R.string.txt_checked_symbol), Html.FROM_HTML_MODE_LEGACY));
                } else {

                    viewHolder.tvName.setText(Html.fromHtml(context.getResources().getString(
                            R.string.txt_checked_symbol)));
                }
            } else {
                // Holders are recycled, so the enabled state and day label must be reset here.
                // Otherwise a row last bound to a special item would stay disabled with the check
                // symbol.
                viewHolder.imgItem.setEnabled(true);
                viewHolder.tvName.setText(context.getResources().getString(R.string.txt_day_d, item.dayIndex));
            }
            viewHolder.tvValue.setText(context.getResources().getString(R.string.txt_add_d, item.amount));
            // A new listener is made on every bind, so it always carries the item and position
            // this holder now shows.
            viewHolder.itemView.setOnClickListener(new DailyCheckInItemClickListener(this,item,position));
        }

        /**
         * Implemented in SpinActivity.DailyCheckInListener, which responds only to checked items.
         */
        public  interface ItemCallback{
            void onItemClick(DailyCheckInItem item, int position);
        };


        /**
         * An inner class whose fields are filled by ButterKnife.bind in its constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public
            @BindView(R.id.imgItem)
            ImageView imgItem;
            public @BindView(R.id.tvValue)
            TextView tvValue;
            public @BindView(R.id.tvName)
            TextView tvName;
            public @BindView(R.id.activeItem)
            LottieAnimationView activeItem;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
