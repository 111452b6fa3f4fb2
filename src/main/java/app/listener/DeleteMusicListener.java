/*
 * Confirm-button handler for deleting a saved music item. It removes the item's cache record
 * through CacheStore, then reaches the music fragment through the MusicMoreActions that opened the
 * dialog and has it reload its list.
 */
package app.listener;

import android.content.DialogInterface;

import java.util.Objects;

import app.database.CacheStore;
import app.model.MusicItem;

public final class DeleteMusicListener implements DialogInterface.OnClickListener {
    public final MusicMoreActions moreActions;
    public final MusicItem music;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        MusicMoreActions musicMoreActions = this.moreActions;
        MusicItem musicItem = this.music;
        Objects.requireNonNull(musicMoreActions);
        CacheStore.getInstance().deleteMusic(musicItem);
        // The reload is what takes the deleted item off the screen; which button was pressed is
        // not checked.
        musicMoreActions.owner.fragment.loadMusic();
    }

    public DeleteMusicListener(MusicMoreActions moreActions, MusicItem musicItem) {
        this.moreActions = moreActions;
        this.music = musicItem;
    }
}
