/*
 * Keeps one ExposureRecord2 in a static field shared by all callers.
 */
package app.ui;

public final class ExposureStatsHolder {
    public static final ExposureRecord2 stats = new ExposureRecord2();
}
