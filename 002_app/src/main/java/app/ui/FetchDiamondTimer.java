/*
 * Times the diamond-package fetch step for LoadLatencyTracker; it adds nothing to LatencyTimer.
 */
package app.ui;

public final class FetchDiamondTimer extends LatencyTimer {
}
