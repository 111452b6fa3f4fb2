/*
 * Holds one user's id, country and counters for downloads, points, chances, invites and days, plus
 * two day strings and the chance limit and frequency. The two constructors either fill most fields
 * at once or leave every field at its default, and the setters then change one field at a time; no
 * method checks ranges or ties one field to another.
 */
package com.zenmeto.tiktokdownloader.model;

public class UserModel {
    private String  userId;
    private String  userCountry;
    private int downloadCount;
    private int userPoint;
    private int userChance;
    private int userInviteNum;
    private int userNewInviteNum;

    /**
     * These day-tracking fields are only stored here; nothing in this class compares yesterday
     * with today.
     */
    private int dayCount;
    private String yesterday;
    private String today;
    private int chanceFrequency;
    private int chanceLimit;
    /**
     * Kept as an int flag rather than a boolean; the full constructor does not set it, so it stays
     * 0 until setInvited is called.
     */
    private int isInvited;

    /**
     * Takes chanceLimit before chanceFrequency, the reverse of their declaration order, so
     * positional callers must pass them in this order; isInvited is left at 0.
     */
    public UserModel(String userId, String userCountry, int downloadCount, int userPoint, int userChance, int userInviteNum, int userNewInviteNum, int dayCount, String yesterday, String today, int chanceLimit, int chanceFrequency) {
        this.userId = userId;
        this.userCountry = userCountry;
        this.downloadCount = downloadCount;
        this.userPoint = userPoint;
        this.userChance = userChance;
        this.userInviteNum = userInviteNum;
        this.userNewInviteNum = userNewInviteNum;
        this.dayCount = dayCount;
        this.yesterday = yesterday;
        this.today = today;
        this.chanceLimit = chanceLimit;
        this.chanceFrequency = chanceFrequency;
    }

    /**
     * Leaves every int at 0 and the four String fields null, for callers that fill the object
     * through the setters.
     */
    public UserModel() {
    }

    public int getChanceFrequency() {
        return this.chanceFrequency;
    }

    public int getChanceLimit() {
        return this.chanceLimit;
    }

    public int getDayCount() {
        return this.dayCount;
    }

    public int getDownloadCount() {
        return this.downloadCount;
    }

    public String getToday() {
        return this.today;
    }

    public int getUserChance() {
        return this.userChance;
    }

    public String getUserCountry() {
        return this.userCountry;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getUserInviteNum() {
        return this.userInviteNum;
    }

    public int getUserNewInviteNum() {
        return this.userNewInviteNum;
    }

    public int getUserPoint() {
        return this.userPoint;
    }

    public String getYesterday() {
        return this.yesterday;
    }

    /**
     * Returns the raw int flag, so callers decide which values count as invited.
     */
    public int isInvited() {
        return isInvited;
    }

    public void setChanceFrequency(int chanceFrequency) {
        this.chanceFrequency = chanceFrequency;
    }

    public void setChanceLimit(int chanceLimit) {
        this.chanceLimit = chanceLimit;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    public void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    public void setInvited(int isInvited) {
        this.isInvited = isInvited;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public void setUserChance(int userChance) {
        this.userChance = userChance;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserInviteNum(int userInviteNum) {
        this.userInviteNum = userInviteNum;
    }

    public void setUserNewInviteNum(int userNewInviteNum) {
        this.userNewInviteNum = userNewInviteNum;
    }

    public void setUserPoint(int userPoint) {
        this.userPoint = userPoint;
    }

    public void setYesterday(String yesterday) {
        this.yesterday = yesterday;
    }
}
