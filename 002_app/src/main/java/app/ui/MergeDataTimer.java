/*
 * Times the merge-data step for LoadLatencyTracker; it adds nothing to LatencyTimer.
 */
package app.ui;

public final class MergeDataTimer extends LatencyTimer {
}
