/*
 * Collects the model selection API's effect flow with collectLatest, so each new value cancels the
 * PreviewOnCreateEffectInnerCoroutine still running for the previous one before starting it again.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class PreviewOnCreateEffectCoroutine(
    val component: PreviewPageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPreviewPageComponent@e7db.onCreate\$4")
        this.component.modelSelectApi.effectFlow().collectLatest(
            PreviewOnCreateEffectInnerCoroutine(component)
        )
        TraceLogger.end("AIEffectPreviewPageComponent@e7db.onCreate\$4")
    }
}
