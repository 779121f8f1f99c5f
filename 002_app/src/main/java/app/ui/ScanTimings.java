/*
 * Mutable holder of four long durations for scan, query, convert and location phases.
 */
package app.ui;

public final class ScanTimings {
   public long scanDurationMs;
   public long queryDurationMs;
   public long convertDurationMs;
   public long locationDurationMs;
}
