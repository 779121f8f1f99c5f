/*
 * Gives generic Object-based get and set access to the view's flag through the shared INSTANCE,
 * registered with MutableBlockCountProperty under "emptyMaskColorChangeEnabled"; set casts to
 * Boolean, so passing any other type fails at the cast.
 */
package app.ui;

/** Property reference for {@code EmptyMaskView.colorChangeEnabled}. */
public final class EmptyMaskColorChangeEnabledProperty extends MutableBlockCountProperty {
    public static final EmptyMaskColorChangeEnabledProperty INSTANCE = new EmptyMaskColorChangeEnabledProperty();

    public EmptyMaskColorChangeEnabledProperty() {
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
