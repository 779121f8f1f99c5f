/*
 * Wraps one int fixed at construction.
 */
package app.ui;

public final class IntValueHolder {
    public final int value;

    public IntValueHolder(int i) {
        this.value = i;
    }
}
