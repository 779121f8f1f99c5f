/*
 * Property reference for the onPicSelectFinishedByUri event of GalleryViewState. get casts its
 * argument to that state class and returns the field.
 */
package app.ui;

public final class PicSelectUriPropertyD extends PropertyAccessor {

    public static final PicSelectUriPropertyD INSTANCE = new PicSelectUriPropertyD();

    public PicSelectUriPropertyD() {
        super(GalleryViewState.class, "onPicSelectFinishedByUri", "getOnPicSelectFinishedByUri()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((GalleryViewState) obj).onPicSelectFinishedByUri;
    }
}
