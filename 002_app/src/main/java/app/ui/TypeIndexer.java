package app.ui;

/**
 * Linkage type indexer
 */
public interface TypeIndexer<T> {
    /**
     * Returns the index of the linked delegate that renders the given model.
     */
    int indexOf(T model);
}
