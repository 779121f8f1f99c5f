/*
 * Holds one shared integer constant, DEFAULT_VALUE, set to zero.
 */
package app.ui;

public final class IMConstants {

    public static final int DEFAULT_VALUE = 0;
}
