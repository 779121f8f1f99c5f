/*
 * Abstract base for navigation events; DecorationEventDispatcher handles its finish and edit-item
 * subtypes.
 */
package app.ui;

public abstract class NavigationEvent {
}
