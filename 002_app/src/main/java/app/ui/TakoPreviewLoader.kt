/*
 * Plays the preview transition for the focused item. It captures that item's UUID, rect and state
 * from the repository, records the uptime, and animates progress to 1 over 300 ms while hidden is
 * true. It then clears the captured item fields.
 */
package app.ui

import android.os.SystemClock

internal suspend fun TakoPreviewLoader(state: TakoPreviewState) {
    TraceLogger.beginSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$4\$1\$1")
    val items = state.items.items
    // An out-of-range focus index gives null and skips the capture.
    val item2 = items.getOrNull(state.focusIndex)
    val itemUuid = item2?.getItemUUID()
    if (itemUuid != null) {
        state.currentItemUuid.value = itemUuid
        val originImageRepository = state.repository
        state.itemRect.value = originImageRepository?.getItem(itemUuid)
        val originImageRepository2 = state.repository
        state.currentItemState.value = originImageRepository2?.getItemState(itemUuid)
    }
    state.lastUpdateMillis.value = SystemClock.uptimeMillis()
    if (state.progressAnim.value == 0.0f) {
        state.progressAnim.snapTo(0.01f)
    }
    try {
        state.hidden.value = true
        state.progressAnim.animateTo(
            targetValue = 1.0f,
            animationSpec = AnimationSpecs.tween(
                durationMillis = 300,
                delayMillis = 0,
            ),
        )
        state.visibleFlag.value = true
    } finally {
        state.hidden.value = false
    }
    state.currentItemUuid.value = null
    state.itemRect.value = null
    state.currentItemState.value = null
    TraceLogger.endSection("TakoContentPreviewAssemKt@2e97.TakoMultiImagePreviewImageContent\$4\$1\$1")
}
