/*
 * Passes each item range event straight to the adapter's matching notify method; nothing is
 * stored, validated or batched.
 */
package app.ui;

public final class RecyclerUpdateForwarder implements ItemRangeCallback {
    public final ItemCountAdapter adapter;

    public RecyclerUpdateForwarder(ItemCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRangeInserted(int position, int itemCount) {
        adapter.notifyItemRangeInserted(position, itemCount);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        // Both positions go through unchanged, so the adapter's data must already reflect the
        // move.
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int position, int itemCount) {
        adapter.notifyItemRangeRemoved(position, itemCount);
    }

    @Override
    public final void onItemRangeChanged(int position, int itemCount, Object payload) {
        // payload is passed through as given, including null.
        adapter.notifyItemRangeChanged(position, itemCount, payload);
    }
}
