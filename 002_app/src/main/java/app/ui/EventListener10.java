/*
 * Listener interface with a single no-argument callback, onEvent.
 */
package app.ui;

public interface EventListener10 {
    void onEvent();
}
