/*
 * Callback contract for host resume and pause, plus a query on whether to intercept.
 */
package app.ui;

public interface PhotoLifecycleListener {
    void onHostResume();
    void onHostPause();
    boolean shouldIntercept();
}
