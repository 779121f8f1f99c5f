/*
 * Logs the show-all click, reports it, then opens the design-entry panel.
 */
package app.ui

internal fun AllShareHolder.openAiThemePanel() {
    LiveLogger.i("AiThemeEntrance", "entrance clicked, open list page")
    EntranceTracker2.reportClick()

    DesignPanelRouterProvider.get()?.openPanel(PanelEntryKind.DESIGN_ENTRY) {}
}
