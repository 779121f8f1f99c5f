/*
 * Abstract sheet callback with a slide hook and an integer state-change hook.
 */
package app.ui;

public abstract class BottomSheetCallbackBase2 {
    public abstract void onSlide();
    public abstract void onStateChanged(int newState);
}
