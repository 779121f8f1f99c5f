/*
 * Reacts to the outcome of a sticker asset download for a StickerGiftHandler. Each of the three
 * outcomes first checks that the handler is still rendering; if it is not, the outcome is only
 * logged and dropped. On success the downloaded JSON and path list are stored on the
 * EffectMessage, the message callback is told if requested, and the message and assets model go on
 * to the handler. On cancel or failure the error is reported if requested and rendering stops with
 * code 301.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;

import java.util.List;

import org.json.JSONArray;

public final class AssetsDownloadCallback extends AssetsCallbackBase {
    public final StickerGiftHandler controller;
    /**
     * When false, the message callback hears nothing about the download, but the handler is still
     * advanced or stopped as usual.
     */
    public final boolean notifyCallback;
    public final EffectMessage message;
    public final boolean forceRefresh;
    public final JSONArray assetsJson;
    public final List<String> assetPaths;
    public final AssetsModel assetsModel;

    public AssetsDownloadCallback(StickerGiftHandler stickerGiftHandler, boolean z, EffectMessage effectMessage, boolean z2, JSONArray jSONArray, List<String> list, AssetsModel assetsModel) {
        super();
        this.controller = stickerGiftHandler;
        this.notifyCallback = z;
        this.message = effectMessage;
        this.forceRefresh = z2;
        this.assetsJson = jSONArray;
        this.assetPaths = list;
        this.assetsModel = assetsModel;
    }

    @Override
    public void onReady() {
        // A handler that stopped while the download was in flight ignores the late result, so a
        // stopped sticker is not restarted.
        if (!this.controller.isRendering()) {
            this.controller.logError("downloadStickerAssets new return due to stop", null);
            return;
        }
        // Stored on the message before onRenderReady so that the render step can read the
        // downloaded assets from it.
        this.message.assetsJson = this.assetsJson;
        this.message.assetPaths = this.assetPaths;
        if (this.notifyCallback) {
            StickerPlayerCallback callback = this.message.getCallback();
            this.controller.beginRender();
            // Reports an empty reason with a true success flag; the last argument passes
            // forceRefresh through unchanged.
            callback.onDownloadResult("", true, true, this.forceRefresh);
        }
        this.controller.onRenderReady(this.message, this.assetsModel);
    }

    @Override
    public void onCancel(String str) {
        if (!this.controller.isRendering()) {
            this.controller.logError("downloadStickerAssets new return due to stop", null);
            return;
        }
        this.controller.logError(StringBuilderUtils.release(StringBuilderUtils.obtain().append("downloadStickerAssets new onCancel, reason=").append(str)), null);
        if (this.notifyCallback) {
            StickerPlayerCallback callback = this.message.getCallback();
            this.controller.beginRender();
            callback.onDownloadResult(str, false, true, this.forceRefresh);
        }
        this.controller.stopRender(301);
    }

    @Override
    public void onFailed(Throwable th) {
        if (!this.controller.isRendering()) {
            this.controller.logError("downloadStickerAssets new return due to stop", null);
            return;
        }
        this.controller.logError("downloadStickerAssets new onFailed", th);
        if (this.notifyCallback) {
            StickerPlayerCallback callback = this.message.getCallback();
            this.controller.beginRender();
            boolean z = this.forceRefresh;
            // A null throwable, or one with no message, is reported with the fixed reason
            // "onFailed", so the callback never receives a null reason.
            String message = th == null ? null : th.getMessage();
            callback.onDownloadResult(message == null ? "onFailed" : message, false, true, z);
        }
        this.controller.stopRender(301);
    }
}
