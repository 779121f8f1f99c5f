/*
 * Holds a single boolean fixed at construction and exposed as a final public field.
 */
package app.ui;

public final class FlagHolder24 {
    public final boolean value;

    public FlagHolder24(boolean z) {
        this.value = z;
    }
}
