/*
 * Immutable pair of ints; equals returns true only for another IntPair3 whose x and y both match.
 */
package app.ui;

public final class IntPair3 {
    public final int x;
    public final int y;

    public IntPair3(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof IntPair3)) return false;
        int thisX = this.x;
        IntPair3 otherPair = (IntPair3) other;
        if (thisX != otherPair.x) return false;
        return this.y == otherPair.y;
    }
}
