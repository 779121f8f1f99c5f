/*
 * Holds one int constant, DEFAULT_VALUE, set to 0.
 */
package app.ui;

public final class LayoutConstants {
    public static final int DEFAULT_VALUE = 0;
}
