/*
 * Read-only property handle for GalleryViewState.onGalleryClose; get casts its argument to
 * GalleryViewState and returns that event field.
 */
package app.ui;

public final class GalleryCloseOwnerProperty extends PropertyReference {
    public static final GalleryCloseOwnerProperty INSTANCE = new GalleryCloseOwnerProperty();

    public GalleryCloseOwnerProperty() {
        super(GalleryViewState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryViewState) obj).onGalleryClose;
    }
}
