/*
 * Property reference for isRequestingCache on a CacheRequestState, which reads its requestingCache
 * field.
 */
package app.ui;

public final class RequestingCacheOfStateProperty extends PropertyReference {
    public static final RequestingCacheOfStateProperty INSTANCE = new RequestingCacheOfStateProperty();

    @Override
    public final Object get(Object obj) {
        return ((CacheRequestState) obj).requestingCache;
    }

    public RequestingCacheOfStateProperty() {
        super(CacheRequestState.class, "isRequestingCache", "isRequestingCache()Z", 0);
    }
}
