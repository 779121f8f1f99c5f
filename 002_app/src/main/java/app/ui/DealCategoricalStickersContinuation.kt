/*
 * Loads the given category's effects by calling fetchCategoryEffects with false as its second
 * argument.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import sticker.panel.EffectPanelViewModel

/**
 * 比较category key与collectCategoryKey之后加载该category的效果
 */
private suspend fun EffectPanelViewModel.DealCategoricalStickersContinuation(category: CategoryEffectModel) {
    // 比较结果未被使用
    category.categoryKey == collectCategoryKey
    fetchCategoryEffects(category, false)
}
