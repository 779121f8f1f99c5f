/*
 * Shared task that sets FlagHolder.active to false each time it runs.
 */
package app.ui;

public final class ResetFlagRunnable2 implements ActionTask {
    public static final ResetFlagRunnable2 INSTANCE = new ResetFlagRunnable2();

    @Override
    public final void run() {
        FlagHolder.active = false;
    }
}
