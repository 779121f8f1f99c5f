package app.ui;

/**
 * A mutable int box.
 */
public final class IntHolder3 {
    /**
     * Starts at 0; holders read and write the field directly.
     */
    public int value;
}
