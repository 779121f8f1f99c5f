/*
 * Immutable wrapper around a single boolean that is set once in the constructor.
 */
package app.ui;

public final class BooleanHolder6 {
    public final boolean value;

    public BooleanHolder6(boolean value) {
        this.value = value;
    }
}
