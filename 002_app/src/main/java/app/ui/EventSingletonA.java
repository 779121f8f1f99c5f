package app.ui;

/**
 * Stateless SeriesFeedEvent used through its one shared INSTANCE, so references compare by
 * identity.
 */
public final class EventSingletonA implements SeriesFeedEvent {
    public static final EventSingletonA INSTANCE = new EventSingletonA();
}
