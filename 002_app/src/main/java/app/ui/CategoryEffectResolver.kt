/*
 * Runs the panel's categories through the sticker provider and pushes the new list to the UI on
 * the main thread. It then records the panel's category effect model in the view model's collect,
 * bind and per-category effect state.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

suspend fun EffectPanelViewModel.resolveCategoryEffect(
    panelInfo: PanelInfoModel,
    currentTab: Int
): CategoryEffectModel? {
    // The provider works on a copy that then replaces the panel's category list
    val categories = ArrayList(panelInfo.categoryList)
    stickerProvider.processCategories(categories)
    panelInfo.categoryList = categories
    // The category list update is switched to the main thread, while the remaining work stays on
    // the caller's dispatcher.
    withContext(Dispatchers.Main) { updateCategoryList(panelInfo, categories, currentTab) }

    // A panel without a category effect model still gets its category list updated, but yields
    // null.
    val categoryEffectModel = panelInfo.categoryEffectModel ?: return null
    updateCollectEffects(categoryEffectModel.collectEffects)
    updateBindEffects(categoryEffectModel.bindEffects)
    // A model with null effects is stored as an empty list, so the map holds no null entries.
    categoryEffectsMap[categoryEffectModel.categoryKey] = categoryEffectModel.effects ?: emptyList()
    categoryEffectModel.categoryKey == selectedCategoryKey
    applyCategoryEffectModel(categoryEffectModel, false)

    return categoryEffectModel
}
