/*
 * Binds eight views of the rating dialog. Seven are clickable: close, rate and the five stars. For
 * each, the code finds the required id, casts it into the dialog's field, stores it here, and
 * installs a debouncing listener that forwards to the matching handler. The bottom sheet is bound
 * only as a field, with no listener. One local variable is reused for every lookup. unbind later
 * detaches the seven listeners and clears the stored views.
 */
package com.zenmeto.tiktokdownloader.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeto.tiktokdownloader.R;

public class RatingUsDialog_ViewBinding implements Unbinder {
    public RatingUsDialog_ViewBinding(final RatingUsDialog target, View source) {
        // findRequiredView throws if the id is missing from the inflated layout; the description
        // names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btClose, "field 'btClose' and method 'onClickClose'");
        target.btClose = Utils.castView(view, R.id.btClose, "field 'btClose'", ImageView.class);
        // Stored so unbind can remove this listener later.
        this.closeView = view;
        // The debouncing listener ignores a quick repeat tap, so a double tap does not dismiss
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickClose();
            }
        });


        view = Utils.findRequiredView(source, R.id.btRate, "field 'btRate' and method 'onClickRate'");
        target.btRate = Utils.castView(view, R.id.btRate, "field 'btRate'", TextView.class);
        this.rateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickRate();
            }
        });

        // Each star forwards to its own handler. For example, tapping the third star calls
        // onClickStar_3, which lights stars 1 to 3 and sets rating to 3.
        view = Utils.findRequiredView(source, R.id.rating_star_1, "field 'rating_star_1' and method 'onClickStar_1'");
        target.rating_star_1 = Utils.castView(view, R.id.rating_star_1, "field 'rating_star_1'", ImageButton.class);
        this.star1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickStar_1();
            }
        });

        view = Utils.findRequiredView(source, R.id.rating_star_2, "field 'rating_star_2' and method 'onClickStar_2'");
        target.rating_star_2 = Utils.castView(view, R.id.rating_star_2, "field 'rating_star_2'", ImageButton.class);
        this.star2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickStar_2();
            }
        });

        view = Utils.findRequiredView(source, R.id.rating_star_3, "field 'rating_star_3' and method 'onClickStar_3'");
        target.rating_star_3 = Utils.castView(view, R.id.rating_star_3, "field 'rating_star_3'", ImageButton.class);
        this.star3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickStar_3();
            }
        });

        view = Utils.findRequiredView(source, R.id.rating_star_4, "field 'rating_star_4' and method 'onClickStar_4'");
        target.rating_star_4 = Utils.castView(view, R.id.rating_star_4, "field 'rating_star_4'", ImageButton.class);
        this.star4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickStar_4();
            }
        });

        view = Utils.findRequiredView(source, R.id.rating_star_5, "field 'rating_star_5' and method 'onClickStar_5'");
        target.rating_star_5 = Utils.castView(view, R.id.rating_star_5, "field 'rating_star_5'", ImageButton.class);
        this.star5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClickStar_5();
            }
        });


        // The sheet has no click method, so it is only cast into the field and is not stored for
        // unbinding.
        target.design_bottom_sheet = Utils.castView(Utils.findRequiredView(source, R.id.design_bottom_sheet, "field 'design_bottom_sheet'"), R.id.design_bottom_sheet, "field 'design_bottom_sheet'", LinearLayout.class);
    }

    /**
     * Set only in the constructor and null after unbind.
     */
    public View closeView, rateView, star1View, star2View, star3View, star4View, star5View;

    @Override
    public void unbind() {
        // Only the seven stored views are detached; the sheet never had a listener, and the
        // dialog's fields stay as they are.
        this.closeView.setOnClickListener(null);
        this.rateView.setOnClickListener(null);
        this.star1View.setOnClickListener(null);
        this.star2View.setOnClickListener(null);
        this.star3View.setOnClickListener(null);
        this.star4View.setOnClickListener(null);
        this.star5View.setOnClickListener(null);
        this.closeView = null;
        this.rateView = null;
        this.star1View = null;
        this.star2View = null;
        this.star3View = null;
        this.star4View = null;
        this.star5View = null;
    }
}
