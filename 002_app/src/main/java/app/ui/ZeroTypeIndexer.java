/*
 * Type indexer that returns 0 for every model, including null.
 */
package app.ui;

/**
 * Stub type indexer
 */
public final class ZeroTypeIndexer<T> implements TypeIndexer<T> {
    @Override
    public final int indexOf(T model) {
        return 0;
    }
}
