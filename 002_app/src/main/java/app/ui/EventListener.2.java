/*
 * A callback interface with one method that receives an Event object.
 */
package app.ui;

public interface EventListener {
    void onEvent(Event event);
}
