package app.ui;

/**
 * Marker interface with no methods, implemented by the series feed event classes here.
 */
public interface SeriesFeedEvent {
}
