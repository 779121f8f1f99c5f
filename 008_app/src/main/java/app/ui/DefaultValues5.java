/*
 * Holds a single integer constant, DEFAULT_VALUE, whose value is zero.
 */
package app.ui;

public final class DefaultValues5 {
    public static final int DEFAULT_VALUE = 0;
}
