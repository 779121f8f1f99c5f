/*
 * Returns StickerSetDetailState.info through an unchecked cast; the constructor describes the
 * property to PropertyReference by class, name and signature.
 */
package app.ui;

public final class InfoAccessorC extends PropertyReference {
    public static final InfoAccessorC INSTANCE = new InfoAccessorC();

    public final Object get(Object obj) {
        return ((StickerSetDetailState) obj).info;
    }

    public InfoAccessorC() {
        super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
    }
}
