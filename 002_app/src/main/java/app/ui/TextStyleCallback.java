/*
 * Adapts text panel events to the scene's action callbacks. Cancel, style selection and effect
 * download are forwarded as received, and the scene's sessionId is appended to both style
 * selection calls.
 */
package app.ui;

import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class TextStyleCallback implements EffectDownloader {
    public final TextEditPanelScene engine;

    public TextStyleCallback(TextEditPanelScene textEditPanelScene) {
        this.engine = textEditPanelScene;
    }

    @Override // app.ui.EffectDownloader
    public void onCancel() {
        ((ActionCallbacks) this.engine.getActionCallbacks()).onCancel.invoke();
    }

    /**
     * A user selection always passes the constant 1 as the third argument.
     */
    @Override // app.ui.EffectDownloader
    public void onStyleSelected(TextStyleModel textStyleModel, int i, Effect effect, boolean z) {
        ((ActionCallbacks) this.engine.getActionCallbacks()).onStyleSelected.invoke(textStyleModel, Integer.valueOf(i), 1, effect, Boolean.valueOf(z), this.engine.sessionId);
    }

    @Override // app.ui.EffectDownloader
    public void onEffectDownload(Effect effect, DownloadCompleteCallback downloadCompleteCallback) {
        ((ActionCallbacks) this.engine.getActionCallbacks()).onEffectDownload.invoke(effect, downloadCompleteCallback);
    }

    @Override // app.ui.EffectDownloader
    public void onFontCleared(boolean z) {
        int i;
        // Clearing the font sends a null style at index -1. The third argument is 5 when the
        // current font model enables mask blur light color, and otherwise the same 1 that
        // onStyleSelected passes.
        if (((StickerState2) this.engine.getFontPanelState().state).model.getFontModel().enableMaskBlurLightColor) {
            i = 5;
        } else {
            i = 1;
        }
        ActionCallbacks actionCallbacks = (ActionCallbacks) this.engine.getActionCallbacks();
        actionCallbacks.onStyleSelected.invoke(null, -1, Integer.valueOf(i), null, Boolean.valueOf(z), this.engine.sessionId);
    }
}
