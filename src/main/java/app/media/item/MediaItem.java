package app.media.item;

public class MediaItem {
    public String name, url;
    public int width, height, duration;

    public MediaItem() {
    }

    /**
     * Sets every field; the isDownloaded argument is accepted but not stored.
     */
    public MediaItem(String name, String url, int isDownloaded, int width, int height, int duration) {

        this.name = name;
        this.url = url;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }
}
