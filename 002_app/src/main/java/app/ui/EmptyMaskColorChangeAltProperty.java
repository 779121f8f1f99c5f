/*
 * Singleton property reference over EmptyMaskView.colorChangeEnabled: get returns the field as an
 * Object and set casts the incoming value to Boolean, so any other type throws ClassCastException.
 */
package app.ui;

public final class EmptyMaskColorChangeAltProperty extends MutableBlockCountProperty {
    public static final EmptyMaskColorChangeAltProperty INSTANCE = new EmptyMaskColorChangeAltProperty();

    public EmptyMaskColorChangeAltProperty() {
        super(EmptyMaskView.class, "emptyMaskColorChangeEnabled", "getEmptyMaskColorChangeEnabled()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((EmptyMaskView) obj).colorChangeEnabled;
    }

    @Override
    public final void set(Object obj, Object obj2) {
        ((EmptyMaskView) obj).colorChangeEnabled = (Boolean) obj2;
    }
}
