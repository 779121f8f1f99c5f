/*
 * Interface for objects that supply an event name to ExploreIdleEventDispatcher.
 */
package app.ui;

public interface ExploreEventSource {
    String getEventName();
}
