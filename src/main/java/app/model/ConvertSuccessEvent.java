/*
 * Carries one flag telling subscribers whether the conversion succeeded.
 */
package app.model;

/**
 * EventBus event: a video was converted to MP3.
 */
public class ConvertSuccessEvent {
    public boolean success;

    public ConvertSuccessEvent(boolean success) {
        this.success = success;
    }
}
