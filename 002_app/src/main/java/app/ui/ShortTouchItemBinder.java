/*
 * Declares a single binding step that takes a short touch model and its touch callback.
 */
package app.ui;

public interface ShortTouchItemBinder {
    void bind(ShortTouchModel model, TouchEventCallback callback);
}
