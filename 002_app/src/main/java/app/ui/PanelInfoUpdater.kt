/*
 * Starts category effect resolution as a child coroutine and publishes panel info on the main
 * thread, where publishing waits for that resolution.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import sticker.panel.EffectPanelViewModel

suspend fun EffectPanelViewModel.updatePanelInfo(
    rawData: PanelInfoModel,
    currentTab: Int,
    tabCategory: Resource<PanelInfoModel>
) {
    // coroutineScope returns only after both children finish, and a failure in either cancels the
    // other.
    coroutineScope {
        // Category effects are resolved concurrently and published on the main thread
        val deferred = async { resolveCategoryEffect(rawData, currentTab) }
        withContext(Dispatchers.Main) { publishPanelInfo(deferred, rawData, currentTab, tabCategory) }
    }
}
