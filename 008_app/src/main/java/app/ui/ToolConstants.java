/*
 * Holds a single int constant, zero, and no methods.
 */
package app.ui;

public final class ToolConstants {
    public static final int DEFAULT_CODE = 0;
}
