/*
 * Carries a single public link string from the poster to its subscribers.
 */
package app.model;

/**
 * EventBus event: a link taken from the clipboard, to be downloaded.
 */
public class ClipboardLinkEvent {
    public String link;

    public ClipboardLinkEvent(String link) {
        this.link = link;
    }
}
