/*
 * Runnable that calls showMoreApps on the given MainActivity when it runs; it keeps a reference to
 * the activity until it runs or is removed from its queue.
 */
package app.listeners;

import com.zenmeto.tiktokdownloader.activity.MainActivity;

/**
 * Runnable posted with a delay that opens the more-apps display on the activity.
 */
public final class ShowMoreAppsTask implements Runnable {
    public final MainActivity activity;

    public ShowMoreAppsTask(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.showMoreApps();
    }
}
