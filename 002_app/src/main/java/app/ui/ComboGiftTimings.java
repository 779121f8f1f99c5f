/*
 * Holds one static GiftStatsTracker shared by the load and bitmap callbacks.
 */
package app.ui;

public final class ComboGiftTimings {
    public static final GiftStatsTracker tracker = new GiftStatsTracker();
}
