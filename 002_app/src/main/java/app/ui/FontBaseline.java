/*
 * Immutable value holding a font's ascent and descent, measured at a fixed reference text size, so
 * callers can scale them to any size.
 */
package app.ui;

public final class FontBaseline {
    public final float ascent;
    public final float descent;
    /**
     * Always 100, matching the size FontMetricsCache measures at; heights scale by fontSize / 100.
     */
    public final float baseFontSizePx;

    public FontBaseline(final float ascent, final float descent) {
        this.ascent = ascent;
        this.descent = descent;
        this.baseFontSizePx = 100.0f;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontBaseline)) {
            return false;
        }
        FontBaseline that = (FontBaseline) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which agrees
        // with floatToIntBits in hashCode.
        if (Float.compare(ascent, that.ascent) != 0) {
            return false;
        }
        if (Float.compare(descent, that.descent) != 0) {
            return false;
        }
        return Float.compare(baseFontSizePx, that.baseFontSizePx) == 0;
    }

    @Override
    public final int hashCode() {
        int ascentHash = Float.floatToIntBits(ascent);
        int descentHash = Float.floatToIntBits(descent);
        return 31 * (descentHash + 31 * ascentHash) + Float.floatToIntBits(baseFontSizePx);
    }

    @Override
    public final String toString() {
        // The printed label is BaseEntry, not the class name.
        return StringBuilderUtils.recycleToString(StringBuilderUtils.obtain().append("BaseEntry(ascent=").append(ascent)
                .append(", descent=").append(descent)
                .append(", baseFontSizePx=").append(baseFontSizePx)
                .append(')'));
    }
}
