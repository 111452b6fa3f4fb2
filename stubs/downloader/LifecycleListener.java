// Stand-in for PRDownloader's OnPauseListener (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * Told on the main thread when a download is paused.
 */
public interface LifecycleListener {
    void onPause();
}
