/*
 * Holds a single int constant, NONE, equal to zero.
 */
package app.ui;

public final class LinkConstants {
    public static final int NONE = 0;

}
