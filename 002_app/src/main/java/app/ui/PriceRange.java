/*
 * Immutable holder of a text label with optional min and max bounds; the no-argument constructor
 * leaves all three null.
 */
package app.ui;

public final class PriceRange {
    public final String text;
    public final Integer min;
    public final Integer max;

    public PriceRange() {
        this(null, null, null);
    }

    public PriceRange(String text, Integer min, Integer max) {
        this.text = text;
        this.min = min;
        this.max = max;
    }
}
