/*
 * Applies system window insets to the player's layout. The view itself gets top and bottom
 * padding, the exo_progress bar gets left and right padding, and the insets are then consumed.
 */
package app.listeners;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.VideoPlayerActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VideoPlayerActivity playerActivity;

    public WindowInsetsListener(VideoPlayerActivity playerActivity) {
        this.playerActivity = playerActivity;
    }


    @Override
    public final WindowInsets onApplyWindowInsets(View v, WindowInsets windowInsets) {
        VideoPlayerActivity activity = this.playerActivity;
        // Null insets are passed through unchanged, with no padding applied.
        if (windowInsets == null) {
            return windowInsets;
        }
        // Left and right padding on v are set to 0, so any earlier horizontal padding on v is
        // cleared.
        v.setPadding(0, windowInsets.getSystemWindowInsetTop(), 0, windowInsets.getSystemWindowInsetBottom());
        windowInsets.getSystemWindowInsetLeft();
        windowInsets.getSystemWindowInsetRight();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && windowInsets.getDisplayCutout() != null) {
            windowInsets.getDisplayCutout().getSafeInsetLeft();
            windowInsets.getDisplayCutout().getSafeInsetRight();
        }
        // exo_progress is looked up through the activity rather than v, so it must exist in the
        // activity's layout or this call throws.
        activity.findViewById(R.id.exo_progress).setPadding(windowInsets.getSystemWindowInsetLeft(), 0, windowInsets.getSystemWindowInsetRight(), 0);
        // The insets are consumed after padding is applied, so the children do not apply them
        // again.
        return windowInsets.consumeSystemWindowInsets();
    }
}
