/*
 * Declares a pair of start and stop callbacks that take no arguments.
 */
package app.ui;

public interface LifecycleHooks {
    void onStart();

    void onStop();
}
