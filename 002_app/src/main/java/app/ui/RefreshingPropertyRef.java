/*
 * Property reference singleton for StellarRenderState.isRefreshing. get reads the field directly
 * and returns it boxed.
 */
package app.ui;

public final class RefreshingPropertyRef extends PropertyReference {
    public static final RefreshingPropertyRef INSTANCE = new RefreshingPropertyRef();

    public RefreshingPropertyRef() {
        super(StellarRenderState.class, "isRefreshing", "isRefreshing()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((StellarRenderState) receiver).isRefreshing;
    }
}
