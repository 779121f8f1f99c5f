/*
 * Runs a first-page search of 36 with no cursor and times it, shows the results, then logs an
 * editing_effect_search event.
 */
package app.ui

suspend fun searchAndShowResults(
    scene: EditEffectFragment,
    keyword: String,
    searchParam: String
) {
    TraceLogger.begin("EffectSearchResultComponent@1aa.performSearchAndShowResults$2")
    val startTime = ClockUtils.now()
    val result = scene.searchDependencies()
        ?.getSugRepo()
        ?.search(0, 36, keyword, searchParam, null)
    // The duration covers only the repository call, measured from startTime.
    val timedResult = TimedResult(result, DurationUtils.since(startTime))
    // 展示首页结果
    scene.showResults(timedResult.value, isLoadMore = false)
    // 上报
    val publishEditModel = scene.publishEditModel
    // A missing contract or source gives an empty enter_method.
    val enterMethod = scene.searchContract()?.getPageAdapter()?.source?.methodKey ?: ""
    val enterFrom = scene.searchContract()?.getPageAdapter()?.enterFrom ?: ""
    // The event is sent only when an edit model exists; the results are shown either way.
    if (publishEditModel != null) {
        val response = timedResult.value
        val builder = EffectReport.buildBaseParams(publishEditModel)
        // A null response counts as failure: is_success is 0 and the result count is 0.
        builder.appendParam("is_success", if (response?.statusCode == 0) "1" else "0")
        builder.appendValue(timedResult.duration, "duration")
        builder.appendInt(response?.effects?.size ?: 0, "search_result_count")
        builder.appendParam("search_keyword", keyword)
        builder.appendParam("enter_method", enterMethod)
        builder.appendParam("search_id", response?.logPb?.imprId ?: "")
        builder.appendParam("enter_from", enterFrom)
        EventLogger.onEvent("editing_effect_search", builder.map)
    }
    TraceLogger.end("EffectSearchResultComponent@1aa.performSearchAndShowResults$2")
}
