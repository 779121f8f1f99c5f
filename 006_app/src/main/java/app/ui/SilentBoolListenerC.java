/*
 * Shared singleton task whose onBoolChanged ignores the flag it receives.
 */
package app.ui;

public final class SilentBoolListenerC implements ScheduledTask {
    public static final SilentBoolListenerC INSTANCE = new SilentBoolListenerC();

    @Override
    public final void onBoolChanged(boolean flag) {
    }
}
