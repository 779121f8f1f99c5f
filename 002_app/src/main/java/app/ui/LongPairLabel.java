/*
 * Immutable holder for two nullable Long values and a text label; any of the three may be null.
 */
package app.ui;

public final class LongPairLabel {
    public final Long first;
    public final Long second;
    public final String label;

    public LongPairLabel(Long first, Long second, String label) {
        this.first = first;
        this.second = second;
        this.label = label;
    }
}
