/*
 * Property reference for the isRequestingCache boolean of a CollectionState; it reads the
 * requestingCache field and returns it boxed.
 */
package app.ui;

public final class RequestingCacheOfCollectionProperty extends PropertyReference {
    public static final RequestingCacheOfCollectionProperty INSTANCE = new RequestingCacheOfCollectionProperty();

    @Override
    public final Object get(Object obj) {
        return ((CollectionState) obj).requestingCache;
    }

    public RequestingCacheOfCollectionProperty() {
        super(CollectionState.class, "isRequestingCache", "isRequestingCache()Z", 0);
    }
}
