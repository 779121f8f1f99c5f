/*
 * Publishes panel state to the view model's observables, but only after the category effect
 * resolution has finished.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Deferred
import sticker.panel.EffectPanelViewModel

suspend fun EffectPanelViewModel.publishPanelInfo(
    deferred: Deferred<CategoryEffectModel?>,
    rawData: PanelInfoModel,
    currentTab: Int,
    tabCategory: Resource<PanelInfoModel>
) {
    // The resolved value is discarded; awaiting only orders the publish after resolution, and
    // await rethrows if resolution failed.
    deferred.await()
    searchWords.value = rawData.urlPrefix
    countLiveData.value = currentTab
    panelInfoLiveData.value = tabCategory
}
