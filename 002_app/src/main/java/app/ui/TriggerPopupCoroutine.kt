/*
 * Fires a group of triggers that share one delay by wrapping them in a single grouped delay
 * strategy and running it against the manager's view model.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopupTrigger

suspend fun triggerPopup(
    delayTimeSec: Int,
    triggers: List<PopupTrigger>,
    configStore: PdpTriggerMgr
) {
    val popupModel = GroupDelayTriggerStrategy(
        delayTimeSec,
        triggers
    )
    
    val viewModel = configStore.viewModel
    popupModel.trigger(viewModel)
}
