/*
 * Logs the full-list entrance click, reports it and opens the design-entry panel when the router
 * provider returns one.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.decoration.AllShareBgDialog

private fun AllShareBgDialog.openAiThemePanel() {
    LiveLogger.i("AllShareBgDialog", "entrance clicked in all list, open list page")
    EntranceTracker2.reportClick()

    DesignPanelRouterProvider.get()?.openPanel(PanelEntryKind.DESIGN_ENTRY) {}
}
