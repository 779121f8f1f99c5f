package app.ui;

/**
 * Stateless LoadAction used through its one shared INSTANCE, so references compare by identity.
 */
public final class EventSingletonB implements LoadAction {
    public static final EventSingletonB INSTANCE = new EventSingletonB();
}
