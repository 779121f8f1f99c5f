/*
 * Update callback that ignores both the start and the stop of any refresh trigger.
 */
package app.ui;

public final class NoOpLabelUpdateCallback implements LabelUpdateCallback {

    public static final NoOpLabelUpdateCallback INSTANCE = new NoOpLabelUpdateCallback();

    @Override
    public final void onStart(LabelRefreshTrigger bx) {}

    @Override
    public final void onStop(LabelRefreshTrigger bx) {}
}
