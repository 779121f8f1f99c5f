/*
 * Singleton property reference that reads the contrastBtnState field of a CutoutPanelContext2,
 * registered with the owner class, the property name and the getter signature.
 */
package app.ui;

public final class ContrastBtnStateProperty extends PropertyRefBase {
    public static final ContrastBtnStateProperty INSTANCE = new ContrastBtnStateProperty();

    public ContrastBtnStateProperty() {
        super(CutoutPanelContext2.class, "contrastBtnState",
                "getContrastBtnState()Lcom/ss/android/ugc/gamora/editorpro/capabilities/portrait/cutout/preview/ContractBtnState;",
                0);
    }

    /**
     * A receiver of any other type throws ClassCastException.
     */
    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).contrastBtnState;
    }
}
