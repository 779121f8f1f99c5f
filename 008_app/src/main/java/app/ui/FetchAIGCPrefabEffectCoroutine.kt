/*
 * Fetches a prefab effect for one request through the component's prefabEffectFetcher and returns
 * its Result unchanged, between trace markers.
 */
package app.ui

class FetchAIGCPrefabEffectCoroutine(
    private val component: AIEffectLokiComponent,
    private val request: AIGCPrefabRequest,
) {
    suspend operator fun invoke(): Result<PanelItemData?> {
        TraceLogger.begin("AIEffectLokiComponent@e537.fetchAIGCPrefabEffect\$fetchResult\$1")
        // Failures that come back inside the Result are neither unwrapped nor logged here.
        val result = component.prefabEffectFetcher.fetch(request)
        TraceLogger.end("AIEffectLokiComponent@e537.fetchAIGCPrefabEffect\$fetchResult\$1")
        return result
    }
}
