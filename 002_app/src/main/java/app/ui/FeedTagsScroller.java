/*
 * Sets up the container shift for a recycler view. It converts 64 dp to whole pixels as the
 * largest upward shift, then attaches a FeedScrollListener that reads this object's fields.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class FeedTagsScroller {
    public final ViewGroup container;
    public final RecyclerView recyclerView;
    public final FeedScrollListener scrollListener;
    public final int offsetPx;
    /**
     * Optional end-of-list callback run by FeedScrollListener; when it is null nothing runs.
     */
    public LambdaBase onEndReached;

    public FeedTagsScroller(ViewGroup gameContainer, GiftRecyclerView rv) {
        this.container = gameContainer;
        this.recyclerView = rv;
        offsetPx = (int) ResourceUtils.dpToPx(64.0f);
        scrollListener = new FeedScrollListener(this);
        rv.addOnLayoutChangeListener(new FeedTagsLayoutListener(this));
        recyclerView.addOnScrollListener(scrollListener);
    }
}
