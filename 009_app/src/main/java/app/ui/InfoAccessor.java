/*
 * Accessor shared through INSTANCE that returns the info field of a StickerSetDetailState given as
 * Object; other types throw ClassCastException.
 */
package app.ui;

public final class InfoAccessor extends PropertyReference {
    public static final InfoAccessor INSTANCE = new InfoAccessor();

    public final Object get(Object obj) {
        return ((StickerSetDetailState) obj).info;
    }

    public InfoAccessor() {
        super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
    }
}
