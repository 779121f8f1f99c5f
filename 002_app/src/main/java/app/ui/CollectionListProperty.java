/*
 * Exposes the collectionList field of a CollectionState as a property reference, reading it by
 * casting the passed object; one shared instance serves all callers.
 */
package app.ui;

public final class CollectionListProperty extends PropertyReference {
    public static final CollectionListProperty INSTANCE = new CollectionListProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollectionState) obj).collectionList;
    }

    public CollectionListProperty() {
        super(CollectionState.class, "collectionList", "getCollectionList()Ljava/util/List;", 0);
    }
}
