/*
 * Fetches the framework type for the item's creation ID from the AIGC service between trace marks,
 * and gives null when no service exists.
 */
package app.ui

/**
 * ClickDraftHelper — 图生视频套壳类型检测测速埋点。
 */
suspend fun ClickShootingI2vFrameworkTypeCoroutine(params: DraftItem2): Any? {
    TraceLogger.begin("ClickDraftHelper@c135.clickShootingI2v\$frameworkType\$1")
    val service = AIGCServiceProvider.getService()
    return service?.getFrameworkType(params.creationId).also {
        TraceLogger.end("ClickDraftHelper@c135.clickShootingI2v\$frameworkType\$1")
    }
}
