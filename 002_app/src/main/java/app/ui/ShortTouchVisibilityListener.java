/*
 * Declares the two callbacks, onShow and onHide, for short touch visibility.
 */
package app.ui;

public interface ShortTouchVisibilityListener {
    void onShow();

    void onHide();
}
