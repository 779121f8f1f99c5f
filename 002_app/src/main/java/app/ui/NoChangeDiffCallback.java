package app.ui;

// Diff callback that treats every item as new and changed.
public final class NoChangeDiffCallback extends DiffCallbackBase {
    /**
     * The int argument is ignored.
     */
    public NoChangeDiffCallback(int i) {
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Since no item ever matches, a diff reports every old item removed and every new one
        // inserted.
        return false;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return false;
    }
}
