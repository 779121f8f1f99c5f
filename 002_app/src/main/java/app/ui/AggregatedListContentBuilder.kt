/*
 * Fills a lazy list with one ThoughtAggregatedItem per model, forwarding the selection flag and
 * every callback unchanged. Being a function of LazyListScope, an instance can be passed directly
 * where a lazy list's content lambda is expected.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtAggregatedModel

/**
 * 聚合列表内容构建器
 */
class AggregatedListContentBuilder(
    private val models: ItemList4<ThoughtAggregatedModel>,
    private val selectionEnabled: Boolean,
    private val onItemClick: (ThoughtAggregatedModel) -> Unit,
    private val onItemLongClick: (ThoughtAggregatedModel) -> Unit,
    private val onItemSelect: (ThoughtAggregatedModel) -> Unit,
    private val onItemDelete: (ThoughtAggregatedModel) -> Unit,
    private val onAction: (DensityScope) -> Unit,
    private val onItemShare: (ThoughtAggregatedModel) -> Unit,
    private val onItemBind: (ThoughtAggregatedModel, BubbleBounds) -> Unit,
    private val keyProvider: () -> String
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyListScope: LazyListScope) {
        // The key joins both ids, so scheduleId 12 with scheduleInstanceId 3 gives "12_3"; two
        // items sharing that pair would collide, which lazy lists reject, while a stable key keeps
        // item state attached when the list reorders.
        lazyListScope.items(models, key = { item ->
            "${item.scheduleId}_${item.scheduleInstanceId}"
        }) { item ->
            ThoughtAggregatedItem(item, selectionEnabled, onItemClick, onItemLongClick, onItemSelect, onItemDelete, onAction, onItemShare, onItemBind, keyProvider)
        }
    }
}
