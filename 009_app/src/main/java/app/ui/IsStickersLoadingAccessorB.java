/*
 * Shared accessor that returns InputState5.isStickersLoading through an unchecked cast; passing
 * any other type throws ClassCastException.
 */
package app.ui;

public final class IsStickersLoadingAccessorB extends PropertyReference {
    public static final IsStickersLoadingAccessorB INSTANCE = new IsStickersLoadingAccessorB();

    public final Object get(Object obj) {
        return ((InputState5) obj).isStickersLoading;
    }

    public IsStickersLoadingAccessorB() {
        super(InputState5.class, "isStickersLoading", "isStickersLoading()Z", 0);
    }
}
