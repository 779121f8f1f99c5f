/*
 * Shared zero-length int array that can be reused wherever an empty result is needed.
 */
package app.ui;

public final class EmptyIntArray {
    public static final int[] EMPTY = new int[0];
}
