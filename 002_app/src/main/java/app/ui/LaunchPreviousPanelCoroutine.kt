/*
 * Closes the async tasks panel and reopens the panel shown before it, unless that panel is another
 * async tasks panel.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.components.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel

internal suspend fun LaunchPreviousPanelCoroutine(
    fragment: AsyncTasksPanelFragment,
    viewModel: AsyncTasksPanelViewModel,
    panelHandler: PanelCloseHandler
) {
    TraceLogger.beginSection("AsyncTasksPanelViewModel@6d48.launchPreviousPanelFragmentAfterClose\$1")
    fragment.dismissPanel(false)
    // Reopen the panel that was shown before the async tasks panel.
    viewModel.previousPanelFragment?.let { lastPanel ->
        if (lastPanel !is AsyncTasksPanelFragment) {
            // The handler is told about the panel before it is shown.
            panelHandler.openPanel(lastPanel)
            lastPanel.showPanel()
        }
    }
    // Cleared whether or not a panel was reopened, so a later close finds no previous panel to
    // restore.
    viewModel.previousPanelFragment = null
    TraceLogger.endSection("AsyncTasksPanelViewModel@6d48.launchPreviousPanelFragmentAfterClose\$1")
}
