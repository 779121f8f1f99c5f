/*
 * Starts a style generation for the previewed style through AimeTryStyleManager.tryStyle, inside a
 * named trace section. The caller's callbacks are wrapped in adapter objects: onQuota goes into
 * QuotaConsumer, onResult and request go into the result action, and onStart and onError each go
 * with request and model into one of the two preview actions.
 */
package app.ui

import com.ss.android.ugc.aweme.aime.aimegeneration.viewmodel.StylePreviewViewModel
import com.ss.android.ugc.aweme.aime.network.Quota

internal class GenerateStyleTask(
    private val model: StylePreviewViewModel,
    private val onQuota: (quota: Quota) -> kotlin.Unit,
    private val onResult: (quota: Quota, t: String, callback: StyleEditCallback) -> Unit,
    private val request: StyleEditCallback,
    private val onStart: () -> kotlin.Unit,
    private val onError: () -> kotlin.Unit,
) {
    suspend fun run() {
        TraceLogger.beginSection("StylePreviewViewModel@9526.generateStyle$1")
        // The second argument is null. The trace section closes as soon as tryStyle returns, so it
        // does not cover callbacks that fire after that.
        AimeTryStyleManager.tryStyle(
            model.styleInfo.styleId,
            null,
            QuotaConsumer(onQuota),
            StyleGenerationResultAction(onResult, request, null),
            StylePreviewDismissAction2(request, model, onStart),
            StylePreviewSelectAction(request, model, onError),
            model.sourcePage,
        )
        TraceLogger.endSection("StylePreviewViewModel@9526.generateStyle$1")
    }
}
