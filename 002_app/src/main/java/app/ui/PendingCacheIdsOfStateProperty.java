/*
 * Property reference for pendingCacheCollectionIds whose receiver is a CacheRequestState; the
 * shared instance holds no state.
 */
package app.ui;

public final class PendingCacheIdsOfStateProperty extends PropertyReference {
    public static final PendingCacheIdsOfStateProperty INSTANCE = new PendingCacheIdsOfStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((CacheRequestState) obj).pendingCacheCollectionIds;
    }

    public PendingCacheIdsOfStateProperty() {
        super(CacheRequestState.class, "pendingCacheCollectionIds", "getPendingCacheCollectionIds()Ljava/util/List;", 0);
    }
}
