/*
 * Implements LifecycleHooks with start and stop callbacks that do nothing.
 */
package app.ui;

public final class NoOpLifecycleHooks implements LifecycleHooks {
    @Override // app.ui.LifecycleHooks
    public final void onStart() {
    }

    @Override // app.ui.LifecycleHooks
    public final void onStop() {
    }
}
