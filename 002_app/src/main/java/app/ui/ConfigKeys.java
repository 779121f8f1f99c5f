/*
 * Holds four public, mutable static String slots, which stay null until some code assigns them.
 */
package app.ui;

public final class ConfigKeys {
    public static String PRIMARY_KEY;
    public static String SECONDARY_KEY;
    public static String TERTIARY_KEY;
    public static String QUATERNARY_KEY;
}
