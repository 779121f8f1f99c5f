/*
 * Starts a given load phase on a widget loader as a deferred task, wrapped in trace markers.
 * Exceptions the filter marks as ignorable are swallowed; any others propagate.
 */
package app.ui;

public final class LoadPhaseRunnable implements Runnable {
    public final WidgetLoader2 controller;
    public final LoadPhase phase;

    public LoadPhaseRunnable(WidgetLoader2 controller, LoadPhase phase) {
        this.controller = controller;
        this.phase = phase;
    }

    @Override
    public final void run() {
        TraceLogger.begin("WidgetLoadController@d8f9.tryDelayStartLoadPhase$loadMethod$1$1");
        try {
            this.controller.startLoadPhase(this.phase);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("WidgetLoadController@d8f9.tryDelayStartLoadPhase$loadMethod$1$1");
    }
}
