/*
 * Times the whole load for LoadLatencyTracker; it adds nothing to LatencyTimer.
 */
package app.ui;

public final class TotalTimer extends LatencyTimer {
}
