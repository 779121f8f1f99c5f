/*
 * Marker interface for feed UI events; it declares no methods.
 */
package app.ui;

public interface ThoughtFeedUiEvent {
}
