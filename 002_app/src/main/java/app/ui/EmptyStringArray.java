/*
 * Shared zero-length String array that can be reused wherever an empty result is needed.
 */
package app.ui;

public final class EmptyStringArray {
    public static final String[] EMPTY = new String[0];
}
