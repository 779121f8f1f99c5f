/*
 * Holds a single compile-time constant, defaultIndex, set to zero.
 */
package app.ui;

public final class PdpDefaults {
    public static final int defaultIndex = 0;
}
