/*
 * Pairs an entry name with a flag that is true for a directory and false for a file.
 */
package app.model;

/**
 * One entry of the folder picker: a file or directory name.
 */
public class FolderItem {
    public String name;
    public boolean directory;

    public FolderItem(String name, boolean directory) {
        this.name = name;
        this.directory = directory;
    }
}
