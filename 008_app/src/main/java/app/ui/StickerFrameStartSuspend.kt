/*
 * Waits for ten camera frames, resets the current adjust effect if there is one, then pushes an
 * update through the effect frame hub.
 */
package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.service.CKEffectEditorContext

suspend fun stickerFrameStartSuspend() {
    TraceLogger.begin("TTNewCreatorFragment@9077.startStickerFrame\$2\$1")
    CameraRenderHolder.get().awaitFrames(10)
    CKEffectEditorContext.currentAdjustEffect()?.reset()
    EffectFrameHub.get().update(EditMode.UPDATE)
    TraceLogger.end("TTNewCreatorFragment@9077.startStickerFrame\$2\$1")
}
