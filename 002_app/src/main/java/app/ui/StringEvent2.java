package app.ui;

/**
 * SeriesFeedEvent carrying a single immutable String fixed at construction.
 */
public final class StringEvent2 implements SeriesFeedEvent {

    public final String value;

    public StringEvent2(String value) {
        this.value = value;
    }
}
