/*
 * Singleton property reference that reads floatingChangeEvent from a GalleryAssemState, the same
 * field and signature FloatingChangeEventProperty registers with StatePropertyRef.
 */
package app.ui;

public final class FloatingChangeEventAltProperty extends StatePropertyRef {
    public static final FloatingChangeEventAltProperty INSTANCE = new FloatingChangeEventAltProperty();

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).floatingChangeEvent;
    }

    public FloatingChangeEventAltProperty() {
        super(GalleryAssemState.class, "floatingChangeEvent", "getFloatingChangeEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }
}
