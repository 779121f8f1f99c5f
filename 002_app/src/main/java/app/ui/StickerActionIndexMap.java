/*
 * Builds a lookup from StickerActionType ordinal to a case number, 1 to 4 for add, replace, delete
 * and copy, leaving 0 for any other constant.
 */
package app.ui;

public final class StickerActionIndexMap {
    // Switch case number for each sticker action, indexed by ordinal
    public static final int[] actionIndex;

    static {
        // The array is sized from the enum itself, so every ordinal is a valid index. Each store
        // is guarded by NoSuchFieldError, so if a constant is absent its entry stays 0 and class
        // initialization still completes.
        int[] indices = new int[StickerActionType.values().length];
        try {
            indices[StickerActionType.ADD_STICKER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[StickerActionType.REPLACE_STICKER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[StickerActionType.DELETE_STICKER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            indices[StickerActionType.COPY_STICKER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        actionIndex = indices;
    }
}
