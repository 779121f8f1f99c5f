/*
 * Empty marker interface shared by AvailabilityResult, SkuPending and SkuUnavailable.
 */
package app.ui;

public interface SkuOutcome {
}
