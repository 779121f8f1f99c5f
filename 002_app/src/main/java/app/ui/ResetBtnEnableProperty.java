/*
 * Singleton reference to resetBtnEnable of ConfirmBottomStates, boolean by its getter descriptor;
 * get casts the receiver and reads the field.
 */
package app.ui;

public final class ResetBtnEnableProperty extends PropertyReference {
    public static final ResetBtnEnableProperty INSTANCE = new ResetBtnEnableProperty();

    public ResetBtnEnableProperty() {
        super(ConfirmBottomStates.class, "resetBtnEnable", "getResetBtnEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).resetBtnEnable;
    }
}
