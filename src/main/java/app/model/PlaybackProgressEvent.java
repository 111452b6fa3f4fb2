/*
 * Both fields are public, so subscribers read index and progress directly, without getters.
 */
package app.model;

/**
 * EventBus event: the track at index has played progress milliseconds.
 */
public class PlaybackProgressEvent {
    public int index;
    public int progress;

    public PlaybackProgressEvent(int index, int progress) {
        this.index = index;
        this.progress = progress;
    }
}
