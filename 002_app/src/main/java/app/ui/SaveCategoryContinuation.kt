/*
 * Loads the given category's effects through fetchCategoryEffects, passing false; callable
 * anywhere in this module.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import sticker.panel.EffectPanelViewModel

/**
 * 加载该category的效果
 */
internal suspend fun EffectPanelViewModel.SaveCategoryContinuation(category: CategoryEffectModel) {
    fetchCategoryEffects(category, false)
}
