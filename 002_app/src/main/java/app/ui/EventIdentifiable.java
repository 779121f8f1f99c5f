/*
 * Declares a single getter returning an event id string.
 */
package app.ui;

public interface EventIdentifiable {
    String getEventId();
}
