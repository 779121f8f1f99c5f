/*
 * Declares an event that exposes a type string and an untyped payload object.
 */
package app.ui;

public interface TypedEvent {
    String getEventType();
    Object getPayload();
}
