/*
 * Plain holder for a video's media fields: each value is put in by its own setter, and nothing is
 * checked or derived. Of the ten fields, only the download URL, the plain cover and the duration
 * are read back.
 */
package app.model;

/**
 * The "video" part of a video's detail: its addresses, covers and length in milliseconds.
 */
public class VideoMedia {
    private String uri;
    /**
     * In milliseconds; a new object holds 0 until setDuration runs.
     */
    private long duration;
    private String cover;
    private String originCover;
    private String dynamicCover;
    private String downloadAddr;
    private String downloadUrl;
    private String playAddr;
    private String playUrl;
    private String streamUrl;

    /**
     * The address the video file is downloaded from (download_addr).
     */
    public String getVideoUrl() {
        // Reads downloadUrl, the value passed to setDownloadUrl, rather than downloadAddr.
        return this.downloadUrl;
    }

    public String getCoverUrl() {
        // Returns the plain cover; originCover and dynamicCover have no getter.
        return this.cover;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setOriginCover(String originCover) {
        this.originCover = originCover;
    }

    public void setDynamicCover(String dynamicCover) {
        this.dynamicCover = dynamicCover;
    }

    public void setDownloadAddr(String downloadAddr) {
        this.downloadAddr = downloadAddr;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setPlayAddr(String playAddr) {
        this.playAddr = playAddr;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }
}
