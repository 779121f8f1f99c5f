/*
 * Waits for the deferred probed panel pair and returns it unchanged.
 */
package app.ui

import com.ss.android.ugc.effectmanager.effect.model.HorizontalEffectsModel
import com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
import kotlinx.coroutines.Deferred

suspend fun Deferred<Pair<HorizontalEffectsModel, PanelInfoModel>>.fetchProbedPanel(): Pair<HorizontalEffectsModel, PanelInfoModel> {
    
    // Suspends until the deferred completes; any exception from it is rethrown here.
    val probedPanel = await()
    
    return probedPanel
}
