/*
 * Holds a single int constant whose value is zero.
 */
package app.ui;

public final class ZeroIntConstantsA {
    public static final int VALUE = 0;
}
