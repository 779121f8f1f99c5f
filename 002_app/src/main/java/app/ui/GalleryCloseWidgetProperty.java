/*
 * Read-only property handle for GalleryWidgetState.onGalleryClose; get casts its argument to
 * GalleryWidgetState and returns that event field.
 */
package app.ui;

public final class GalleryCloseWidgetProperty extends PropertyReference {
    public static final GalleryCloseWidgetProperty INSTANCE = new GalleryCloseWidgetProperty();

    public GalleryCloseWidgetProperty() {
        super(GalleryWidgetState.class, "onGalleryClose", "getOnGalleryClose()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryWidgetState) obj).onGalleryClose;
    }
}
