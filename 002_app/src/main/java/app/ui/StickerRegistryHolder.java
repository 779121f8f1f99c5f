/*
 * Static, unsynchronized slots for a ready token, a callback, holder data and a tracking flag, all
 * null or false by default.
 */
package app.ui;

public final class StickerRegistryHolder {
    public static StickerReadyToken ready;
    public static StateCallback registry;
    public static StickerHolderData holder;
    public static boolean trackedPanel;
}
