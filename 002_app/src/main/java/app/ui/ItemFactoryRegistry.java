/*
 * Resolves an item binder for a view type. It looks in a supplied map first, then in the base
 * factory, and falls back to a FallbackItemBinder for type -1 or any failure.
 */
package app.ui;

import java.util.HashMap;

public final class ItemFactoryRegistry extends ItemFactoryBase {
    public ItemFactoryRegistry(HashMap<Integer, AddDelegateBase<?, ?>> factories) {
        super();
        this.factories = factories;
    }

    public final HashMap<Integer, AddDelegateBase<?, ?>> factories;

    @Override
    public AddDelegateBase<?, ?> getFactory(int itemType) {
        try {
            // Type -1 always gets a new FallbackItemBinder without consulting the map.
            if (itemType == -1) {
                return new FallbackItemBinder();
            }
            HashMap map = this.factories;
            Integer key = Integer.valueOf(itemType);
            Object raw = map.get(key);
            AddDelegateBase<?, ?> delegate = (AddDelegateBase<?, ?>) raw;
            // A type that is missing from the map, or mapped to null, is passed to the base class.
            if (delegate == null) {
                delegate = super.getFactory(itemType);
            }
            return delegate;
        } catch (Exception ignored) {
            return new FallbackItemBinder();
        }
    }
}
