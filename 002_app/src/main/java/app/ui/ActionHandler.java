/*
 * Callback with a single onAction method that takes no arguments and returns nothing.
 */
package app.ui;

public interface ActionHandler {
    void onAction();
}
