/*
 * Singleton property reference that reads ViewState.viewActivated and returns it boxed as a
 * Boolean, registered with its boolean getter descriptor.
 */
package app.ui;

public final class ViewActivatedProperty extends PropertyReference {
    public static final ViewActivatedProperty INSTANCE = new ViewActivatedProperty();

    public ViewActivatedProperty() {
        super(ViewState.class, "viewActivated", "getViewActivated()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).viewActivated);
    }
}
