/*
 * Shared singleton task whose onBoolChanged ignores the flag it receives.
 */
package app.ui;

public final class SilentBoolListenerA implements ScheduledTask {
    public static final SilentBoolListenerA INSTANCE = new SilentBoolListenerA();

    @Override
    public final void onBoolChanged(boolean flag) {
    }
}
