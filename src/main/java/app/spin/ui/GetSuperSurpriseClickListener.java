/*
 * Claims a super-surprise prize: it hides its panel, then adds the stored points with the flag set
 * to false, the same call the point-success buttons make.
 */
package app.spin.ui;

import android.view.View;

import com.zenmeto.tiktokdownloader.spin.SpinActivity;

public final class GetSuperSurpriseClickListener implements View.OnClickListener {
    public final SpinActivity activity;
    public final int points;

    public GetSuperSurpriseClickListener(SpinActivity activity, int points) {
        this.activity = activity;
        this.points = points;
    }

    @Override
    public final void onClick(View v) {
        activity.lvGetSuperSurprise.setVisibility(View.GONE);
        activity.addPoints(points, false);
    }
}
