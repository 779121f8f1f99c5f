/*
 * Load-more trigger for the presenter's list. When more pages exist, it shows the adapter's
 * loading state and launches LoadMoreCoroutine in GlobalCoroutineScope on DispatcherHolder's
 * dispatcher. Otherwise it posts a runnable built from the presenter onto the RecyclerView.
 */
package app.ui;

import lambdas.IndexedRunnable;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class LoadMoreAdapterListener implements LoadMoreListener3 {
    public final AutoPickPresenter presenter;

    @Override
    public final void loadMore() {
        AutoPickPresenter current = presenter;
        // The hasMore flag picks the branch. A null adapter only skips the loading state, and a
        // null recyclerView makes the no-more branch do nothing.
        if (current.hasMore) {
            LoadMoreAdapter adapter = current.loadMoreAdapter;
            if (adapter != null) {
                adapter.showLoadMoreLoading();
            }
            AutoPickPresenter target = presenter;
            GlobalCoroutineScope scope = GlobalCoroutineScope.INSTANCE;
            CoroutineDispatcher dispatcher = DispatcherRegistry.dispatcher;
            // Fetch the next page in a coroutine
            CoroutineLaunchers.launch(scope, DispatcherHolder.dispatcher, null, new LoadMoreCoroutine(target, null, false), 2);
        } else {
            RecyclerView view = current.recyclerView;
            if (view != null) {
                HandlerHook.viewPost(view, new IndexedRunnable(current, 9));
                return;
            }
        }
    }

    public LoadMoreAdapterListener(AutoPickPresenter presenter) {
        this.presenter = presenter;
    }
}
