/*
 * Task that makes the activity of the coordinator's navigation scene handle a back press and then
 * runs the given callback, all inside a trace section whose handled throwables are dropped.
 */
package app.ui;

public final class CoordinatePopCountRunnable implements Runnable {
    public final NavigationCoordinator coordinator;
    public final Runnable callback;

    public CoordinatePopCountRunnable(NavigationCoordinator navigationCoordinator, Runnable runnable) {
        this.coordinator = navigationCoordinator;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CoordinatePopCountOperation@e739.execute$1");
        try {
            // The callback on the next line runs only if this back press returns without throwing.
            this.coordinator.manager.getNavigationScene().requireActivity().onBackPressed();
            this.callback.run();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoordinatePopCountOperation@e739.execute$1");
    }
}
