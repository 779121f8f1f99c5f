/*
 * Holds a single shared integer constant whose value is zero.
 */
package app.ui;

public final class LocationConstants {

    public static final int DEFAULT_CODE = 0;
}
