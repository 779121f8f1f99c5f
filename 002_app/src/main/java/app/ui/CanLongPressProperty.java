/*
 * Singleton property reference that reads ViewState.canLongPress and returns it boxed as a
 * Boolean, registered with its boolean getter descriptor.
 */
package app.ui;

public final class CanLongPressProperty extends PropertyReference {
    public static final CanLongPressProperty INSTANCE = new CanLongPressProperty();

    public CanLongPressProperty() {
        super(ViewState.class, "canLongPress", "getCanLongPress()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).canLongPress);
    }
}
