package app.model;

/**
 * EventBus event: show the how-to guide.
 */
public class GuideEvent {
}
