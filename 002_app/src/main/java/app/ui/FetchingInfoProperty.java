/*
 * Singleton property reference that reads the fetchingInfo field of a CellViewModelState.
 */
package app.ui;

public final class FetchingInfoProperty extends PropertyAccessorRef {
    public static final FetchingInfoProperty INSTANCE = new FetchingInfoProperty();

    public FetchingInfoProperty() {
        super(CellViewModelState.class, "fetchingInfo", "getFetchingInfo()Lcom/bytedance/assem/arch/extensions/Async;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        // The receiver is cast directly, so any object that is not a CellViewModelState throws
        // ClassCastException.
        return ((CellViewModelState) receiver).fetchingInfo;
    }
}
