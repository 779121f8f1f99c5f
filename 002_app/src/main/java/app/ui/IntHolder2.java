/*
 * Immutable wrapper around a single int value, set once.
 */
package app.ui;

public final class IntHolder2 {
    public final int value;

    public IntHolder2(int value) {
        this.value = value;
    }
}
