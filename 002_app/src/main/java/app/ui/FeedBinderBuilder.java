/*
 * Collects the parts of a FeedBinder and checks them in build. The defaults are a span count of 2
 * and a two-span StaggeredGridLayoutManager. build requires recyclerView, adapter, viewModel and
 * lifecycleOwner, copies the optional pieces across, and passes spanCount on only to a staggered
 * grid.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class FeedBinderBuilder {
    public RecyclerView recyclerView;
    public FeedDrawerAdapter adapter;
    public TabFeedViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public FeedCallback4 callback;
    public int spanCount;
    public String pageTag;
    public RecyclerView.LayoutManager layoutManager;
    public ItemDecoration itemDecoration;

    public FeedBinderBuilder() {
        this.spanCount = 2;
        // Arguments 2 and 1 are the span count and the vertical orientation constant.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
        layoutManager.LJJIL(0);
        this.layoutManager = layoutManager;
    }

    public final FeedBinder build() {
        if (this.recyclerView == null) {
            throw new IllegalStateException("recyclerView must not be null");
        }
        // The animator is cleared before the remaining checks, so a build that then throws because
        // the adapter is missing has already removed the RecyclerView's item animator.
        this.recyclerView.setItemAnimator(null);
        if (this.adapter == null) {
            throw new IllegalStateException("adapter must not be null");
        }
        if (this.viewModel == null) {
            throw new IllegalStateException("viewModel must not be null");
        }
        if (this.lifecycleOwner == null) {
            throw new IllegalStateException("lifecycleOwner must not be null");
        }
        final FeedBinder feedBinder = new FeedBinder(this.lifecycleOwner, this.adapter, this.recyclerView, this.viewModel);
        feedBinder.layoutManager = this.layoutManager;
        final RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // spanCount is passed on only when the layout manager is a StaggeredGridLayoutManager; for
        // any other type it is ignored.
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager)layoutManager).LJJJ(this.spanCount);
        }
        feedBinder.callback = this.callback;
        feedBinder.itemDecoration = this.itemDecoration;
        feedBinder.pageTag = this.pageTag;
        return feedBinder;
    }

}
