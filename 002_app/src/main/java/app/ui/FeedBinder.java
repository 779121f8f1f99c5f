/*
 * Wires a feed RecyclerView to its adapter and a TabFeedViewModel. bind first fills the adapter's
 * holder arguments, then attaches the adapter, layout manager, a scroll listener and an optional
 * decoration. It then moves the adapter's six observers from any previously bound paging model to
 * this view model, subscribes to the click and event subjects, loads data when needed and adds
 * observers for the footer and feed state. layoutManager and itemDecoration are set after
 * construction, as FeedBinderBuilder does, and must be in place before bind, which reads them.
 */
package app.ui;

import Y.DispatchConsumer;
import Y.HistoryScrollListener;
import Y.LiveFeedConsumer;
import Y.ObserverCallback;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.core.paging.viewmodel.PagingViewModel;
import com.bytedance.android.livesdk.feed.viewmodel.TabFeedViewModel;

public final class FeedBinder {
    public final FeedDrawerAdapter adapter;
    public final TabFeedViewModel viewModel;
    public final RecyclerView mRecyclerView;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set by the builder after construction; bind hands it to the RecyclerView unchanged.
     */
    public RecyclerView.LayoutManager layoutManager;
    public FeedCallback4 callback;
    public ItemDecoration itemDecoration;
    public String pageTag;

    public FeedBinder(LifecycleOwner lifecycleOwner, FeedDrawerAdapter feedDrawerAdapter, RecyclerView recyclerView, TabFeedViewModel tabFeedViewModel) {
        this.lifecycleOwner = lifecycleOwner;
        this.adapter = feedDrawerAdapter;
        this.mRecyclerView = recyclerView;
        this.viewModel = tabFeedViewModel;
    }

    public final void bind() {
        final FeedDrawerAdapter adapter = this.adapter;
        final String scene = "live";
        // Packs the scene tag "live" together with the adapter's own subjects and pending flag
        // into one array on the adapter, and does so before the adapter is attached to the
        // RecyclerView.
        adapter.holderArgs = new Object[]{
                scene,
                adapter.itemClickSubject,
                adapter.eventSubject,
                adapter.commandSubject,
                adapter.loadingSubject,
                adapter.errorSubject,
                adapter.pendingFlag};
        this.mRecyclerView.setAdapter(this.adapter);
        // A null layoutManager leaves the RecyclerView unable to lay out any items.
        this.mRecyclerView.setLayoutManager(this.layoutManager);
        this.mRecyclerView.addOnScrollListener(new HistoryScrollListener(this, 8));
        ItemDecoration itemDecoration = this.itemDecoration;
        if (itemDecoration != null) {
            this.mRecyclerView.addItemDecoration(itemDecoration);
        }
        final PagingFeedAdapter adapter2 = this.adapter;
        final PagingViewModel searchModel = this.viewModel;
        // All six observers are detached from a previously bound paging model first, so the
        // adapter stops getting its updates; binding twice to the same model removes the observers
        // and then adds the same ones back.
        PagingViewModel oldModel = adapter2.pagingModel;
        if (oldModel != null) {
            oldModel.pagingResult.removeObserver(adapter2.loadingObserver);
            oldModel.refreshState.removeObserver(adapter2.errorObserver);
            oldModel.emptyState.removeObserver(adapter2.emptyObserver);
            oldModel.isLoading.removeObserver(adapter2.refreshObserver);
            oldModel.hasError.removeObserver(adapter2.retryObserver);
            oldModel.pageIndex.removeObserver(adapter2.moreObserver);
        }
        // observeForever is not tied to any lifecycle, so these observers stay registered until a
        // later bind removes them from this model.
        adapter2.pagingModel = searchModel;
        if (searchModel != null) {
            searchModel.pagingResult.observeForever(adapter2.loadingObserver);
            searchModel.refreshState.observeForever(adapter2.errorObserver);
            searchModel.emptyState.observeForever(adapter2.emptyObserver);
            searchModel.isLoading.observeForever(adapter2.refreshObserver);
            searchModel.hasError.observeForever(adapter2.retryObserver);
            searchModel.pageIndex.observeForever(adapter2.moreObserver);
        }
        this.adapter.itemClickSubject.LJJZ(new DispatchConsumer(this, 29), new LiveFeedConsumer(3));
        this.adapter.eventSubject.LJJZ(new DispatchConsumer(this, 30), new LiveFeedConsumer(4));
        // Loading starts here only when the view model reports needsLoad, so binding a view model
        // that has already loaded does not start a second load.
        if (this.viewModel.needsLoad) {
            this.viewModel.loadData();
        }
        this.viewModel.feedPresenter.bindLifecycle(this.lifecycleOwner);
        // statusFooterEnabled is observed with no lifecycle, while feedState is observed through
        // lifecycleOwner and stops delivering once that owner is destroyed.
        this.viewModel.statusFooterEnabled.observeForever(new ObserverCallback(this, 47));
        this.viewModel.feedState.observe(this.lifecycleOwner, new ObserverCallback(this, 48));
    }
}
