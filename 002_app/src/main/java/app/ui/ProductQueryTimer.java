/*
 * Times the product-details query step for LoadLatencyTracker; it adds nothing to LatencyTimer.
 */
package app.ui;

public final class ProductQueryTimer extends LatencyTimer {
}
