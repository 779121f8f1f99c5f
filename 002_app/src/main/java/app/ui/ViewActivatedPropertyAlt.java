/*
 * Singleton property reference reading the same ViewState.viewActivated field as
 * ViewActivatedProperty, boxed as a Boolean, with the same name and getter descriptor.
 */
package app.ui;

public final class ViewActivatedPropertyAlt extends PropertyReference {
    public static final ViewActivatedPropertyAlt INSTANCE = new ViewActivatedPropertyAlt();

    public ViewActivatedPropertyAlt() {
        super(ViewState.class, "viewActivated", "getViewActivated()Z", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return Boolean.valueOf(((ViewState) receiver).viewActivated);
    }
}
