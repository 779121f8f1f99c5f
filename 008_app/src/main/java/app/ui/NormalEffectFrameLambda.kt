package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.asseteditor.normal.NormalHandlerImpl

// Coroutine body launched from the update callback's onEffectFrame: requests a render data update.
internal suspend fun NormalHandlerImpl.onEffectFrameCallback() {
    TraceLogger.begin("NormalHandlerImpl@927f.updateCallback\$1\$onEffectFrame\$1")
    // Every effect frame requests an UPDATE refresh; the cast throws if the session is not a
    // RenderDataProvider.
    val dataProvider = EditorSessionHolder.get() as RenderDataProvider
    dataProvider.refreshData(UpdateType.UPDATE)
    TraceLogger.end("NormalHandlerImpl@927f.updateCallback\$1\$onEffectFrame\$1")
    return Unit
}
