package app.ui;

/**
 * Assumes the grid's span count is 5; any other count changes the first row's width.
 */
public final class GridSpanSizeLookup2 extends SpanSizeProvider {
    // The first item spans the whole row of five
    @Override
    public final int getSpanSize(int position) {
        return position == 0 ? 5 : 1;
    }
}
