/*
 * Handles the audience side of the take-the-stage punishment phase. On state entry it sends a
 * transit countdown equal to the time left until the configured deadline. showPunishManageDialog
 * opens a final-result link dialog when the competition is enabled and stores it in
 * punishManageDialog, which dismissDialog later closes. The remaining lifecycle and result
 * callbacks do nothing here.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

/**
 * 观众连麦惩罚状态
 */
class TakeStagePunishCoordinatorAudience(
    widget: MatchBaseWidget,
    coordinatorServiceValue: CoordinatorServiceValue,
) : SettlementCoordinator(widget, coordinatorServiceValue), PunishAudienceView {
    /**
     * Holds the last dialog shown so that duplicate checks and dismissDialog can reach it.
     */
    var punishManageDialog: LinkDialog? = null

    override fun onStart() {
        super.onStart()
    }

    override fun dismissDialog() {
        super.dismissDialog()
        Logger.debug("TakeStagePunishCoordinatorAudience", "dismiss and coordinator = $this")
        punishManageDialog?.dismiss()
    }

    override fun onStateDidEnter(
        settlementInfo: SettlementInfo?,
        message: CompetitionMessage,
        inviterSource: InviterSource,
    ) {
        // Remaining time is deadline minus now. Example: a deadline of 10000 at now 7000 sends
        // 3000. No clamping happens here, so a past deadline sends a negative value.
        dataChannel?.apply {
            sendData(CompetitionStateTransitCountdownEvent::class.java,
                StateCountdownEvent("TakeStagePunishCoordinatorAudience_doIfNeedOnStateDidEnter", state.config.deadline - Clock.now()))
        }
    }

    override fun onStateWillExit(message: CompetitionMessage) {}

    /**
     * 显示惩罚管理视图
     */
    override fun showPunishManageDialog(giftName: String?, onConfirm: (sign: SettlementOption?, settledAmount: Long?) -> Unit) {
        // Without a widget the dialog cannot be built, so the call returns.
        if (widget == null) {
            return
        }
        val fragment = punishManageDialog
        // A visible dialog of the manage-anchor type is kept as is. A visible dialog of any other
        // type is dismissed and then replaced.
        if (fragment != null && fragment.isVisible.isTrue()) {
            if (punishManageDialog?.dialogType == DialogType.TAKE_THE_STAGE_PUNISH_MANAGE_ANCHOR) {
                Logger.warn("TakeStagePunishCoordinatorAudience", "punishManageDialog is showing, no need create again")
                return
            } else {
                punishManageDialog?.dismiss()
            }
        }
        // The dialog is shown only when the competition is enabled. The guest list is read only
        // while the stage is live, and is empty otherwise.
        if (state.competition.isEnabled) {
            val started = state.started.isLive()
            val guests = if (started) state.started.guestList() else emptyList()
            val settlementDialog = LinkDialogFactory.create(
                widget,
                0L,
                AudiencePhase.FINAL_RESULT,
                started,
                guests,
                false
            ) { _, _ ->
            }
            settlementDialog.show(dataChannel?.get(FragmentManagerKey::class.java), "LinkDialog")
            // Stored so that the next call and dismissDialog can find it.
            punishManageDialog = settlementDialog
        }
    }

    override fun onPunishResult(result: Int, anchorId: Long, onSuccess: (Any?) -> Unit, onError: (Throwable) -> Unit) {

    }

    override fun onDataUpdated(newData: List<Any?>, oldData: List<Any?>?) {}

    override fun onResume() {}

    override fun onPause() {}
}
