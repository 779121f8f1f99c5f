/*
 * Links one item class to a set of delegates in the adapter's linker, pairing every delegate with
 * the same type indexer.
 */
package app.ui;

public final class MultiTypeBinder<T> {

    public final MultiTypeAdapter registry;
    public final Class<? extends T> itemClass;
    public AddDelegateBase<T, ?>[] delegates;

    public MultiTypeBinder(MultiTypeAdapter adapter, Class<? extends T> itemClass) {
        this.itemClass = itemClass;
        this.registry = adapter;
    }

    @SuppressWarnings("unchecked")
    public final void register(TypeIndexer<T> indexer) {
        // delegates must be assigned before register is called, because the loop reads the array
        // directly.
        for (AddDelegateBase z : delegates) {
            registry.linker.link(itemClass, z, indexer);
        }
    }
}
