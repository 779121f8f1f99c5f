/*
 * Immutable wrapper around a single int value.
 */
package app.ui;

public final class IntHolder5 {
    public final int value;

    public IntHolder5(int i) {
        this.value = i;
    }
}
