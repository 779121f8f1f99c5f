/*
 * Holds one int constant, zero, whose value is 0.
 */
package app.ui;

public final class ZeroConstants {
    public static final int zero = 0;
}
