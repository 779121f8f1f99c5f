/*
 * Reloads the share panel. It records the refresh time, then fetches through either the unified
 * repository or the panel manager, as the config gate decides. It then applies the resulting items
 * with applyItems and false.
 */
package app.ui

import com.ss.android.ugc.aweme.internalshare.impl.viewmodel.SharePanelViewModel

suspend fun SharePanelViewModel.runRefresh() {
    RefreshTracker.track(refreshTime)
    val shareResponse = if (ConfigGate.shouldUseUnifiedSharepanelApi()) {
        val extras = PageContextQueryBuilder.build(sharePackage)
        val params = extras.first
        val requestContext = extras.second
        // A null sourceAction is sent as the SOURCE_ACTION_UNKNOWN value.
        val result = UnifiedPanelRepository.loadPanel(
            requestContext.requestId,
            params,
            requestContext,
            (sourceAction ?: ShareSourceAction.SOURCE_ACTION_UNKNOWN).value,
            null
        )
        // The extra open-panel load fires only after the main load returns. It is skipped when the
        // source is the minis panel itself, and its result is not used here.
        if (sourceAction != ShareSourceAction.SOURCE_ACTION_MINIS_PANEL && MiniSwitch.isEnabled()) {
            UnifiedPanelRepository.requestLoad(
                ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value,
                null,
                requestContext.requestId,
                null
            )
        }
        result
    } else {
        val result = SharePanelManager.loadPanel(sourceAction = sourceAction)
        if (sourceAction != ShareSourceAction.SOURCE_ACTION_MINIS_PANEL && MiniSwitch.isEnabled()) {
            SharePanelManager.requestLoad(null, ShareSourceAction.SOURCE_ACTION_OPEN_PANEL.value, null)
        }
        result
    }
    // The response is copied into a fresh ArrayList before being handed to applyItems.
    val shareList = ArrayList(shareResponse)
    applyItems(shareList, false)
}
