/*
 * Holds a single public int constant equal to zero.
 */
package app.ui;

public final class ZeroConstants3 {

    public static final int ZERO = 0;
}
