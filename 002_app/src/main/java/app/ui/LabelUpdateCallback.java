/*
 * Callback told when a label refresh trigger starts and when it stops.
 */
package app.ui;

public interface LabelUpdateCallback {
    void onStart(LabelRefreshTrigger bx);

    void onStop(LabelRefreshTrigger bx);
}
