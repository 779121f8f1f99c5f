/*
 * Relays item range events to an ItemCountAdapter by calling the matching notify method with the
 * same arguments; it keeps no state and neither checks nor shifts positions.
 */
package app.ui;

public final class RecyclerUpdateCallback implements ItemRangeCallback {
    public final ItemCountAdapter adapter;

    public RecyclerUpdateCallback(ItemCountAdapter itemCountAdapter) {
        this.adapter = itemCountAdapter;
    }

    @Override
    public final void onItemRangeInserted(int position, int size) {
        // size is passed on as the number of items starting at position.
        adapter.notifyItemRangeInserted(position, size);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int startIndex, int count) {
        adapter.notifyItemRangeRemoved(startIndex, count);
    }

    @Override
    public final void onItemRangeChanged(int startIndex, int count, Object payload) {
        adapter.notifyItemRangeChanged(startIndex, count, payload);
    }
}
