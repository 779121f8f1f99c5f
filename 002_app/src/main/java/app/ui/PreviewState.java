/*
 * Marker type for the events that the preview view's event flow emits.
 */
package app.ui;

public interface PreviewState {
}
