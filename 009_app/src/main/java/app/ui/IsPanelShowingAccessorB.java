/*
 * Shared accessor that casts its argument to PanelState5 and returns isPanelShowing; other
 * argument types throw ClassCastException.
 */
package app.ui;

public final class IsPanelShowingAccessorB extends PropertyReference {
    public static final IsPanelShowingAccessorB INSTANCE = new IsPanelShowingAccessorB();

    public final Object get(Object obj) {
        return ((PanelState5) obj).isPanelShowing;
    }

    public IsPanelShowingAccessorB() {
        super(PanelState5.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
}
