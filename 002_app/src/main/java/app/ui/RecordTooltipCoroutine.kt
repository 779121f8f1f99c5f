/*
 * Waits via SuspendDelay.await(500L), then shows the component's tooltip unless its toolbar API
 * exists and refuses it.
 */
package app.ui

internal suspend fun recordTooltip(componentRef: RecordTooltipLogicComponent) {
    /* coroutine started from RecordTooltipLogicComponent.onCreate */
    TraceLogger.beginSection(
        "RecordTooltipLogicComponent@da38.onCreate\$1\$1",
    )
    SuspendDelay.await(500L)
    val componentObj: RecordTooltipLogicComponent? = componentRef
    val toolbarState: ToolbarApi? = componentObj?.toolbarApi
    // The tooltip is shown when toolbarApi is null or allowsTooltip() returns true; componentRef
    // is non-null, so the safe call never yields null here.
    if (toolbarState == null || toolbarState.allowsTooltip()) {
        componentRef.showTooltip()
    }
    TraceLogger.endSection(
        "RecordTooltipLogicComponent@da38.onCreate\$1\$1",
    )
}
