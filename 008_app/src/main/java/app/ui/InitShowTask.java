/*
 * Deferred task that asks the dispatcher to show the controller, but only when the controller's
 * view is attached to a parent, inside a named trace section.
 */
package app.ui;

public final class InitShowTask implements Runnable {
    public final HorizontalViewShowCtrl ctrl;
    public final ShowDispatcher dispatcher;

    public InitShowTask(HorizontalViewShowCtrl ctrl, ShowDispatcher dispatcher) {
        this.ctrl = ctrl;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("HorizontalViewShowCtrlImpl@4f40.init$1");
        try {
            if (this.ctrl.view.getParent() != null) {
                this.dispatcher.show(this.ctrl);
            }
        } catch (Throwable trace) {
            // Throwables the filter accepts are swallowed, and any other is rethrown unchanged.
            if (!ExceptionFilter.shouldIgnore(trace)) {
                throw trace;
            }
        }
        TraceLogger.endSection("HorizontalViewShowCtrlImpl@4f40.init$1");
    }
}
