/*
 * Grid span rule for GifsAdapter: the footer row fills the whole row, and every other cell takes
 * one span.
 */
package app.ui;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GifSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GifsAdapter adapter;
    public final RecyclerView.LayoutManager layoutManager;

    public GifSpanSizeLookup(GifsAdapter gifsAdapter, RecyclerView.LayoutManager lm) {
        super();
        this.adapter = gifsAdapter;
        this.layoutManager = lm;
    }

    @Override
    public int getSpanSize(int i) {
        GifsAdapter gifsAdapter = this.adapter;
        // The cast holds because GifsAdapter installs this lookup only on a GridLayoutManager;
        // with 3 spans the footer returns 3.
        GridLayoutManager gridLayoutManager = (GridLayoutManager) this.layoutManager;
        // The footer row takes the full width
        return gifsAdapter.getItemViewType(i) == Integer.MIN_VALUE ? gridLayoutManager.getSpanCount() : 1;
    }
}
