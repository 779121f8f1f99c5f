/*
 * Defines a single int constant, NONE, with the value 0.
 */
package app.ui;

public final class ReplayConstants {

    public static final int NONE = 0;
}
