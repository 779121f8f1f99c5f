/*
 * Callback with a single execute method that takes nothing and returns nothing.
 */
package app.ui;

public interface VoidCallbackA {
    void execute();
}
