/*
 * Defines the SQLite schema for a local cache of three tables (video, music and point), each
 * holding a text id column and a text model column. The helper creates those tables when the
 * database is first made and rebuilds them when the version changes. SQLiteOpenHelper calls
 * onCreate, onUpgrade and onOpen as the database is opened, and callers share one helper through
 * getInstance. An upgrade drops every table before recreating it, so all cached rows are lost on a
 * version bump.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "TT_DB.db";
    private static final int DB_VERSION = 2;
    public static final String TABLE_VIDEO = "Table_VIDEO";
    public static final String TABLE_MUSIC = "Table_MUSIC";
    public static final String TABLE_POINT = "Table_POINT";
    public static final String COLUMN_KEY_ID = "key_id";
    public static final String COLUMN_KEY_MODEL = "key_model";

    /**
     * Projection for queries, with index 0 the id and index 1 the model; readers fetch the model
     * with getString(1), so the order matters.
     */
    public static final String[] VIDEO_COLUMNS = {
            COLUMN_KEY_ID,
            COLUMN_KEY_MODEL};
    public static final String[] POINT_COLUMNS = {
            COLUMN_KEY_ID,
            COLUMN_KEY_MODEL};

    public static final String CREATE_VIDEO_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_VIDEO + "("
            + COLUMN_KEY_ID + " TEXT ," +
            COLUMN_KEY_MODEL + " TEXT" + ")";

    public static final String CREATE_MUSIC_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_MUSIC + "("
            + COLUMN_KEY_ID + " TEXT ," +
            COLUMN_KEY_MODEL + " TEXT" + ")";

    public static final String CREATE_POINT_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_POINT + "("
            + COLUMN_KEY_ID + " TEXT ," +
            COLUMN_KEY_MODEL + " TEXT" + ")";

    /**
     * Created lazily on the first getInstance call with that call's context; the check is not
     * synchronized, and contexts passed on later calls are ignored.
     */
    public static CacheDbHelper instance = null;

    public CacheDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static CacheDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDbHelper(context);
        }
        return instance;

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(CREATE_VIDEO_TABLE);
        sqLiteDatabase.execSQL(CREATE_MUSIC_TABLE);
        sqLiteDatabase.execSQL(CREATE_POINT_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        db.execSQL("PRAGMA foregin_keys=ON;");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS '" + CacheDbHelper.TABLE_VIDEO + "'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS '" + CacheDbHelper.TABLE_MUSIC + "'");
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS '" + CacheDbHelper.TABLE_POINT + "'");
        onCreate(sqLiteDatabase);
    }
}
