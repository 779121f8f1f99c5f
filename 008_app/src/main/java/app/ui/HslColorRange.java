/*
 * Immutable pairing of an index with hue, saturation and luminance ranges, each given as a pair of
 * integers. The class neither orders nor validates the pairs.
 */
package app.ui;

import kotlin.Pair;

public final class HslColorRange {
    public final int index;
    public final Pair<Integer, Integer> hueRange;
    public final Pair<Integer, Integer> saturationRange;
    public final Pair<Integer, Integer> luminanceRange;

    public HslColorRange(int index, Pair<Integer, Integer> hueRange, Pair<Integer, Integer> saturationRange, Pair<Integer, Integer> luminanceRange) {
        this.index = index;
        this.hueRange = hueRange;
        this.saturationRange = saturationRange;
        this.luminanceRange = luminanceRange;
    }
}
