/*
 * Callback that records one more quality preview, resets the editor and then switches the preview
 * handler from the held mode to a camera material preview mode. The count is read from the preview
 * store, incremented, and written to both the preview store and the capability store. The publish
 * flag picks the target mode.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;
import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewCountTracker extends LambdaBase implements Function0 {

    public final TTPreviewModeHandler handler;
    public final PreviewMode mode;
    public final boolean publish;

    public PreviewCountTracker(TTPreviewModeHandler tTPreviewModeHandler, PreviewMode previewMode, boolean z) {
        super(0);
        this.handler = tTPreviewModeHandler;
        this.mode = previewMode;
        this.publish = z;
    }

    @Override
    public final Object invoke() {
        TTPreviewModeHandler h = this.handler;
        // Throws NullPointerException here if the handler is null, before any store is touched.
        h.getClass();

        String key = PreviewCountKey.QUALITY_PREVIEW_COUNT.toString();
        PreviewStore store = PreviewStoreProvider.get();
        // Stays 0 when there is no store or no stored value, so the first run writes 1 to both
        // stores.
        int count = 0;
        if (store != null) {
            Integer storedValue = (Integer) store.getInt(key);
            if (storedValue != null) {
                count = storedValue;
            }
        }
        // The store is fetched again; if it is null nothing is saved there, but the capability
        // store still receives count + 1.
        PreviewStore store2 = PreviewStoreProvider.get();
        if (store2 != null) {
            store2.putInt(key, count + 1);
        }

        String capKey = CapabilityKey.CAPABILITY_PREVIEW_CNT.toString();
        CapabilityStore capStore = CapabilityStoreProvider.get();
        if (capStore != null) {
            capStore.putCount(count + 1, capKey);
        }

        // When the liquify service exists it is applied with the lazily built liquify state before
        // the editor is reset.
        LiquifyServiceHandle qei = LiquifyServiceProvider.getService();
        if (qei != null) {
            qei.apply(LiquifyServiceProvider.liquifyStateLazy.getValue());
        }
        CKEffectEditorContext.resetEditor(CKEffectEditorContext.instance, null, false, null, 62);

        TTPreviewModeHandler h2 = this.handler;
        PreviewMode from = this.mode;
        // true targets CAMERA_PREVIEW_MATERIAL and false targets
        // CAMERA_PREVIEW_MATERIAL_NO_PUBLISH.
        PreviewMode to = this.publish
                ? PreviewMode.CAMERA_PREVIEW_MATERIAL
                : PreviewMode.CAMERA_PREVIEW_MATERIAL_NO_PUBLISH;

        // With the config enabled the change is wrapped and passed to runWhenReady instead of
        // running at once.
        if (h2.getConfig().isEnabled()) {
            PreviewModeChangeAction action = new PreviewModeChangeAction(h2, from, to);
            TTPreviewModeHandler.runWhenReady(action);
        } else {
            h2.changeMode(from, to);
        }
        return Unit.INSTANCE;
    }
}
