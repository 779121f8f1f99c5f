/*
 * Runs one timer tick of a PlayTracker2 inside a trace span and a service-locator context. A
 * failure is swallowed only if ExceptionFilter accepts it. The context is exited only when
 * entering reported true.
 */
package app.ui;

public final class LogProcessTask extends TracedRunnable {
    public final PlayTracker2 processor;

    public LogProcessTask(PlayTracker2 processor) {
        this.processor = processor;
    }

    @Override
    public void run() {
        TraceLogger.begin("LyraxPlayerLogEventProcesser@7bbb.startTimer$1");
        // The flag records whether enter took effect, so the finally block calls exit only for an
        // enter that succeeded.
        boolean enableTrace = ServiceLocator.enter(bpeaTraceContext);
        try {
            processor.onTimer();
        } catch (Throwable error) {
            if (!ExceptionFilter.isHandled(error)) {
                throw error;
            }
        } finally {
            if (enableTrace) {
                ServiceLocator.exit();
            }
        }
        // Only reached when the tick completed or its failure was handled.
        TraceLogger.end("LyraxPlayerLogEventProcesser@7bbb.startTimer$1");
    }
}
