/*
 * Holds one integer constant, DEFAULT_VALUE, which is 0.
 */
package app.ui;

public final class CollabConstants {
    public static final int DEFAULT_VALUE = 0;
}
