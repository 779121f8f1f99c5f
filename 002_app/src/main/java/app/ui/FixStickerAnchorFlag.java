/*
 * Holds a LazyValue built from FixStickerAnchorFlagSupplier for the sticker anchor setting.
 */
package app.ui;

public final class FixStickerAnchorFlag {
    public static final LazyValue value = LazyFactory.create(new FixStickerAnchorFlagSupplier());
}
