/*
 * Gives read access to OrderSubmitState.loadSuccess through a singleton; get casts the receiver
 * and returns the field's value.
 */
package app.ui;

/** Kotlin property reference holder for loadSuccess. */
public final class LoadSuccessProperty extends StatePropertyRef {
    public static final LoadSuccessProperty INSTANCE = new LoadSuccessProperty();

    @Override
    public final Object get(Object receiver) {
        return ((OrderSubmitState) receiver).loadSuccess;
    }

    /**
     * The Z descriptor records the getter as returning a boolean.
     */
    public LoadSuccessProperty() {
        super(OrderSubmitState.class, "loadSuccess", "getLoadSuccess()Z", 0);
    }
}
