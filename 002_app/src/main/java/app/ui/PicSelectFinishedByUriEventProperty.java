/*
 * Read-only property handle for GalleryAssemState.onPicSelectFinishedByUri; get casts its argument
 * to GalleryAssemState and returns that event field.
 */
package app.ui;

public final class PicSelectFinishedByUriEventProperty extends PropertyReference {
    public static final PicSelectFinishedByUriEventProperty INSTANCE = new PicSelectFinishedByUriEventProperty();

    public PicSelectFinishedByUriEventProperty() {
        super(GalleryAssemState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).onPicSelectFinishedByUri;
    }
}
