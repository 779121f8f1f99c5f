/*
 * Holds a single int constant whose value is zero.
 */
package app.ui;

public final class ZeroIntConstantsB {
    public static final int VALUE = 0;
}
