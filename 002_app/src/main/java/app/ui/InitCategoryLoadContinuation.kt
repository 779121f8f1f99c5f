/*
 * Records a bucket under mutex, then for each order in pendingFilters loads that category's
 * effects.
 */
package app.ui

import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

/**
 * 将bucket加入pendingFilters，再按order取出对应category并加载其效果
 */
private suspend fun EffectPanelViewModel.InitCategoryLoadContinuation(it: CategoryBucket) {
    mutex.withLock { pendingFilters.add(it) }
    // Grouping visits each distinct order once; the list is refetched on io every time.
    pendingFilters.groupBy { it.order }.forEach { (order, _) ->
        withContext(io) { fetchCategoryListJob() }.getOrNull(order)?.also {
            getCategoryEffectModel(it.key)?.also { fetchCategoryEffects(it, false) }
        }
    }
}
