/*
 * Listener interface pairing onStart and onStop callbacks, both without arguments.
 */
package app.ui;

public interface LifecycleListener6 {
    void onStart();
    void onStop();
}
