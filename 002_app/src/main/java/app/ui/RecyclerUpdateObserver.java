/*
 * Forwards each item range event to the adapter's matching notify call without changing, checking
 * or batching its arguments.
 */
package app.ui;

public final class RecyclerUpdateObserver implements ItemRangeCallback {
    public final ItemCountAdapter adapter;

    public RecyclerUpdateObserver(ItemCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRangeInserted(int position, int itemCount) {
        adapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // The adapter's data must already reflect the move when this is called.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int position, int itemCount) {
        adapter.notifyItemRangeRemoved(position, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int position, int itemCount, Object payload) {
        // payload reaches the adapter unchanged, including null.
        adapter.notifyItemRangeChanged(position, itemCount, payload);
    }
}
