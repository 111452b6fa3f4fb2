/*
 * Reads and writes cached records in CacheDbHelper's tables, storing each record as a JSON string
 * in the model column under an id. Videos and music items are fetched or deleted by their id.
 * Point entries are CountryModel objects keyed by country code: getPoint reads them and savePoint
 * inserts or updates them. Each public method opens the writable database through the shared
 * helper and keeps it in the database field, and all but hasPoint close it before returning, so
 * the field is only usable during a call.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.model.CountryModel;

import app.model.MusicItem;
import app.model.VideoInfo;
import json.JsonMapper;

public class CacheStore {
    public static CacheStore instance;
    public CacheDbHelper helper;
    public SQLiteDatabase database;


    public CacheStore() {
        helper = CacheDbHelper.getInstance(App.appContext);
    }

    /**
     * Double-checked lazy creation of the single store; the wrapped helper is built from the
     * application context.
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore();
                }
            }
        }
        return instance;
    }

    public void deleteVideo(VideoInfo info) {
        database = helper.getWritableDatabase();
        try {
            database.delete(CacheDbHelper.TABLE_VIDEO,CacheDbHelper.COLUMN_KEY_ID+" = ?",new String[] {info.getId()});
        } finally {
            database.close();
        }
    }

    public void deleteMusic(MusicItem info) {
        database = helper.getWritableDatabase();
        try {
            database.delete(CacheDbHelper.TABLE_MUSIC,CacheDbHelper.COLUMN_KEY_ID+" = ?",new String[] {info.getId()});
        } finally {
            database.close();
        }
    }

    /**
     * Returns the first row whose id matches, decoded from JSON into a VideoInfo, or null when no
     * row matches. The finally block closes the database even when decoding throws.
     */
    public VideoInfo getVideo(String id) {
        database = helper.getWritableDatabase();
        try {
            Cursor cursor = database.query(CacheDbHelper.TABLE_VIDEO, CacheDbHelper.VIDEO_COLUMNS,
                    CacheDbHelper.COLUMN_KEY_ID + "= ?",new String[]{id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String model = cursor.getString(1);
                VideoInfo item = JsonMapper.getMapper().fromJson(model, VideoInfo.class);
                cursor.close();
                return item;
            } else {
                if (cursor != null)
                    cursor.close();
                return null;
            }
        } finally {
            database.close();
        }
    }

    // Leaves the database open, as savePoint keeps using it afterwards.
    public boolean hasPoint(String id) {
        // True only when a row exists for the id and its JSON decodes to a non-null CountryModel;
        // a row that decodes to null counts as absent.
        database = helper.getWritableDatabase();
        Cursor cursor = database.query(CacheDbHelper.TABLE_POINT, CacheDbHelper.POINT_COLUMNS,
                CacheDbHelper.COLUMN_KEY_ID + "= ?",new String[]{id}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            String model = cursor.getString(1);
            CountryModel countryModel = JsonMapper.getMapper().fromJson(model, CountryModel.class);
            cursor.close();
            if (countryModel == null) {
                return false;
            }
            return true;
        } else {
            if (cursor != null)
                cursor.close();
            return false;
        }
    }

    /**
     * Returns the point of the stored model for this id, or 1 when no row exists, so an unknown
     * country code yields 1.
     */
    public int getPoint(String id) {
        database = helper.getWritableDatabase();
        try {
            Cursor cursor = database.query(CacheDbHelper.TABLE_POINT, CacheDbHelper.POINT_COLUMNS,
                    CacheDbHelper.COLUMN_KEY_ID + "= ?",new String[]{id}, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String model = cursor.getString(1);
                CountryModel countryModel = JsonMapper.getMapper().fromJson(model, CountryModel.class);
                cursor.close();
                return countryModel.getPoint();
            } else {
                if (cursor != null)
                    cursor.close();
                return 1;
            }
        } finally {
            database.close();
        }
    }

    /**
     * The row is keyed by getCountryCode, and its model column holds the whole model as JSON.
     * Exceptions are printed and not rethrown, so the caller is never told that a save failed.
     */
    public void savePoint(CountryModel model) {
        database = CacheDbHelper.getInstance(App.appContext).getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(CacheDbHelper.COLUMN_KEY_ID, model.getCountryCode());
            contentValues.put(CacheDbHelper.COLUMN_KEY_MODEL, JsonMapper.getMapper().toJson(model));
            // Choosing between update and insert is what keeps one row per country code, because
            // the table has no unique constraint on the id.
            if (hasPoint(model.getCountryCode())) {
                database.update(CacheDbHelper.TABLE_POINT,
                        contentValues,
                        CacheDbHelper.COLUMN_KEY_ID + "= ?",
                        new String[]{model.getCountryCode()});
            } else {
                database.insert(CacheDbHelper.TABLE_POINT, null, contentValues);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            database.close();
        }
    }
}
