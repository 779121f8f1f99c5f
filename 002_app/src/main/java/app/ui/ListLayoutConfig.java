/*
 * Immutable list layout settings (page size, span count, item width, gap and padding) that are
 * fixed when the object is built.
 */
package app.ui;

public final class ListLayoutConfig {
    public final int gap;
    public final int itemWidth;
    public final int padding;
    public final int pageSize;
    public final int spanCount;

    // Each set bit of defaultMask replaces the matching value with its default.
    public ListLayoutConfig(int pageSize, int itemWidth, int gap, int padding, int defaultMask) {
        int resolvedPageSize = (defaultMask & 1) != 0 ? 20 : pageSize;
        // spanCount has no parameter of its own: it is 2 when bit 2 is set and 0 otherwise. For
        // example, mask 5 gives pageSize 20, itemWidth -2, spanCount 0, and keeps the gap and
        // padding that were passed in.
        int resolvedSpanCount = (defaultMask & 2) != 0 ? 2 : 0;
        int resolvedItemWidth = (defaultMask & 4) != 0 ? -2 : itemWidth;
        int resolvedGap = (defaultMask & 8) != 0 ? 0 : gap;
        int resolvedPadding = (defaultMask & 16) != 0 ? 24 : padding;
        this.pageSize = resolvedPageSize;
        this.spanCount = resolvedSpanCount;
        this.itemWidth = resolvedItemWidth;
        this.gap = resolvedGap;
        this.padding = resolvedPadding;
    }
}
