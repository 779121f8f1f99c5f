/*
 * Holds one public int constant, DEFAULT, fixed at zero.
 */
package app.ui;

public final class ConstantsFirst {
    public static final int DEFAULT = 0;
}
