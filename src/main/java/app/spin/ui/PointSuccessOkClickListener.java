/*
 * OK button of the point-success panel that UserDataObserver shows for new invites: it hides the
 * panel, then adds the invite points with the flag set to false.
 */
package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class PointSuccessOkClickListener implements View.OnClickListener {
    public final SpinActivity activity;
    public final int points;

    public PointSuccessOkClickListener(SpinActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public final void onClick(View v) {
        activity.lvGetPointSuccess.setVisibility(View.GONE);
        activity.addPoints(points, false);
    }
}
