/*
 * Declares one int constant, DEFAULT_VALUE, set to 0.
 */
package app.ui;

public final class ZeroValuesB {
    public static final int DEFAULT_VALUE = 0;
}
