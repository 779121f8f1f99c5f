/*
 * Marker interface for navigation targets, which the edit navigation handler tells apart by their
 * runtime type.
 */
package app.ui;

public interface NavigationState {
}
