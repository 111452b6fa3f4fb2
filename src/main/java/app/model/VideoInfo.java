/*
 * Holds one video both as found and as downloaded. Plain public fields cover the file, links,
 * cover, duration and download status. The media, author, music and statistics are private nested
 * objects reached through getters and setters. getId and getVideoId return the same field, and
 * setDesc and setTitle both write title, so whichever runs last wins.
 */
package app.model;

import downloader.ResultData;

/**
 * One video found and downloaded. Stored as Gson JSON in Table_VIDEO and sent to the player; the
 * download task and its progress are runtime state only, so Gson skips them.
 */
public class VideoInfo {
    public String title;
    public String fileName;
    public String linkUrl;
    public String filePath;
    public String videoUrl;
    public String coverUrl;
    public String duration;
    public int status;
    /**
     * Because progress is transient, an item read back from its stored JSON always has progress
     * null until runtime code sets it.
     */
    public transient ResultData progress;

    private String id;
    private String details;
    private VideoMedia video;
    private VideoAuthor author;
    private MusicItem music;
    private VideoStatistics statistics;

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The download broadcasts carry getId(); this is the same id.
     */
    public String getVideoId() {
        return this.id;
    }

    /**
     * The media API's caption ("desc") is the video's title, which the MP3 convert names its track
     * after.
     */
    public void setDesc(String desc) {
        this.title = desc;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFileName() {
        return this.fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * details has a getter but no setter here, so only mapping by field, for example through
     * reflection, can fill it.
     */
    public String getDetails() {
        return this.details;
    }

    public VideoMedia getVideo() {
        return this.video;
    }

    public void setVideo(VideoMedia video) {
        this.video = video;
    }

    public VideoAuthor getAuthor() {
        return this.author;
    }

    public void setAuthor(VideoAuthor author) {
        this.author = author;
    }

    public MusicItem getMusic() {
        return this.music;
    }

    public void setMusic(MusicItem music) {
        this.music = music;
    }

    public VideoStatistics getStatistics() {
        return this.statistics;
    }

    public void setStatistics(VideoStatistics statistics) {
        this.statistics = statistics;
    }
}
