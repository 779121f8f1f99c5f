/*
 * Requests a V2V generation for the given request code through the handler. A returned model is
 * stored in the context's creative model, tracked with the context's report params and handed to
 * the AIGC component as not selected.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeInfo

class ProcessV2VGenerationAction(
    private val handler: AIGCOfflineEffectHandler,
    val requestCode: Int,
    val request: EffectRequest
) {
    suspend fun getAction() = action()

    private suspend fun action() {
        val model = handler.requestV2VGeneration(requestCode, request)
        // A null model only switches processing off and stops.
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
