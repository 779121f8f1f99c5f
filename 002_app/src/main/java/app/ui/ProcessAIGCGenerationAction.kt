/*
 * Requests an AIGC generation through the handler and stores the returned model in the context's
 * creative model. It then tracks the model with the context's report params and hands it to the
 * AIGC component as not selected.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

class ProcessAIGCGenerationAction(
    private val handler: AIGCOfflineEffectHandler,
    val request: AIGCRequest
) {
    suspend fun getAction() = action()

    private suspend fun action() {
        val model = handler.requestAIGCGeneration(request)
        // A null model means there is no result, so processing is switched off and nothing is
        // stored or tracked.
        if (model == null) {
            handler.setProcessing(false)
            return
        }
        val shortVideoContext = handler.shortVideoContext
        shortVideoContext?.let {
            it.creativeModel?.aigcOfflineModel = model
        }
        AigcEventTracker.recordModel(model, shortVideoContext?.reportParams())
        handler.aigcComponent.onModelReady(model,  handler.shortVideoContext?.creativeInfo ?: CreativeInfo(),  false)
    }
}
