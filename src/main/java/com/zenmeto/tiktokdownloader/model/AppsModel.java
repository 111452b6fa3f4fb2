/*
 * Plain data holder for one entry of an apps list: four strings, a package name and a list of
 * screenshot strings, each read and written through its own getter and setter. Every field starts
 * null.
 */
package com.zenmeto.tiktokdownloader.model;

import java.util.ArrayList;

/**
 * An app of the "more apps" list, a Firestore document of Conf/App/AppsList.
 */
public class AppsModel {
    private String icon;
    private String title;
    private String description;
    private String link;
    private String packageName;
    /**
     * May be null. Nothing here requires it to be non-empty.
     */
    private ArrayList<String> screenshot;

    public AppsModel() {
    }

    public String getIcon() {
        return this.icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the model's own list, so a change made through it also changes this model.
     */
    public ArrayList<String> getScreenshot() {
        return this.screenshot;
    }

    public void setScreenshot(ArrayList<String> screenshot) {
        this.screenshot = screenshot;
    }
}
