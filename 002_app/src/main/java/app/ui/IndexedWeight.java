/*
 * Immutable pair of an integer index and a float weight.
 */
package app.ui;

public final class IndexedWeight {
    public final int index;
    public final float weight;

    public IndexedWeight(int i, float f) {
        this.index = i;
        this.weight = f;
    }
}
