/*
 * A suspend callable that publishes its stored intercept flag on the image cutout view model's
 * screen intercept state, bracketed by a trace span.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.preview.image.logic.AMEImageCutoutViewModel

internal class InterceptScreenStateCoroutine(
    private val viewModel: AMEImageCutoutViewModel,
    private val intercept: Boolean
) {
    suspend operator fun invoke() {
        TraceLogger.begin("AMEImageCutoutViewModel@497d.interceptScreenState\$1")
        viewModel.screenInterceptState.emit(intercept)
        TraceLogger.end("AMEImageCutoutViewModel@497d.interceptScreenState\$1")
    }
}
