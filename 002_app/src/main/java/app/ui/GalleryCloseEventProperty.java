/*
 * Read-only property handle for StateCopier3.onGalleryClose; get casts its argument to
 * StateCopier3 and returns that event field.
 */
package app.ui;

public final class GalleryCloseEventProperty extends PropertyReference {
    public static final GalleryCloseEventProperty INSTANCE = new GalleryCloseEventProperty();

    public GalleryCloseEventProperty() {
        super(StateCopier3.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((StateCopier3) obj).onGalleryClose;
    }
}
