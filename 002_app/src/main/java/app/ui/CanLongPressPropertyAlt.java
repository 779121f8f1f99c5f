/*
 * Singleton property reference reading the same ViewState.canLongPress field as
 * CanLongPressProperty, boxed as a Boolean, with the same name and getter descriptor.
 */
package app.ui;

public final class CanLongPressPropertyAlt extends PropertyReference {
    public static final CanLongPressPropertyAlt INSTANCE = new CanLongPressPropertyAlt();

    public CanLongPressPropertyAlt() {
        super(ViewState.class, "canLongPress", "getCanLongPress()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).canLongPress);
    }
}
