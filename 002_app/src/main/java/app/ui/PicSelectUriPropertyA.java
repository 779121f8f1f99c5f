/*
 * Property reference for the onPicSelectFinishedByUri event of GalleryWidgetState. get casts its
 * argument to that state class and returns the field.
 */
package app.ui;

public final class PicSelectUriPropertyA extends PropertyAccessor {

    public static final PicSelectUriPropertyA INSTANCE = new PicSelectUriPropertyA();

    public PicSelectUriPropertyA() {
        super(GalleryWidgetState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryWidgetState) obj).onPicSelectFinishedByUri;
    }
}
