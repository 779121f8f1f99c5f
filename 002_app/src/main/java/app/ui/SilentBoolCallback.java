/*
 * Shared singleton ScheduledTask whose toggle callback ignores its boolean.
 */
package app.ui;

public final class SilentBoolCallback implements ScheduledTask {
    public static final SilentBoolCallback INSTANCE = new SilentBoolCallback();

    @Override
    public final void onToggle(boolean v) {
    }
}
