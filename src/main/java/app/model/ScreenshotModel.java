/*
 * Any of the three URLs stays null when a cell has fewer shots.
 */
package app.model;

/**
 * Up to three screenshot URLs shown side by side in one cell.
 */
public class ScreenshotModel {
    public String url1, url2, url3;
}
