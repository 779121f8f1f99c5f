/*
 * Immutable settings: a label, an integer rank and three float values called weight, offset and
 * scale.
 */
package app.ui;

public final class ThresholdConfig2 {
    public final float weight;
    public final float offset;
    public final float scale;
    public final String label;
    public final int rank;

    /**
     * Label and rank come first, then the three floats in the order weight, offset, scale.
     */
    public ThresholdConfig2(String label, int rank, float weight, float offset, float scale) {
        this.label = label;
        this.rank = rank;
        this.weight = weight;
        this.offset = offset;
        this.scale = scale;

    }
}
