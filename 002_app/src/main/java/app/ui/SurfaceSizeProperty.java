/*
 * Singleton property reference that reads the surfaceSize field of a CutoutPanelContext2, declared
 * with a getter signature that returns Size.
 */
package app.ui;

public final class SurfaceSizeProperty extends PropertyRefBase {
    public static final SurfaceSizeProperty INSTANCE = new SurfaceSizeProperty();

    public SurfaceSizeProperty() {
        super(CutoutPanelContext2.class, "surfaceSize", "getSurfaceSize()Landroid/util/Size;", 0);
    }

    @Override
    public final Object get(Object object) {
        return ((CutoutPanelContext2) object).surfaceSize;
    }
}
