/*
 * Loads the given category's effects for this paging source, passing false.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel

/**
 * 分页source加载该category的效果
 */
private suspend fun PagingStickerSource.PagingSaveCategoryContinuation(category: CategoryEffectModel) {
    fetchCategoryEffects(category, false)
}
