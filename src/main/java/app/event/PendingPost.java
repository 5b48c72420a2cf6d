/*
 * Carries one event and the subscription it goes to; queues link posts through next instead of
 * keeping a separate list.
 */
package app.event;

/**
 * One event waiting to be handed to one subscriber. Posts are chained through next while they
 * sit in a queue.
 */
public final class PendingPost {
    public Object event;
    public Object subscription;
    public PendingPost next;

    public PendingPost(Object event, Object subscription) {
        this.event = event;
        this.subscription = subscription;
    }
}
