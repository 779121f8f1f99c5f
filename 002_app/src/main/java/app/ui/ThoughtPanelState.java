/*
 * Marker interface for panel states; the empty, error and loading states implement it.
 */
package app.ui;

public interface ThoughtPanelState {
}
