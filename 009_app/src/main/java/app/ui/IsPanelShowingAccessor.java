/*
 * Accessor shared through INSTANCE that returns isPanelShowing from a PanelState5 given as Object,
 * declared as a boolean getter.
 */
package app.ui;

public final class IsPanelShowingAccessor extends PropertyReference {
    public static final IsPanelShowingAccessor INSTANCE = new IsPanelShowingAccessor();

    public final Object get(Object obj) {
        return ((PanelState5) obj).isPanelShowing;
    }

    public IsPanelShowingAccessor() {
        super(PanelState5.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
}
