/*
 * Converts a resolved canvas image into the source-image reference sent with a message and decides
 * whether that image must be uploaded. It also tests a watermark scene string.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef;

import kotlin.text.b0;

public final class ImageRefConverter {
    public static final AiCanvasMessageRef.SourceImage toSourceImage(AiCanvasResolvedImage $this$toSourceImage, boolean forceUpload) {
        boolean requiresUpload;
        String resourceId = b0.LJJJJIZL($this$toSourceImage.resourceId) ? null : $this$toSourceImage.resourceId;
        // Upload is forced by the flag. Otherwise it is needed when no resource id survives the
        // b0.LJJJJIZL check and a local path is present and not rejected by that same check.
        if (forceUpload) {
            requiresUpload = true;
        } else {
            requiresUpload = resourceId == null && $this$toSourceImage.localPath != null && !b0.LJJJJIZL($this$toSourceImage.localPath);
        }
        String url = $this$toSourceImage.getUrl();
        int widthPx = $this$toSourceImage.widthPx;
        int heightPx = $this$toSourceImage.heightPx;
        long sizeBytes = $this$toSourceImage.sizeBytes;
        // When uploading, the resource id and decrypt key are dropped and the local path is kept.
        // Otherwise the id and a non-rejected key are kept and the local path is dropped.
        String sourceResourceId = requiresUpload ? null : resourceId;
        String decryptKey = $this$toSourceImage.decryptKey;
        if (decryptKey == null || b0.LJJJJIZL(decryptKey) || requiresUpload) {
            decryptKey = null;
        }
        String localPath = $this$toSourceImage.localPath;
        if (!(localPath != null && requiresUpload)) {
            localPath = null;
        }
        return new AiCanvasMessageRef.SourceImage(url, widthPx, heightPx, sizeBytes, sourceResourceId, decryptKey, requiresUpload, localPath, $this$toSourceImage.stickerId, $this$toSourceImage.stickerType);
    }

    public static final boolean isWatermarkAi(String watermarkScene) {
        // The scene first goes through b0.LJLI with a fixed marker and with itself as third
        // argument. The result is then tested against "watermark-ai" by b0.LJJIJIIJI with a false
        // flag.
        return b0.LJJIJIIJI(b0.LJLI(watermarkScene, "%%secretKey=", watermarkScene), "watermark-ai", false);
    }
}
