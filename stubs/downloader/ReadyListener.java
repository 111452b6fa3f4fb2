// Stand-in for PRDownloader's OnStartOrResumeListener (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * Told on the main thread when a download starts.
 */
public interface ReadyListener {
    void onStart();
}
