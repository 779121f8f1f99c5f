/*
 * Holds the int constant ZERO, equal to 0, as a shared named value.
 */
package app.ui;

public final class ZeroConstant {
    public static final int ZERO = 0;
}
