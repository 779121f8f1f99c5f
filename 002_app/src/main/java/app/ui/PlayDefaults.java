/*
 * Holds one shared default code constant, zero.
 */
package app.ui;

public final class PlayDefaults {
    public static final int DEFAULT_CODE = 0;
}
