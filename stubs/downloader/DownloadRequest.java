// Stand-in for PRDownloader's DownloadRequestBuilder (com.mindorks.android:prdownloader, not served).
package downloader;

/**
 * What to download and where: the file is written to dirPath/fileName.
 */
public class DownloadRequest {
    /**
     * Unlike PRDownloader's builder, this takes no headers, tag or priority.
     */
    public final String url;
    public final String dirPath;
    public final String fileName;

    public DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
