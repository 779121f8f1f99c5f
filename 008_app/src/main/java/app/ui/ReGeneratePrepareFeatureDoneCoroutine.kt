/*
 * Emits the done flag on the preview view model's prepareFeatureEvents, wrapped in trace begin and
 * end markers around the emit.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectPreviewViewModel

internal suspend fun AIEffectPreviewViewModel.reGeneratePrepareFeatureDoneCoroutine(done: Boolean) {
    TraceLogger.begin("AIEffectPreviewViewModel@ace0.reGeneratePrepareFeatureDone\$1")
    prepareFeatureEvents.emit(done)
    TraceLogger.end("AIEffectPreviewViewModel@ace0.reGeneratePrepareFeatureDone\$1")
}
