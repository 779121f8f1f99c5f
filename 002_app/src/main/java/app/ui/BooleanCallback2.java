/*
 * Receives a single boolean state change.
 */
package app.ui;

public interface BooleanCallback2 {
    void onStateChanged(boolean state);
}
