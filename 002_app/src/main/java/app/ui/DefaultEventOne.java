/*
 * Single shared instance of an AnalyticsEvent4 subtype with no fields.
 */
package app.ui;

public final class DefaultEventOne extends AnalyticsEvent4 {
    public static final DefaultEventOne INSTANCE = new DefaultEventOne();
}
