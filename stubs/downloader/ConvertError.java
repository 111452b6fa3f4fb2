// Stand-in for PRDownloader's Error (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * Why a download failed: the server's status line, or the transport error's message.
 */
public class ConvertError {
    /**
     * Only a message here; PRDownloader's Error also tells server errors from connection errors.
     */
    public final String message;

    public ConvertError(String message) {
        this.message = message;
    }
}
