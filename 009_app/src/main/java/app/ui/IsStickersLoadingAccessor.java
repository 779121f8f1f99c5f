/*
 * Accessor shared through INSTANCE that reads isStickersLoading from an InputState5 passed as
 * Object and registers a boolean getter signature with PropertyReference.
 */
package app.ui;

public final class IsStickersLoadingAccessor extends PropertyReference {
    public static final IsStickersLoadingAccessor INSTANCE = new IsStickersLoadingAccessor();

    public final Object get(Object obj) {
        return ((InputState5) obj).isStickersLoading;
    }

    public IsStickersLoadingAccessor() {
        super(InputState5.class, "isStickersLoading", "isStickersLoading()Z", 0);
    }
}
