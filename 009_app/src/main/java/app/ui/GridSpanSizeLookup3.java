/*
 * Tells a grid how many columns each sticker-grid item spans, chosen by the adapter's view type at
 * that position.
 */
package app.ui;

public final class GridSpanSizeLookup3 extends SpanSizeLookupBase {

    public final StickerGridAdapter adapter;
    public final int spanCount;

    public GridSpanSizeLookup3(StickerGridAdapter adapter, int spanCount) {
        this.adapter = adapter;
        this.spanCount = spanCount;
    }

    @Override
    public final int getSpanSize(int position) {
        // Types 6 and 12 take a single column. Every other type, listed or not, fills the whole
        // row, for example three columns when spanCount is 3.
        switch (adapter.getItemViewType(position)) {
            case 6:
            case 12:
                return 1;
            case 0:
                return spanCount;
            case 3:
            case 4:
            case 5:
            case 7:
            case 14:
            case 15:
                return spanCount;
            default:
                return spanCount;
        }
    }
}
