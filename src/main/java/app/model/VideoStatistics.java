/*
 * Plain holder for four counts of a video, each set separately. The comment count can be set but
 * has no getter, and any count never set reads as 0.
 */
package app.model;

/**
 * A video's like, comment, play and share counts.
 */
public class VideoStatistics {
    private int diggCount;
    private int commentCount;
    private int playCount;
    private int shareCount;

    /**
     * The like ("digg") count.
     */
    public int getDigCount() {
        // Reads diggCount, written by setDiggCount; the getter is spelled differently from the
        // setter.
        return this.diggCount;
    }

    public int getPlayCount() {
        return this.playCount;
    }

    public int getShareCount() {
        return this.shareCount;
    }

    public void setDiggCount(int diggCount) {
        this.diggCount = diggCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setPlayCount(int playCount) {
        this.playCount = playCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }
}
