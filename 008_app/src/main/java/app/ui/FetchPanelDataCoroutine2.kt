/*
 * Requests panel data for all of repo's requests at once and merges the effects of the successful
 * responses into one PanelItemData whose first argument is empty.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class FetchPanelDataCoroutine2(
    private val repo: AIGCPrefabRequest,
    private val fetcher: PanelFetcher,
) {

    suspend fun invoke(scope: CoroutineScope): Result<PanelItemData> {
        PLTrace.begin("SecondObjCombineRepo@822a.fetchPanelData\$2")
        // Each request gets one async child of scope; awaitAll keeps the request order and throws
        // if any child fails.
        val respList = repo.requests.map { prefabRequest ->
            scope.async {
                // 需要注意的是调用async为立即执行lambda中的内容的
                // 使用async的情况下，依赖async的父scope，父协程的取消或者父scope的取消，
                // 会导致此处子协程的取消
                app.ui.SecondObjPanelFetch(prefabRequest)
            }
        }.awaitAll()
        // With no requests there are no responses, and the result is a failure wrapping
        // ClearStatus.
        if (respList.isEmpty()) {
            val result = ClearStatus("combineResp failed respList empty")
            val resultFailure = Result.failure<PanelItemData>(result)
            PLTrace.end("SecondObjCombineRepo@822a.fetchPanelData\$2")
            return resultFailure
        }
        // For example, successes with effects [a, null] and [b] plus one failure give [a, b].
        val effectList = respList.filterNot { it.isFailure }.mapNotNull { it.getOrNull()?.effects }
            .flatten().filterNotNull()
        val r = Result.success(PanelItemData("", effectList))
        PLTrace.end("SecondObjCombineRepo@822a.fetchPanelData\$2")
        return r
    }
}
