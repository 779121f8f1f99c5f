/*
 * Singleton property reference that reads showMagnifySurfaceView directly from the field of a
 * CutoutPanelContext2, not through the named getter.
 */
package app.ui;

public final class ShowMagnifyProperty extends PropertyRefBase {
    public static final ShowMagnifyProperty INSTANCE = new ShowMagnifyProperty();

    public ShowMagnifyProperty() {
        super(CutoutPanelContext2.class, "showMagnifySurfaceView", "getShowMagnifySurfaceView()Z", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).showMagnifySurfaceView;
    }
}
