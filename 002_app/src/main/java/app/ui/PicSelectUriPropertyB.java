/*
 * Property reference for the onPicSelectFinishedByUri event of GalleryWidgetState. get casts its
 * argument to that state class and returns the field.
 */
package app.ui;

public final class PicSelectUriPropertyB extends PropertyAccessor {

    public static final PicSelectUriPropertyB INSTANCE = new PicSelectUriPropertyB();

    public PicSelectUriPropertyB() {
        super(GalleryWidgetState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryWidgetState) obj).onPicSelectFinishedByUri;
    }
}
