/*
 * Singleton reference to confirmBtnEnable of ConfirmBottomStates, boolean by its getter
 * descriptor; get casts the receiver and returns the field as an Object.
 */
package app.ui;

public final class ConfirmBtnEnableProperty extends PropertyReference {
    public static final ConfirmBtnEnableProperty INSTANCE = new ConfirmBtnEnableProperty();

    public ConfirmBtnEnableProperty() {
        super(ConfirmBottomStates.class, "confirmBtnEnable", "getConfirmBtnEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).confirmBtnEnable;
    }
}
