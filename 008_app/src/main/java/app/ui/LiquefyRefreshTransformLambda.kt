package app.ui

import com.bytedance.effectcreatormobile.editcore.feature.asseteditor.liquefy.LiquefyImpl

// Coroutine body launched from LiquefyImpl.refreshMainTransform: requests a render data update.
internal suspend fun LiquefyImpl.refreshMainTransformCallback() {
    TraceLogger.begin("LiquefyImpl@9f1.refreshMainTransform\$4")
    // The cast throws ClassCastException if the held session is not a RenderDataProvider.
    val dataProvider = EditorSessionHolder.get() as RenderDataProvider
    dataProvider.refreshData(UpdateType.UPDATE)
    TraceLogger.end("LiquefyImpl@9f1.refreshMainTransform\$4")
    return Unit
}
