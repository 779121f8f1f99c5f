/*
 * Holds another public int constant named DEFAULT, also fixed at zero.
 */
package app.ui;

public final class ConstantsSecond {
    public static final int DEFAULT = 0;
}
