/*
 * Public fields carry the title, the file and the in-row player's state and are read directly. The
 * remaining fields are private and set through setters, and only id, playUrl and the thumbnail
 * cover can be read back.
 */
package app.model;

/**
 * A video's sound track, and once converted the MP3 row stored as Gson JSON in Table_MUSIC.
 * playing and progress (milliseconds played) belong to the in-row player.
 */
public class MusicItem {
    public String title;
    public String filePath;
    public boolean playing;
    /**
     * An int count of milliseconds reaches its limit after about 24.8 days of playback
     * (2,147,483,647 ms).
     */
    public int progress;

    private String id;
    private String ownerHandle;
    private boolean original;
    private String playUrl;
    private String coverThumb;
    private String coverMedium;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * setTitle writes the public title field, which other code may also read directly.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setOwnerHandle(String ownerHandle) {
        this.ownerHandle = ownerHandle;
    }

    public void setOriginal(boolean original) {
        this.original = original;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public String getThumbnail() {
        // Returns coverThumb, the smaller cover, not coverMedium.
        return this.coverThumb;
    }

    public void setCoverThumb(String coverThumb) {
        this.coverThumb = coverThumb;
    }

    public void setCoverMedium(String coverMedium) {
        this.coverMedium = coverMedium;
    }
}
