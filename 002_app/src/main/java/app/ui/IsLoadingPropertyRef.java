/*
 * Reflective property reference to ShoppingState's isLoading flag; get reads the field and returns
 * it boxed as a Boolean.
 */
package app.ui;

public final class IsLoadingPropertyRef extends PropertyReference {
    public static final IsLoadingPropertyRef INSTANCE = new IsLoadingPropertyRef();

    public IsLoadingPropertyRef() {
        super(ShoppingState.class, "isLoading", "isLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ShoppingState) obj).isLoading;
    }
}
