/*
 * Singleton property reference reading EditState.isVisible; its getter descriptor gives a
 * visibility object, not a boolean. EditSceneHost drives an alpha animator from it.
 */
package app.ui;

public final class PhotoStickerVisibilityRef extends PropertyReference {
    public static final PhotoStickerVisibilityRef INSTANCE = new PhotoStickerVisibilityRef();

    public final Object get(Object obj) {
        return ((EditState) obj).isVisible;
    }

    public PhotoStickerVisibilityRef() {
        super(EditState.class, "isVisible", "isVisible()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/mask/Photo2StickerVisibility;", 0);
    }
}
