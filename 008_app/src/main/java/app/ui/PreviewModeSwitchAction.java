/*
 * Callback that performs the switch to the edit-material preview mode, either deferring it through
 * runWhenReady or calling changeMode directly, depending on the handler's config.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewModeSwitchAction extends LambdaBase implements Function0 {

    public final TTPreviewModeHandler handler;
    public final PreviewMode mode;

    // switches from the given mode to CAMERA_EDIT_MATERIAL
    public PreviewModeSwitchAction(TTPreviewModeHandler tTPreviewModeHandler, PreviewMode previewMode) {
        super(0);
        this.handler = tTPreviewModeHandler;
        this.mode = previewMode;
    }

    @Override
    public final Object invoke() {
        TTPreviewModeHandler h = this.handler;
        PreviewMode from = this.mode;
        PreviewMode to = PreviewMode.CAMERA_EDIT_MATERIAL;
        // Same branching as in PreviewCountTracker: enabled config wraps the change in
        // PreviewModeChangeAction for runWhenReady, otherwise it runs immediately.
        if (h.getConfig().isEnabled()) {
            PreviewModeChangeAction action = new PreviewModeChangeAction(h, from, to);
            TTPreviewModeHandler.runWhenReady(action);
        } else {
            // The direct path applies the mode change synchronously on the calling thread.
            h.changeMode(from, to);
        }
        return Unit.INSTANCE;
    }
}
