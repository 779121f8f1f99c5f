/*
 * Single shared instance of an AnalyticsEvent4 subtype with no fields.
 */
package app.ui;

public final class DefaultEventThree extends AnalyticsEvent4 {
    public static final DefaultEventThree INSTANCE = new DefaultEventThree();
}
