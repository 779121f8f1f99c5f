/*
 * Collects the view model's prompt text with collectLatest, cancelling any unfinished
 * PreviewOnCreateStateInnerCoroutine run whenever a newer value arrives.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreviewOnCreateStateCoroutine(
    val component: PreviewPageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onCreate\$1")
        this.component.viewModel.promptText.collectLatest(
            PreviewOnCreateStateInnerCoroutine(component)
        )
        TraceLogger.end("AIEffectPreviewPageComponent@e7db.onCreate\$1")
    }
}
