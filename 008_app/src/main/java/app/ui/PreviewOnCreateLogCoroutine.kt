/*
 * Logs the preview view model's hash code when the page is created, then passes every event from
 * its event flow to a PreviewStateFlowCollector bound to the page.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope

class PreviewOnCreateLogCoroutine(
    val component: PreviewPageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onCreate\$3")
        AppLogger.log(
            "AIEffectPreviewPageComponent",
            "onCreate, previewViewModel ${component.viewModel.hashCode()}"
        )
        // Collecting never completes; the job ends only by cancellation.
        this.component.viewModel.eventFlow
            .collect(
                PreviewStateFlowCollector(component)
            )
    }
}
