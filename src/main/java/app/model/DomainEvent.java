/*
 * Carries one domain string to subscribers; null is not rejected.
 */
package app.model;

/**
 * EventBus event: the local search domain found by MediaUtils.LinkFetchTask.
 */
public class DomainEvent {
    public String domain;

    public DomainEvent(String domain) {
        this.domain = domain;
    }
}
