package app.ui;

/**
 * SeriesFeedEvent carrying a single immutable boolean fixed at construction.
 */
public final class BoolEvent2 implements SeriesFeedEvent {

    public final boolean value;

    public BoolEvent2(boolean value) {
        this.value = value;
    }
}
