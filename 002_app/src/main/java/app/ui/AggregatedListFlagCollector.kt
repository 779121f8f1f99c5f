/*
 * Reports whether the list state counts as at the top, handing each flag to the callback currently
 * stored in content.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

/**
 * 聚合列表布尔状态监听 suspend 函数
 */
suspend fun aggregatedListFlagCollector(listState: AggregatedListState, content: State<(Boolean) -> Unit>) {
    // fun AggregatedList
    TraceLogger.beginTrace("SocialThoughtAggregatedPanelKt@61ed.AggregatedList\$2\$1")
    // snapshotFlow emits only when the flag differs from its last value.
    snapshotFlow { listState.isAtTop() }
        .collect { flag ->
            content.value(flag)
        }
    TraceLogger.endTrace("SocialThoughtAggregatedPanelKt@61ed.AggregatedList\$2\$1")
}
