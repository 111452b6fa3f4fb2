/*
 * Describes a single video table with eight text columns: id, name, image, duration, capacity, and
 * the online, offline and download URLs. The table is created with the database, and
 * VideoCacheStore reads its rows using the COLUMNS order. A version change drops the table and
 * creates it again, which discards its rows.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class VideoDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "TT_DB.db";
    private static final int DB_VERSION = 1;
    public static final String TABLE_VIDEO = "Table_VIDEO";
    public static final String COLUMN_KEY_ID = "key_id";
    public static final String COLUMN_KEY_NAME = "key_name";
    public static final String COLUMN_KEY_IMAGE = "key_image";
    public static final String COLUMN_KEY_DURATION = "key_duration";
    public static final String COLUMN_KEY_CAPACITY = "key_capacity";
    public static final String COLUMN_KEY_URL_ONLINE = "key_url_online";
    public static final String COLUMN_KEY_URL_OFFLINE = "key_url_offline";
    public static final String COLUMN_KEY_URL_DOWNLOAD = "key_url_download";

    /**
     * Position matters: VideoCacheStore reads query results by index in this order, so inserting
     * or moving a column shifts every later getString index.
     */
    public static final String[] COLUMNS = {
            COLUMN_KEY_ID,
            COLUMN_KEY_NAME,
            COLUMN_KEY_IMAGE,
            COLUMN_KEY_DURATION,
            COLUMN_KEY_CAPACITY,
            COLUMN_KEY_URL_ONLINE,
            COLUMN_KEY_URL_OFFLINE,
            COLUMN_KEY_URL_DOWNLOAD};

    /**
     * This statement has no IF NOT EXISTS, so running it while the table is present throws, which
     * is why onUpgrade drops the table first.
     */
    public static final String CREATE_VIDEO_TABLE = "CREATE TABLE " + TABLE_VIDEO + "("
            + COLUMN_KEY_ID + " TEXT ," +
            COLUMN_KEY_NAME + " TEXT," +
            COLUMN_KEY_IMAGE + " TEXT," +
            COLUMN_KEY_DURATION + " TEXT," +
            COLUMN_KEY_CAPACITY + " TEXT," +
            COLUMN_KEY_URL_ONLINE + " TEXT," +
            COLUMN_KEY_URL_OFFLINE + " TEXT," +
            COLUMN_KEY_URL_DOWNLOAD + " TEXT" + ")";

    /**
     * Shared helper that is assigned directly by VideoCacheStore's constructor, because this class
     * has no factory method.
     */
    public static VideoDbHelper instance = null;

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS '" + VideoDbHelper.TABLE_VIDEO + "'");
        sqLiteDatabase.execSQL(CREATE_VIDEO_TABLE);
    }

    public VideoDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_VIDEO_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL("PRAGMA foregin_keys=ON;");
    }
}
