/*
 * Second shared singleton ScheduledTask whose toggle callback also ignores its value.
 */
package app.ui;

public final class SilentBoolCallbackAlt implements ScheduledTask {
    public static final SilentBoolCallbackAlt INSTANCE = new SilentBoolCallbackAlt();

    @Override
    public final void onToggle(boolean v) {
    }
}
