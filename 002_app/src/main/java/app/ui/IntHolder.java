/*
 * Immutable wrapper around a single int value.
 */
package app.ui;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
