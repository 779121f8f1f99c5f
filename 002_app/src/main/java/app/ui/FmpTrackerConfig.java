/*
 * Holds a single public int constant, DEFAULT_VALUE, which is set to zero.
 */
package app.ui;

public final class FmpTrackerConfig {
    public static final int DEFAULT_VALUE = 0;
}
