/*
 * Accessor shared through INSTANCE that casts its argument to BottomBarState2 and returns imgMode,
 * declaring the matching getter signature to PropertyReference.
 */
package app.ui;

public final class ImgModeAccessor extends PropertyReference {
    public static final ImgModeAccessor INSTANCE = new ImgModeAccessor();

    public final Object get(Object obj) {
        return ((BottomBarState2) obj).imgMode;
    }

    public ImgModeAccessor() {
        super(BottomBarState2.class, "imgMode", "getImgMode()Lcom/ss/android/ugc/aweme/im/sticker/ugc/photo2sticker/bottombar/ImageMode;", 0);
    }
}
