/*
 * Holds a single public int constant, ZERO, equal to 0.
 */
package app.ui;

public final class DefaultIntConstants {
    public static final int ZERO = 0;
}
