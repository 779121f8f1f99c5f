package app.ui

import Y.InlineEditCollector

// Collects the play state flow; the collection never completes normally.
internal suspend fun SearchAdDelegate.searchAdPlayStateCollector() {
    TraceLogger.begin("SearchAdPlayerModule@3d3c.initVideoPlayStateSubscribe\$1\$1\$1")
    val flow = stateHandler.playStateFlow
    // The collector holds this delegate for as long as collection runs.
    val activity = this
    flow.collect(InlineEditCollector(activity, 14))
}
