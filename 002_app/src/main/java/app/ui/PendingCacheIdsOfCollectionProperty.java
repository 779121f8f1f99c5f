/*
 * Property reference that reads pendingCacheCollectionIds from a CollectionState; get throws
 * ClassCastException for any other receiver type.
 */
package app.ui;

public final class PendingCacheIdsOfCollectionProperty extends PropertyReference {
    public static final PendingCacheIdsOfCollectionProperty INSTANCE = new PendingCacheIdsOfCollectionProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollectionState) obj).pendingCacheCollectionIds;
    }

    public PendingCacheIdsOfCollectionProperty() {
        super(CollectionState.class, "pendingCacheCollectionIds", "getPendingCacheCollectionIds()Ljava/util/List;", 0);
    }
}
