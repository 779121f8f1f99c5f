/*
 * Shared singleton task whose onBoolChanged ignores the flag it receives.
 */
package app.ui;

public final class SilentBoolListenerB implements ScheduledTask {
    public static final SilentBoolListenerB INSTANCE = new SilentBoolListenerB();

    @Override
    public final void onBoolChanged(boolean flag) {
    }
}
