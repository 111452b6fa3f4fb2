/*
 * Mutable row state for LanguageDialogAdapter, which reads name and selected on every bind.
 */
package app.model;

/**
 * One row of a language list: its name and whether it is the chosen one.
 */
public class LanguageItem {
    public String name;
    public boolean selected;

    public LanguageItem(String name, boolean selected) {
        this.name = name;
        this.selected = selected;
    }
}
