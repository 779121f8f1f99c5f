/*
 * Singleton property reference to the btnVisible map of ConfirmBottomStates; get casts its
 * argument to that type and reads the field directly.
 */
package app.ui;

public final class BtnVisibleProperty extends PropertyReference {
    public static final BtnVisibleProperty INSTANCE = new BtnVisibleProperty();

    public BtnVisibleProperty() {
        super(ConfirmBottomStates.class, "btnVisible", "getBtnVisible()Ljava/util/Map;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((ConfirmBottomStates) obj).btnVisible;
    }
}
