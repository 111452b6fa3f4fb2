/*
 * Handles the end of a conversion started from the completed-videos screen. On success it hides
 * the loading dialog, stores the music item, tells the user, and posts a ConvertSuccessEvent
 * through EventBus. On failure it hides the dialog and shows the error's own message text.
 */
package app.listener;

import android.content.ContentValues;

import com.zenmeto.tiktokdownloader.R;
import com.zenmeto.tiktokdownloader.activity.MainActivity;
import com.zenmeto.tiktokdownloader.application.App;
import com.zenmeto.tiktokdownloader.fragment.CompleteVideoFragment;

import java.util.Objects;

import app.database.CacheDbHelper;
import app.database.CacheStore;
import app.model.ConvertSuccessEvent;
import app.model.MusicItem;
import downloader.ConvertError;
import downloader.ConvertListener;
import json.JsonMapper;

import org.greenrobot.eventbus.EventBus;

public class ConvertCallback implements ConvertListener {
    public final CompleteVideoFragment fragment;
    public final MusicItem music;

    @Override
    public void onComplete() {
        ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
        CacheStore cacheStore = CacheStore.getInstance();
        MusicItem musicItem = this.music;
        Objects.requireNonNull(cacheStore);
        // Opens a writable database on the shared CacheStore just for this insert; the finally
        // block closes it even if the insert throws.
        cacheStore.database = CacheDbHelper.getInstance(App.appContext).getWritableDatabase();
        try {
            ContentValues contentValues = new ContentValues();
            // The row is keyed by the music id, with the whole item serialized as JSON in
            // key_model.
            contentValues.put("key_id", musicItem.getId());
            contentValues.put("key_model", JsonMapper.getMapper().toJson(musicItem));
            cacheStore.database.insert("Table_MUSIC", null, contentValues);
        } finally {
            cacheStore.database.close();
        }
        CompleteVideoFragment completeVideoFragment = this.fragment;
        completeVideoFragment.showMessage(completeVideoFragment.getString(R.string.txt_converting_succcess));
        // The event is posted only after the row has been written, so a subscriber that reloads
        // the music list finds the new entry.
        EventBus.getDefault().post(new ConvertSuccessEvent(true));
    }

    @Override
    public void onError(ConvertError error) {
        ((MainActivity) this.fragment.getActivity()).hideLoadingDialog();
        String errorMessage = error.message;
        this.fragment.showMessage(errorMessage);
    }

    public ConvertCallback(CompleteVideoFragment completeVideoFragment, MusicItem musicItem) {
        this.fragment = completeVideoFragment;
        this.music = musicItem;
    }
}
