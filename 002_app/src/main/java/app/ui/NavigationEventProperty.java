/*
 * Property reference to the navigationEvent field of DecorationNavigationState, shared as a single
 * instance.
 */
package app.ui;

public final class NavigationEventProperty extends PropertyRefBase {
    public static final NavigationEventProperty instance = new NavigationEventProperty();

    public NavigationEventProperty() {
        super(DecorationNavigationState.class, "navigationEvent", "getNavigationEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // get casts its argument, so an object of any other type throws ClassCastException.
        return ((DecorationNavigationState) obj).navigationEvent;
    }
}
