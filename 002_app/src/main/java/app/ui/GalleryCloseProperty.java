/*
 * Read-only property handle for GalleryAssemState.onGalleryClose; get casts its argument to
 * GalleryAssemState and returns that event field.
 */
package app.ui;

public final class GalleryCloseProperty extends PropertyReference {
    public static final GalleryCloseProperty INSTANCE = new GalleryCloseProperty();

    public GalleryCloseProperty() {
        super(GalleryAssemState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).onGalleryClose;
    }
}
