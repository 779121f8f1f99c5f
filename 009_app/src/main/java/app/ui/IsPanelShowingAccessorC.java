/*
 * Reads the isPanelShowing flag of a PanelState5 and describes it to PropertyReference by owner
 * class, name and signature.
 */
package app.ui;

public final class IsPanelShowingAccessorC extends PropertyReference {
    public static final IsPanelShowingAccessorC INSTANCE = new IsPanelShowingAccessorC();

    public final Object get(Object obj) {
        return ((PanelState5) obj).isPanelShowing;
    }

    public IsPanelShowingAccessorC() {
        super(PanelState5.class, "isPanelShowing", "isPanelShowing()Z", 0);
    }
}
