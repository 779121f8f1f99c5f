/*
 * Builder whose base class starts from a fresh StickerEffectItem.
 */
package app.ui;

public final class StickerEffectItemBuilder extends StickerItemBuilderBase<StickerEffectItem, StickerEffectItemBuilder> {
    public StickerEffectItemBuilder() {
        super(new StickerEffectItem());
    }
}
