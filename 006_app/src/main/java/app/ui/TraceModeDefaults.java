/*
 * Holds a single integer constant, zero, named as the default mode.
 */
package app.ui;

public final class TraceModeDefaults {
    public static final int DEFAULT_MODE = 0;
}
