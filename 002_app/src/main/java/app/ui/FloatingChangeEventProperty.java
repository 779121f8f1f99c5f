/*
 * Singleton property reference that reads floatingChangeEvent from a GalleryAssemState; the
 * constructor passes the owner class, the name and the JVM getter signature to StatePropertyRef.
 */
package app.ui;

public final class FloatingChangeEventProperty extends StatePropertyRef {
    public static final FloatingChangeEventProperty INSTANCE = new FloatingChangeEventProperty();

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).floatingChangeEvent;
    }

    public FloatingChangeEventProperty() {
        super(GalleryAssemState.class, "floatingChangeEvent", "getFloatingChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
