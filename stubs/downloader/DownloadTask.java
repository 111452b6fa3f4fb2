// Stand-in for PRDownloader's DownloadRequest and its global config (com.mindorks.android:prdownloader,
// not served): an HTTP GET on a background thread, streamed to dirPath/fileName, with every callback
// delivered on the main thread.
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
    /** Set once at application start, as PRDownloaderConfig was. */
    public static int readTimeout = 20000;
    public static int connectTimeout = 20000;
    public static String userAgent = "PRDownloader";

    public final DownloadRequest request;
    public ReadyListener startListener;
    /**
     * Never called, since this replacement has no pause or resume, unlike PRDownloader.
     */
    public LifecycleListener pauseListener;
    public ResultListener progressListener;
    public CancelListener cancelListener;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadTask(DownloadRequest request) {
        this.request = request;
    }

    /**
     * Starts the download on its own thread and returns at once.
     */
    public void start(ConvertListener listener) {
        // PRDownloader's start returns a download id for pausing or cancelling; this returns
        // nothing and keeps no handle on the thread.
        new Thread(() -> run(listener), "downloader").start();
    }

    private void run(ConvertListener listener) {
        if (startListener != null) {
            handler.post(startListener::onStart);
        }
        File file = new File(request.dirPath, request.fileName);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
            connection.setReadTimeout(readTimeout);
            connection.setConnectTimeout(connectTimeout);
            connection.setRequestProperty("User-Agent", userAgent);
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " " + connection.getResponseMessage());
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long written = 0;
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    written += count;
                    if (progressListener != null) {
                        ResultData progress = new ResultData(written, total);
                        handler.post(() -> progressListener.onProgress(progress));
                    }
                }
            } finally {
                connection.disconnect();
            }
            handler.post(listener::onComplete);
        } catch (Exception e) {
            file.delete();
            ConvertError error = new ConvertError(String.valueOf(e.getMessage()));
            handler.post(() -> listener.onError(error));
        }
    }

    /**
     * Stand-in for PRDownloader's OnCancelListener. This replacement has no cancel, so it is
     * never told.
     */
    public interface CancelListener {
        void onCancel();
    }
}
