// Stand-in for PRDownloader's Progress (com.mindorks.android:prdownloader, not served).
package downloader;

import java.io.Serializable;

/**
 * Bytes written so far and the total the server announced (-1 when it announced none).
 */
public class ResultData implements Serializable {
    public final long currentBytes;
    public final long totalBytes;

    public ResultData(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public String toString() {
        return "ResultData{currentBytes=" + currentBytes + ", totalBytes=" + totalBytes + '}';
    }
}
