package app.ui;

/**
 * Wraps a LiveDataHolder3 object.
 */
public final class LiveDataHolderRef<T> {
    public final LiveDataHolder3<T> holder;

    /**
     * Creates a reference to the given holder.
     */
    public LiveDataHolderRef(LiveDataHolder3<T> holder) {
        // Stored as given; a null holder is not rejected.
        this.holder = holder;
    }
}
