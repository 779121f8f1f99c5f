/*
 * Times the currency-query step for LoadLatencyTracker; it adds nothing to LatencyTimer.
 */
package app.ui;

public final class CurrencyQueryTimer extends LatencyTimer {
}
