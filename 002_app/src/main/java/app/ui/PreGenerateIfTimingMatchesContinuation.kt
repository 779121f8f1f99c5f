/*
 * Generates a result for the given timing through the result cache. On success it registers the
 * texts with the timing extras for later lookup by text and replaces categories with the non-empty
 * results. It then tracks readiness with the category count, which after a failure still reflects
 * the earlier categories.
 */
package app.ui

/**
 * 后台预生成：生成成功时缓存文案与分类，并上报预生成结果。
 */
internal suspend fun EditorPreGenerationScene.preGenerateIfTimingMatches(timing: PovGenerationParameters) {
    TraceLogger.beginSection("EditTextPovComponent@5471.preGenerateIfTimingMatches\$1")
    val outcome =
        getResultCache()
            .generateResult(timing)
    if (outcome is PovGenerationSuccess) {
        PovTextRegistry.putTexts(getPublishEditModel(), outcome.result, timing.extras)
        categories = filterEmptyResults(outcome.result)
    }
    PovAnalytics.track(
        "pre_generation_ready",
        "outcome" to mapResult(outcome),
        "category_count" to categories.size,
    )
    TraceLogger.endSection("EditTextPovComponent@5471.preGenerateIfTimingMatches\$1")
}
