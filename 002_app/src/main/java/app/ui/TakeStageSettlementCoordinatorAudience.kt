/*
 * Handles the audience side of the take-the-stage settlement, in which viewers see buttons and
 * results but never submit. isSettlementEnabled returns false and settleCompetition is empty.
 * showSettlementDialog opens a final-call link dialog when the competition is enabled, avoids
 * stacking duplicates, and keeps the dialog in settlementDialog so that dismissDialog can close
 * it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget

/**
 * 观众连麦结算状态
 * 观众需要展示按钮和结果，不需要提交
 */
class TakeStageSettlementCoordinatorAudience(
    widget: MatchBaseWidget,
    coordinatorServiceValue: CoordinatorServiceValue,
) : SettlementCoordinator(widget, coordinatorServiceValue), SettlementAudienceView {

    // 结算资源面板
    var settlementDialog: LinkDialog? = null

    override fun onStart() {
        super.onStart()
    }

    override fun dismissDialog() {
        super.dismissDialog()
        Logger.debug("TakeStageSettlementCoordinatorAudience", "dismiss and coordinator = $this")
        settlementDialog?.dismiss()
    }

    override fun onStateWillExit(message: CompetitionMessage) {}

    /**
     * Returns false, which marks settlement as unavailable for viewers.
     */
    override fun isSettlementEnabled(): Boolean {
        return false
    }

    /**
     * Battle events are ignored in this phase.
     */
    override fun onEvent(event: BattleData) {}

    override fun showSettlementDialog(
        countdown: Long,
        giftName: String?,
        onConfirm: (sign: SettlementOption?, settledAmount: Long?) -> Unit,
    ) {
        val fragment = settlementDialog
        // A visible dialog whose type matches is left open; a visible dialog of any other type is
        // dismissed first.
        if (fragment != null && fragment.isVisible.isTrue()) {
            if (settlementDialog?.dialogType == DialogType.TAKE_THE_STAGE_SETTLEMENT_MANAGE_ANCHOR) {
                Logger.warn("TakeStageSettlementCoordinatorAudience", "settlementManageDialog is showing, no need create again")
                return
            } else {
                settlementDialog?.dismiss()
            }
        }
        // Only an enabled competition shows the dialog. Guests are listed only while the stage is
        // live, and the list is empty otherwise.
        if (state.competition.isEnabled) {
            val started = state.started.isLive()
            val guests = if (started) state.started.guestList() else emptyList()
            val settlementDialog = LinkDialogFactory.create(
                widget,
                0L,
                AudiencePhase.FINAL_CALL,
                started,
                guests,
                false
            ) { _, _ ->
            }
            settlementDialog.show(dataChannel?.get(FragmentManagerKey::class.java), "LinkDialog")
            // Uses this. because the local val shadows the field.
            this.settlementDialog = settlementDialog
        }
    }

    /**
     * Empty, so a viewer's settle request is never sent.
     */
    override fun settleCompetition(competitionId: Long, channelId: Long, settledAmount: Long, price: Int, settleSuccess: SettleSuccess, settleError: SettleError) {
    }

    override fun onDataUpdated(newData: List<Any?>, oldData: List<Any?>?) {}

    override fun onResume() {}

    override fun onPause() {}
}
