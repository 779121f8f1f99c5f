/*
 * Maps list positions to view types for span sizing. A position holding a SimilarStickerState
 * returns type 1. Any other item, or a position whose lookup gives null, falls back to the default
 * type passed in at construction.
 */
package app.ui;

public final class ItemViewTypeResolver extends SpanSizeLookupBase {
    public final PowerListView adapter;
    public final int defaultViewType;

    public ItemViewTypeResolver(int defaultViewType, PowerListView adapter) {
        this.adapter = adapter;
        this.defaultViewType = defaultViewType;
        // Enables the base class's cache flag, which is set once and never cleared here.
        super.cacheEnabled = true;
    }

    @Override
    public final int getItemViewType(int position) {
        Object item = ListUtils3.getOrNull(position, this.adapter.getListItems());
        if (item == null) {
            return this.defaultViewType;
        }
        if (item instanceof SimilarStickerState) {
            return 1;
        }
        return this.defaultViewType;
    }
}
