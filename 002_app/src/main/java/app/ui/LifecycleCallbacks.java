/*
 * Listener for start and stop notifications; the methods take no arguments.
 */
package app.ui;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
