/*
 * Single shared instance of an AnalyticsEvent4 subtype with no fields.
 */
package app.ui;

public final class DefaultEventFour extends AnalyticsEvent4 {
    public static final DefaultEventFour INSTANCE = new DefaultEventFour();
}
