/*
 * Confirms a guidance dialog that asks to change the layout. It closes the dialog, asks the
 * current link-mic session to switch to the given layout and position, and logs the click.
 * onSwitch and the panel controller run through callbacks of changeLayout.
 */
package app.ui

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController

class ReservationGuidanceConfirm(
    private val layoutType: Int,
    private val position: Int,
    private val guidanceType: Int,
    private val onSwitch: () -> Unit,
    private val switchController: SwitchLayoutPanelController
) : DialogAction {
    override fun onConfirm(dialog: LiveDialog) {
        dialog.dismiss()
        val session = LinkMicManager.current()
        // Without a session or an action, no layout change happens, but the click is still logged.
        if (session != null) {
            val action = session.getAction()
            action?.changeLayout(layoutType, position, {
                onSwitch()
            }, { success ->
                switchController.switchLayoutPanelCallback(success)
            })
        }
        // Logs position - 1, so position 3 is logged as 2.
        ClickTracker10.logLayoutEvent(guidanceType, position - 1, "guidance", "click", "change", "live_take_detail")
    }
}
