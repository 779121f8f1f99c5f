/*
 * Watches which list items are visible and passes each changed list to the callback currently held
 * in content, between trace begin and end markers.
 */
package app.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * 聚合列表数据监听 suspend 函数
 */
suspend fun aggregatedListCollector(
    listState: AggregatedListState,
    models: ItemList4<ThoughtAggregatedModel>,
    content: State<(List<ThoughtAggregatedModel>) -> Unit>
) {
    // fun AggregatedList
    TraceLogger.beginTrace("SocialThoughtAggregatedPanelKt@61ed.AggregatedList\$3\$1")
    // content.value is read per emission, so a newer callback is used at once; collect returns
    // only when the flow ends, and cancellation throws past endTrace.
    snapshotFlow { listState.visibleItems(models) }
        .distinctUntilChanged()
        .collect { items ->
            content.value(items)
        }
    TraceLogger.endTrace("SocialThoughtAggregatedPanelKt@61ed.AggregatedList\$3\$1")
}
