/*
 * Handles the result of preparing an assets model for an EffectMessage. While its
 * StickerGiftHandler is still rendering, it tells the message callback and then either renders the
 * sticker or stops with code 300. A success whose model cannot be found in GiftRepository2 by
 * effectId is treated as a failure.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

public final class AssetsPrepareCallback implements AssetsPrepareListener {
    public final StickerGiftHandler controller;
    public final EffectMessage message;
    /**
     * Passed as the last argument of every onAssetsPrepared call made here.
     */
    public final boolean preload;

    public AssetsPrepareCallback(EffectMessage effectMessage, StickerGiftHandler stickerGiftHandler, boolean z) {
        this.controller = stickerGiftHandler;
        this.message = effectMessage;
        this.preload = z;
    }

    @Override
    public void onFailed() {
        if (!this.controller.isRendering()) {
            this.controller.logError("prepareAssetsModel return due to stop", null);
            return;
        }
        StickerPlayerCallback callback = this.message.getCallback();
        this.controller.beginRender();
        callback.onAssetsPrepared(false, null, false, true, this.preload);
        this.controller.stopRender(300);
    }

    @Override
    public void onSuccess() {
        if (!this.controller.isRendering()) {
            this.controller.logError("prepareAssetsModel return due to stop", null);
            return;
        }
        AssetsModel assetsModel = GiftRepository2.getAssetsModel(this.message.effectId);
        if (assetsModel != null) {
            StickerPlayerCallback callback = this.message.getCallback();
            this.controller.beginRender();
            callback.onAssetsPrepared(true, assetsModel, false, true, this.preload);
            this.controller.renderSticker(this.message, assetsModel);
            return;
        }
        // A reported success with no stored model takes the failure path, so the callback sees
        // false and rendering stops.
        onFailed();
    }
}
