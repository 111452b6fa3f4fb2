/*
 * Looks up video records by their online URL in the table that VideoDbHelper defines and rebuilds
 * each match as a CloudVideoItem. One store is shared through getInstance. It reuses
 * VideoDbHelper's static instance and creates that helper from the application context if none
 * exists yet.
 */
package app.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeto.tiktokdownloader.application.App;

import app.model.CloudVideoItem;

public class VideoCacheStore {
    public static VideoCacheStore instance;

    public SQLiteDatabase database;
    public VideoDbHelper helper;

    public VideoCacheStore() {
        Context context = App.appContext;
        if (VideoDbHelper.instance == null) {
            VideoDbHelper.instance = new VideoDbHelper(context);
        }
        helper = VideoDbHelper.instance;
    }

    public static VideoCacheStore getInstance() {
        if (instance == null) {
            synchronized (VideoCacheStore.class) {
                if (instance == null) {
                    instance = new VideoCacheStore();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the first matching row, or null if there is none. Columns are read by position, so
     * the setters follow VideoDbHelper.COLUMNS (id, name, image, duration, capacity, online URL,
     * offline URL, download URL), and the offline URL goes to setPath.
     */
    public CloudVideoItem getVideoByUrl(String url) {
        database = helper.getWritableDatabase();
        try {
            Cursor cursor = database.query(VideoDbHelper.TABLE_VIDEO, VideoDbHelper.COLUMNS,
                    VideoDbHelper.COLUMN_KEY_URL_ONLINE + "= ?",new String[]{url}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                CloudVideoItem item = new CloudVideoItem();
                item.setId(cursor.getString(0));
                item.setFileName(cursor.getString(1));
                item.setThumbnail(cursor.getString(2));
                item.setDuration(cursor.getString(3));
                item.setCapacity(cursor.getString(4));
                item.setSourceUrl(cursor.getString(5));
                item.setPath(cursor.getString(6));
                item.setDownloadUrl(cursor.getString(7));
                cursor.close();
                return item;
            } else {
                if (cursor != null)
                    cursor.close();
                return null;
            }
        } finally {
            // Closes the connection held by the shared helper; the next call reopens it through
            // getWritableDatabase.
            database.close();
        }
    }

}
