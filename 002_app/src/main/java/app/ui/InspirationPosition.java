/*
 * Immutable start and end index pair. The constructor takes start first.
 */
package app.ui;

public final class InspirationPosition {
    public final int end;
    public final int start;

    public InspirationPosition(int i, int i2) {
        this.start = i;
        this.end = i2;
    }
}
