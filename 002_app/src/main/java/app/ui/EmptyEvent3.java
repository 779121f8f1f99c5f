package app.ui;

/**
 * SeriesFeedEvent with no fields; each new instance is distinct.
 */
public final class EmptyEvent3 implements SeriesFeedEvent {
}
