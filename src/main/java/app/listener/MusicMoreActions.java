/*
 * Holds what the music more-actions bottom dialog needs: the adapter callback that owns the list,
 * the chosen item and its list position. DeleteMusicListener goes through owner to reach the
 * fragment and reload after a delete.
 */
package app.listener;

import com.zenmeto.tiktokdownloader.dialog.MoreMusicBottomDialog;
import com.zenmeto.tiktokdownloader.fragment.CompleteMusicFragment;

import app.model.MusicItem;

public class MusicMoreActions implements MoreMusicBottomDialog.MusicActionHost {
    public final CompleteMusicFragment.MusicCallback owner;
    public final MusicItem music;
    public final int position;

    public MusicMoreActions(CompleteMusicFragment.MusicCallback musicAdapterListener, MusicItem musicItem, int position) {
        this.owner = musicAdapterListener;
        this.music = musicItem;
        this.position = position;
    }
}
