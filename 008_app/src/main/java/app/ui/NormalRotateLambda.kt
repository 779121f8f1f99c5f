package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.asseteditor.normal.NormalHandlerImpl

// Coroutine body launched from NormalHandlerImpl.onRotate: requests a render data update.
internal suspend fun NormalHandlerImpl.onRotateCallback() {
    TraceLogger.begin("NormalHandlerImpl@927f.onRotate\$2")
    // If the held session is not a RenderDataProvider, the cast throws and no refresh happens.
    val dataProvider = EditorSessionHolder.get() as RenderDataProvider
    dataProvider.refreshData(UpdateType.UPDATE)
    TraceLogger.end("NormalHandlerImpl@927f.onRotate\$2")
    return Unit
}
