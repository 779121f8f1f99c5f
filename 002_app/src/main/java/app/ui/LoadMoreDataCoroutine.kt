/*
 * Fetches the next page of 36 results from offset, reusing the stored keyword, search param and
 * cursor, and shows it as load-more results.
 */
package app.ui

suspend fun loadMoreData(
    scene: EditEffectFragment,
    offset: Int
) {
    TraceLogger.begin("EffectSearchResultComponent@1aa.loadMoreData$2")
    // 分页请求
    val next = scene.searchDependencies()
        ?.getSugRepo()?.search(
            offset,
            36,
            scene.state.keyword ?: "",
            scene.state.searchParam ?: "",
            scene.state.cursor
        )
    // 展示结果
    scene.showResults(next, isLoadMore = true)
    TraceLogger.end("EffectSearchResultComponent@1aa.loadMoreData$2")
}
