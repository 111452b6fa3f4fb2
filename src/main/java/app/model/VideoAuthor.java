/*
 * Bean for a video's author, filled through setters; only uniqueId, nickname and the thumbnail
 * avatar can be read back.
 */
package app.model;

/**
 * The author of a video.
 */
public class VideoAuthor {
    /**
     * uid, secUid and uniqueId are separate identifiers, each kept as given; getUniqueId returns
     * only uniqueId.
     */
    private String uid;
    private String uniqueId;
    private String nickname;
    private String secUid;
    private boolean verified;
    /**
     * Three avatar sizes are stored, but getAvatarUrl always returns the thumbnail, so a null
     * avatarThumb gives null even when the larger sizes are set.
     */
    private String avatarThumb;
    private String avatarMedium;
    private String avatarLarger;

    public String getUniqueId() {
        return this.uniqueId;
    }

    public String getNickname() {
        return this.nickname;
    }

    /**
     * The thumbnail avatar, shown in the list rows.
     */
    public String getAvatarUrl() {
        return this.avatarThumb;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSecUid(String secUid) {
        this.secUid = secUid;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public void setAvatarThumb(String avatarThumb) {
        this.avatarThumb = avatarThumb;
    }

    public void setAvatarMedium(String avatarMedium) {
        this.avatarMedium = avatarMedium;
    }

    public void setAvatarLarger(String avatarLarger) {
        this.avatarLarger = avatarLarger;
    }
}
