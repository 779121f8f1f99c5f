/*
 * Holds a mutable static display mode name that starts as "normal".
 */
package app.ui;

public final class DisplayModes {
    public static String defaultMode = "normal";
}
