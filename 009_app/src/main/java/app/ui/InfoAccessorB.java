/*
 * Shared accessor that reads info from a StickerSetDetailState and registers the owner class, name
 * and getter descriptor with PropertyReference.
 */
package app.ui;

public final class InfoAccessorB extends PropertyReference {
    public static final InfoAccessorB INSTANCE = new InfoAccessorB();

    public final Object get(Object obj) {
        return ((StickerSetDetailState) obj).info;
    }

    public InfoAccessorB() {
        super(StickerSetDetailState.class, "info", "getInfo()Lcom/ss/android/ugc/aweme/im/sticker/api/model/StickerSetInfo;", 0);
    }
}
