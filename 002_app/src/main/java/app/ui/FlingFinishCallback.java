/*
 * Callback interface with one method, called when a fling finishes.
 */
package app.ui;

public interface FlingFinishCallback {
    void onFlingFinished();
}
