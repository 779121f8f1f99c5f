package app.ui

// Coroutine body launched from NormalHandlerImpl.update: requests a render data update,
// then refreshes the handle and its layer in the render engine.
internal suspend fun NormalAssetHandler.updateCallback(updateType: Int) {
    TraceLogger.begin("NormalHandlerImpl@927f.update\$1")
    val dataProvider = EditorSessionHolder.get() as RenderDataProvider
    // Order is render data first, then the handle, then its layer.
    dataProvider.refreshData(UpdateType.UPDATE)
    val renderEngine = RenderEngineHolder.get()
    renderEngine.refreshRenderHandle(this.handle)
    val layerEngine = RenderEngineHolder.get()
    // updateType is passed through unchanged to the layer update.
    layerEngine.updateRenderLayer(updateType, this.handle)
    TraceLogger.end("NormalHandlerImpl@927f.update\$1")
    return Unit
}
