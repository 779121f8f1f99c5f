/*
 * Resolves the AI auto-cut entrance status for the add-media path, logs it with creation and pick
 * details, then reports the exposure.
 */
package app.ui

/**
 * AI剪辑入口曝光（add_media）：解析入口状态，打印日志后上报。
 */
internal suspend fun AutoPickAlbumComponent.trackAddMediaAiAutoCutEntranceIfNeeded(
    enterFrom: String,
    scene: String
) {
    val status = AutoCutStatusProvider.resolveReportStatus(
        shortVideoContext, caller = "AutoPickAlbumCoordinator.addMediaAiAutoCutEntrance"
    )
    AiAutoCutLogger.i(
        "[AiAutoCutEntranceShow][add_media] emit enterFrom=$enterFrom scene=$scene status=$status " +
            "creationId=${shortVideoContext.getCreationId()} " +
            "pickId=${shortVideoContext.creativeModel.autoPickModel.pickId} " +
            "pickType=${shortVideoContext.creativeModel.autoPickModel.pickType} " +
            "pickTheme=${shortVideoContext.creativeModel.autoPickModel.themeName}"
    )
    // The status resolved above is reused here, so the log line and the report always carry the
    // same value and pick ID.
    AutoCutEntranceReporter.report(
        shortVideoContext,
        enterFrom,
        shortVideoContext.creativeModel.autoPickModel.pickId,
        status,
        scene
    )
}
