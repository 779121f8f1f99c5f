/*
 * Runs the runnable at once on the calling thread and ignores both flags.
 */
package app.ui;

public final class ImmediateDispatcher implements Dispatcher {
    @Override
    public final void dispatch(Runnable r, boolean runnableWeak, boolean callerWeak) {
        r.run();
    }
}
