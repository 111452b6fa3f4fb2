/*
 * Plain data row with a name, a URL, width, height and a points value; the no-argument constructor
 * leaves them null or 0.
 */
package app.media.item;

public class WheelItem {
    public String name, url;
    public int width, height, points;

    public WheelItem() {
    }

    /**
     * Sets every field; the isDownloaded argument is accepted but not stored.
     */
    public WheelItem(String name, String url, int isDownloaded, int width, int height, int points) {

        this.name = name;
        this.url = url;
        this.width = width;
        this.height = height;
        this.points = points;
    }
}
