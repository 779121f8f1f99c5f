/*
 * Immutable wrapper for a single integer size value.
 */
package app.ui;

public final class SizeValue {
    public final int value;

    public SizeValue(int value) {
        this.value = value;
    }
}
