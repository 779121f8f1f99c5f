/*
 * A mutable pair of integers, start and end, both zero after construction.
 */
package app.ui;

public final class IntRange3 {
    public int start;
    public int end;

    public IntRange3() {
    }
}
