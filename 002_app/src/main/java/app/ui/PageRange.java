/*
 * Immutable pair of int bounds. The constructor takes start first and end second.
 */
package app.ui;

public final class PageRange {
    public final int end;
    public final int start;

    public PageRange(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
