/*
 * Deferred mode change that stores a handler with a source and a target mode and calls changeMode
 * with them when run. PreviewCountTracker and PreviewModeSwitchAction build it to pass to
 * runWhenReady.
 */
package app.ui;

import com.bytedance.effectcreatormobile.creatortiktok.preview.TTPreviewModeHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreviewModeChangeAction extends LambdaBase implements Function0 {

    public final TTPreviewModeHandler handler;
    /**
     * Holds the currentMode constructor argument and is passed as the first, source argument of
     * changeMode.
     */
    public final PreviewMode newModeImage;
    public final PreviewMode previewModeDestination;

    public PreviewModeChangeAction(TTPreviewModeHandler handler, PreviewMode currentMode, PreviewMode targetMode) {
        super(0);
        this.handler = handler;
        this.newModeImage = currentMode;
        this.previewModeDestination = targetMode;
    }

    @Override
    public final Object invoke() {
        this.handler.changeMode(this.newModeImage, this.previewModeDestination);
        return Unit.INSTANCE;
    }
}
