/*
 * Singleton property reference whose get casts its argument to InspirationViewState and returns
 * its updateLayoutEvent holder, which the default state leaves null.
 */
package app.ui;

public final class UpdateLayoutEventProperty extends PropertyReference {
    public static final UpdateLayoutEventProperty INSTANCE = new UpdateLayoutEventProperty();

    public UpdateLayoutEventProperty() {
        super(InspirationViewState.class, "updateLayoutEvent", "getUpdateLayoutEvent()Lcom/bytedance/als/LiveState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((InspirationViewState) obj).updateLayoutEvent;
    }
}
