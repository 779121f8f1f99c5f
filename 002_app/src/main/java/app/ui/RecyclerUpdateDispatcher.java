/*
 * Forwards insert, move, remove and change events to the adapter's matching notify calls, with
 * arguments unchanged.
 */
package app.ui;

public final class RecyclerUpdateDispatcher implements ItemRangeCallback {
    public final ItemCountAdapter adapter;

    public RecyclerUpdateDispatcher(ItemCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onItemRangeInserted(int position, int count) {
        // Positions must already match the adapter's current item order; nothing here adjusts
        // them.
        adapter.notifyItemRangeInserted(position, count);
    }

    @Override
    public final void onItemMoved(int fromPosition, int toPosition) {
        adapter.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public final void onItemRangeRemoved(int position, int count) {
        adapter.notifyItemRangeRemoved(position, count);
    }

    @Override
    public final void onItemRangeChanged(int position, int count, Object payload) {
        // payload reaches the adapter as given, including null.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
