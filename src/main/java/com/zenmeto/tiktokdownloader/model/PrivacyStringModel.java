/*
 * Holds one title and one description for reading. Nothing in the class sets them, so both start
 * null.
 */
package com.zenmeto.tiktokdownloader.model;

/**
 * One heading and paragraph of the privacy text (R.raw.privacy).
 */
public class PrivacyStringModel {
    private String title;
    private String description;

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }
}
