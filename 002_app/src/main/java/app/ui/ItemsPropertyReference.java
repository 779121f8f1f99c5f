/*
 * Property reference for the items list of an ItemsHolder, shared through the single
 * ITEMS_PROPERTY instance; get casts its argument to ItemsHolder and returns that field.
 */
package app.ui;

public final class ItemsPropertyReference extends PropertyReference {
    public static final ItemsPropertyReference ITEMS_PROPERTY;

    static {
        ITEMS_PROPERTY = new ItemsPropertyReference();
    }

    @Override
    public final Object get(final Object o) {
        return ((ItemsHolder) o).items;
    }

    public ItemsPropertyReference() {
        super(ItemsHolder.class, "items", "getItems()Ljava/util/List;", 0);
    }
}
