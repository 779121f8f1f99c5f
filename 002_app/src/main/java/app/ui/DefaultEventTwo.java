/*
 * Single shared instance of an AnalyticsEvent4 subtype with no fields.
 */
package app.ui;

public final class DefaultEventTwo extends AnalyticsEvent4 {
    public static final DefaultEventTwo INSTANCE = new DefaultEventTwo();
}
