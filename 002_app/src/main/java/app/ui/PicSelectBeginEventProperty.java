/*
 * Read-only property handle for GalleryAssemState.onPicSelectBegin; get casts its argument to
 * GalleryAssemState and returns that event field.
 */
package app.ui;

public final class PicSelectBeginEventProperty extends PropertyReference {
    public static final PicSelectBeginEventProperty INSTANCE = new PicSelectBeginEventProperty();

    public PicSelectBeginEventProperty() {
        super(GalleryAssemState.class, "onPicSelectBegin", "getOnPicSelectBegin()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryAssemState) obj).onPicSelectBegin;
    }
}
