/*
 * Sorts the download results for one EffectMessage and its extra effects into shared containers.
 * The root effect's path is set on the message itself. Each composer effect appends a JSON entry
 * with its extra SDK data, path and id to the shared array, and each resource effect adds its path
 * to the shared list. Other ids are ignored, and nothing is recorded once the handler has stopped
 * rendering.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.FaceRecognitionMeta;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EffectDownloadCallback2 extends EffectDownloadListenerBase {
    public final StickerGiftHandler controller;
    public final EffectMessage message;
    /**
     * Receives one object per downloaded composer effect, with the keys extra, rootPath and
     * effect_id.
     */
    public final JSONArray extraArray;
    public final List<String> rootPaths;

    public EffectDownloadCallback2(StickerGiftHandler stickerGiftHandler, EffectMessage effectMessage, JSONArray jSONArray, List<String> rootPaths) {
        this.controller = stickerGiftHandler;
        this.message = effectMessage;
        this.extraArray = jSONArray;
        this.rootPaths = rootPaths;
    }

    @Override
    public void onEffectDownloaded(long effectId, String rootPath) {
        try {
            if (!this.controller.isRendering()) {
                this.controller.logError("downloadStickerAssets new return due to stop", null);
                return;
            }
            // The message's own id skips these branches and sets rootPath below; an id found in
            // both sets is treated as a composer, because that set is checked first.
            if (effectId != this.message.effectId) {
                if (this.message.getComposerEffectIds().contains(effectId)) {
                    RenderManager.getAssetsService().getClass();
                    FaceRecognitionMeta meta = GiftAssetsManager.getFaceRecognitionMeta(effectId, 2);
                    String str = null;
                    String str2 = meta == null ? null : meta.sdkExtra;
                    JSONArray jSONArray = this.extraArray;
                    JSONObject jSONObject = new JSONObject();
                    // A missing face recognition meta or sdkExtra is stored as an empty string, so
                    // the extra key is always present.
                    if (str2 != null) {
                        str = str2;
                    } else {
                        str = "";
                    }
                    jSONObject.put("extra", str);
                    jSONObject.put("rootPath", rootPath);
                    jSONObject.put("effect_id", effectId);
                    jSONArray.put(jSONObject);
                    return;
                } else if (this.message.getResourceEffectIds().contains(effectId)) {
                    this.rootPaths.add(rootPath);
                    return;
                } else {
                    return;
                }
            }
            this.message.rootPath = rootPath;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
