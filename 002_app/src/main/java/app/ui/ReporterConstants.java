/*
 * Holds one int constant, DEFAULT_VALUE, which is 0.
 */
package app.ui;

public final class ReporterConstants {
    public static final int DEFAULT_VALUE = 0;
}
