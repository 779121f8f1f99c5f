/*
 * Holds one int constant, DEFAULT, equal to 0.
 */
package app.ui;

public final class ConstantsB {
    public static final int DEFAULT = 0;
}
