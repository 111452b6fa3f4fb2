/*
 * Asks the user to rate the app with five star buttons and a rate button. Each star handler
 * repaints all five stars and sets rating from 1 to 5. onClickRate then reads rating: 5 opens the
 * store listing for this package, 1 to 4 just close the sheet, and 0 (no star picked) leaves it
 * open. The context passed to the constructor supplies the package name.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmeto.tiktokdownloader.R;

import app.dialog.BaseDialogFragment;
import app.ui.dialog.RatingSheetSizer;

public class RatingUsDialog extends BaseDialogFragment {
    @BindView(R.id.design_bottom_sheet)
    public LinearLayout design_bottom_sheet;
    @BindView(R.id.btClose)
    public ImageView btClose;
    @BindView(R.id.btRate)
    public TextView btRate;
    @BindView(R.id.rating_star_1)
    public ImageButton rating_star_1;
    @BindView(R.id.rating_star_2)
    public ImageButton rating_star_2;
    @BindView(R.id.rating_star_3)
    public ImageButton rating_star_3;
    @BindView(R.id.rating_star_4)
    public ImageButton rating_star_4;
    @BindView(R.id.rating_star_5)
    public ImageButton rating_star_5;
    public View rootView;
    public Context context;
    /**
     * 0 means no star has been chosen; the star handlers set only the values 1 to 5.
     */
    public int rating = 0;

    @OnClick(R.id.btClose)
    public void onClickClose() {
        dismiss();
    }

    @OnClick(R.id.btRate)
    public void onClickRate() {
        if (rating == 5) {
            String packageName = context.getPackageName();
            Uri uri = Uri.parse("market://details?id=" + packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // When no activity can handle the market URI, startActivity throws
            // ActivityNotFoundException and the web listing is opened instead.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // No store app installed, open the store web page instead
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else if (rating <= 0) {
            // Returns before dismiss, so tapping rate with no star chosen keeps the sheet open.
            return;
        }
        // Reached for 5 after the store opens, and for 1 to 4 with no other action.
        dismiss();
    }

    @OnClick(R.id.rating_star_1)
    public void onClickStar_1() {
        // Every star handler sets all five icons, so the display never depends on earlier taps.
        // For example, going from 5 to 2 turns stars 3 to 5 back to inactive.
        rating_star_1.setImageResource(R.drawable.ic_rating_active);
        rating_star_2.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_3.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_4.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_5.setImageResource(R.drawable.ic_rating_inactive);
        rating = 1;
    }

    @OnClick(R.id.rating_star_2)
    public void onClickStar_2() {
        rating_star_1.setImageResource(R.drawable.ic_rating_active);
        rating_star_2.setImageResource(R.drawable.ic_rating_active);
        rating_star_3.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_4.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_5.setImageResource(R.drawable.ic_rating_inactive);
        rating = 2;
    }

    @OnClick(R.id.rating_star_3)
    public void onClickStar_3() {
        rating_star_1.setImageResource(R.drawable.ic_rating_active);
        rating_star_2.setImageResource(R.drawable.ic_rating_active);
        rating_star_3.setImageResource(R.drawable.ic_rating_active);
        rating_star_4.setImageResource(R.drawable.ic_rating_inactive);
        rating_star_5.setImageResource(R.drawable.ic_rating_inactive);
        rating = 3;
    }

    @OnClick(R.id.rating_star_4)
    public void onClickStar_4() {
        rating_star_1.setImageResource(R.drawable.ic_rating_active);
        rating_star_2.setImageResource(R.drawable.ic_rating_active);
        rating_star_3.setImageResource(R.drawable.ic_rating_active);
        rating_star_4.setImageResource(R.drawable.ic_rating_active);
        rating_star_5.setImageResource(R.drawable.ic_rating_inactive);
        rating = 4;
    }

    @OnClick(R.id.rating_star_5)
    public void onClickStar_5() {
        rating_star_1.setImageResource(R.drawable.ic_rating_active);
        rating_star_2.setImageResource(R.drawable.ic_rating_active);
        rating_star_3.setImageResource(R.drawable.ic_rating_active);
        rating_star_4.setImageResource(R.drawable.ic_rating_active);
        rating_star_5.setImageResource(R.drawable.ic_rating_active);
        rating = 5;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (dialog != null) {
            // Looks the sheet up in rootView, which onCreateView stored.
            design_bottom_sheet = rootView.findViewById(R.id.design_bottom_sheet);
            design_bottom_sheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        View parent = getView();
        // The sizing is posted so it runs later on the UI thread, after onStart returns.
        parent.post(new RatingSheetSizer(this, parent));
    }

    /**
     * Keeps the context for onClickRate, which reads the package name from it.
     */
    public RatingUsDialog(Context context) {
        this.context = context;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.dlg_rating_us, container, false);
        // Fills the @BindView fields, which the star handlers need before any tap.
        ButterKnife.bind(this, rootView);

        return rootView;
    }
}
