/*
 * Observer for adapter changes. On every change notification it only asks the wrapped ListTarget
 * for its item count. It ignores the positions and counts passed to each callback, and does not
 * keep the returned count.
 */
package app.ui;

public final class AdapterDataObserver2 extends AdapterDataObserver {
    public AdapterDataObserver2(ListTarget adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Set once in the constructor and queried on each change callback.
     */
    public final ListTarget adapter;

    @Override
    public final void onChanged() {
        adapter.getItemCount();
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        adapter.getItemCount();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        adapter.getItemCount();
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        adapter.getItemCount();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition) {
        adapter.getItemCount();
    }
}
