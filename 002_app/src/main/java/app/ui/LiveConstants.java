/*
 * Holds a single integer constant, NONE, whose value is zero.
 */
package app.ui;

public final class LiveConstants {

    public static final int NONE = 0;
}
