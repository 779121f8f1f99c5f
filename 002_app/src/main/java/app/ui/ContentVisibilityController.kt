/*
 * Turns content show and hide requests into named events on the logic assem, and ties content
 * refreshes to the assem's state holder.
 */
package app.ui

import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.ui.FcpStandardLogicAssem

class ContentVisibilityController(
    private val assem: FcpStandardLogicAssem
) : ContentController {
    override fun hide() {
        assem.sendEvent("hide_content", null)
    }

    override fun show() {
        assem.sendEvent("show_content", null)
    }

    /**
     * Registers a subscription under "update_content" instead of refreshing now. refreshContent
     * then runs with each state the holder delivers.
     */
    override fun updateContent() {
        assem.stateHolder.subscribeState("update_content") { state ->
            assem.refreshContent(state)
        }
    }
}
