/*
 * Waits 200 ms, stores the params in livePhotoState, refreshes the toolbar, then applies the AI
 * live photo when that feature is enabled.
 */
package app.ui

internal suspend fun AiLiveStoryToolbarHandler.`updateAILivePhotoState`(
    livePhotoParams: LivePhotoParams,
    itemInfo2: ItemInfo2,
) {
    TraceLogger.begin("AiLiveStoryToolbarHandler@db9d.updateAILivePhotoState\$1")
    // sleep 200ms
    kotlinx.coroutines.delay(200)
    // 更新state
    this.`livePhotoState`.value = livePhotoParams.copy(
        hasPublishedLive = !LiveStoryHelper.`isAiLivePhotoEnabled`(),
    )
    // Gets the original params, not the stored copy whose hasPublishedLive is false when AI live
    // photo is enabled and true otherwise.
    AiLiveStoryToolbarHandler.`refreshToolbar`(this, itemInfo2, livePhotoParams)
    if (LiveStoryHelper.`isAiLivePhotoEnabled`()) {
        this.`applyAiLivePhoto`(itemInfo2)
    }
    TraceLogger.end("AiLiveStoryToolbarHandler@db9d.updateAILivePhotoState\$1")
}
