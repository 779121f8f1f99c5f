/*
 * Host contract that combines the render lifecycle and gift handling with access to the sticker
 * queue renderer.
 */
package app.ui;

public interface GiftStickerHost extends GiftRenderLifecycle, GiftHandler {
    GiftStickerQueueRenderer getStickerSource();
}
