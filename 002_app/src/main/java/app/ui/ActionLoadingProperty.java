/*
 * Reads the isActionLoading field of a LuiStateReducer through the StatePropertyRef contract, with
 * INSTANCE as a shared, ready-made reference.
 */
package app.ui;

public final class ActionLoadingProperty extends StatePropertyRef {
    public static final ActionLoadingProperty INSTANCE = new ActionLoadingProperty();

    public ActionLoadingProperty() {
        super(LuiStateReducer.class, "isActionLoading", "isActionLoading()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LuiStateReducer) obj).isActionLoading;
    }
}
