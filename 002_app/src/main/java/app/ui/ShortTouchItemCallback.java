/*
 * Declares a single callback, onTouchItem, that receives a PreviewState.
 */
package app.ui;

public interface ShortTouchItemCallback {
    void onTouchItem(PreviewState state);
}
