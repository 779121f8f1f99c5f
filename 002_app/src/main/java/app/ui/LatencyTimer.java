/*
 * Base stopwatch: start() records the start time, and getElapsedTime() stores and returns the time
 * since then. A start time of zero means start() was never called.
 */
package app.ui;

public class LatencyTimer {
    public long startTime;
    public long elapsed;


    public final Long getElapsedTime() {
        // Without start(), an error is logged and null is returned, and elapsed keeps its earlier
        // value.
        if (startTime == 0) {
            ErrorLogger.error("LatencyTracking " + getClass().getSimpleName() + " invalid. The field startTime is not initialized");
            return null;
        }
        // For example, a start at 1000 and a read at 1250 store and return 250; each read measures
        // from the same start time.
        long elapsed = Clock.now() - startTime;
        this.elapsed = elapsed;
        return elapsed;
    }

    public final void start() {
        startTime = Clock.now();
    }
}
