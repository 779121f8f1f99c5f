/*
 * Singleton property reference whose get casts its argument to InspirationViewState and returns
 * its refreshEvent holder, which is null in the default state.
 */
package app.ui;

public final class RefreshEventProperty extends PropertyReference {
    public static final RefreshEventProperty INSTANCE = new RefreshEventProperty();

    public RefreshEventProperty() {
        super(InspirationViewState.class, "refreshEvent", "getRefreshEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationViewState) obj).refreshEvent;
    }
}
