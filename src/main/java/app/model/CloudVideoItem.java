/*
 * Bean with a private field and a getter and setter for each value, so a mapper can fill it by
 * property name. PlayCloudVideoListener turns the whole item into JSON, and
 * ShareCloudVideoListener reads only its path.
 */
package app.model;

/**
 * A video downloaded through the web page flow, stored in VideoDbHelper's Table_VIDEO.
 */
public class CloudVideoItem {
    private String id;
    private String fileName;
    private String thumbnail;
    /**
     * duration and capacity are kept as Strings, exactly as given, not parsed into numbers.
     */
    private String duration;
    private String capacity;
    private String sourceUrl;
    /**
     * path is the local file that ShareCloudVideoListener passes to the share sheet; a null path
     * fails there.
     */
    private String path;
    /**
     * downloadUrl is kept apart from sourceUrl, so the page a video came from and the file URL it
     * was fetched from can differ.
     */
    private String downloadUrl;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDuration() {
        return this.duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getCapacity() {
        return this.capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public String getPath() {
        return this.path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
