/*
 * Close button of the get-chance panel. It only hides the panel, leaving the user's chances and
 * limit unchanged.
 */
package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class GetChanceCloseListener implements View.OnClickListener {
    public final SpinActivity activity;

    public GetChanceCloseListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        this.activity.lvGetChance.setVisibility(View.GONE);
    }
}
