/*
 * Relays adapter data-change callbacks: each of the five overridden notifications is passed, with
 * the same arguments, to the dataObservers of the wrapped adapter, so anything observing that
 * adapter sees the same events.
 */
package app.ui;

public final class AdapterObserverForwarder extends AdapterDataObserver {

    public final PagingFeedAdapter adapter;

    /**
     * Takes a FeedDrawerAdapter and stores it as a PagingFeedAdapter, whose dataObservers field is
     * what every callback below calls into.
     */
    public AdapterObserverForwarder(FeedDrawerAdapter feedDrawerAdapter) {
        this.adapter = feedDrawerAdapter;
    }

    @Override
    public final void onChanged() {
        this.adapter.dataObservers.notifyChanged();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        this.adapter.dataObservers.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        this.adapter.dataObservers.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        this.adapter.dataObservers.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        this.adapter.dataObservers.notifyItemRangeMoved(fromPosition, toPosition);
    }
}
