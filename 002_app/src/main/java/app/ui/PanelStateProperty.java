/*
 * Singleton reference to BulletinInputViewModel.panelState. The getter signature declares a
 * BulletinInputPanelState return type.
 */
package app.ui;

/**
 * Property reference to {@code panelState} of {@link BulletinInputViewModel}.
 */
public final class PanelStateProperty extends PropertyReference {
    public static final PanelStateProperty INSTANCE = new PanelStateProperty();

    public PanelStateProperty() {
        super(BulletinInputViewModel.class, "panelState",
                "getPanelState()Lcom/ss/android/ugc/aweme/inbox/bulletin/viewmodel/BulletinInputPanelState;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The cast fails with ClassCastException for any receiver that is not a
        // BulletinInputViewModel.
        return ((BulletinInputViewModel) obj).panelState;
    }
}
