/*
 * Runs the anchor side of the take-the-stage settlement. onStart closes dialogs, marks playing as
 * false and reports leaving the playing state. On entry through a time-over settlement it sends a
 * transit countdown taken from the configured clock or from the setting. showSettlementDialog
 * opens the manage dialog and wires its confirm straight to the caller. settleCompetition posts
 * the end request under the same settling guard as the other anchor coordinators.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementEndParams
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageSettlementClockDurationSetting
import com.bytedance.android.livesdkapi.host.IHostAppContext

/**
 * 主播连麦结算状态
 */
class TakeStageSettlementCoordinatorAnchor(
    widget: MatchBaseWidget,
    coordinatorServiceValue: CoordinatorServiceValue,
) : SettlementCoordinator(widget, coordinatorServiceValue), SettlementAnchorView {

    // 结算管理资源面板
    var settlementManageDialog: LinkDialog? = null

    override fun onStart() {
        super.onStart()
        dismissDialog()
        // Playing is cleared before notifyLeave runs, so the leave check sees the state as no
        // longer playing.
        state.started.playing = false
        LiveFeatureCheck.notifyLeave("playing_state_will_leave", dataChannel, state, LeaveReason.TAKE_STAGE_RESULT)
    }

    override fun dismissDialog() {
        super.dismissDialog()
        Logger.debug("TakeStageSettlementCoordinatorAnchor", "dismiss and coordinator = $this")
        settlementManageDialog?.dismiss()
    }

    override fun onStateDidEnter(
        settlementInfo: SettlementInfo?,
        message: CompetitionMessage,
        inviterSource: InviterSource,
    ) {
        // Only TIME_OVER_SETTLEMENT sends a countdown; other sources enter without one.
        if (inviterSource == InviterSource.TIME_OVER_SETTLEMENT) {
            dataChannel?.apply {
                var transitClockDuration = state.config.clockDuration
                // Same fallback as the clock elsewhere. Example: a config of -1 with a setting of
                // 5 sends 5.
                if (transitClockDuration <= 0) {
                    transitClockDuration = LiveCoHostTakeTheStageSettlementClockDurationSetting.value
                }
                sendData(
                    CompetitionStateTransitCountdownEvent::class.java,
                    StateCountdownEvent("TakeStageSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter", transitClockDuration)
                )
            }
        }
    }

    /**
     * 显示结算管理视图
     */
    override fun showSettlementDialog(
        countdown: Long,
        giftName: String?,
        onConfirm: (sign: SettlementOption?, settledAmount: Long?) -> Unit,
    ) {
        val fragment = settlementManageDialog
        // A visible dialog of the manage type is left open; a visible dialog of another type is
        // dismissed before a new one is built.
        if (fragment != null && fragment.isVisible.isTrue()) {
            if (settlementManageDialog?.dialogType == DialogType.TAKE_THE_STAGE_SETTLEMENT_MANAGE_ANCHOR) {
                Logger.warn("TakeStageSettlementCoordinatorAnchor", "settlementManageDialog is showing, no need create again")
                return
            } else {
                settlementManageDialog?.dismiss()
            }
        }
        // The dialog is built only when state.competition.isEnabled is false; otherwise this call
        // shows nothing.
        if (!state.competition.isEnabled) {
            val linkDialog = LinkDialog(widget).apply {
                dialogType = DialogType.TAKE_THE_STAGE_SETTLEMENT_MANAGE_ANCHOR
                dialogConfig = SettlementDialogConfig().apply {
                    // Confirm forwards sign and amount unchanged to the caller's onConfirm.
                    callback = { sign, settledAmount ->
                        onConfirm.invoke(sign, settledAmount)
                    }
                    // A null gift name becomes an empty icon name.
                    iconName = giftName ?: ""
                    // isSettled mirrors whether the stage is currently live.
                    isSettled = state.started.isLive()
                }
            }
            linkDialog.show(dataChannel?.get(FragmentManagerKey::class.java), "LinkDialog")
            settlementManageDialog = linkDialog
        }
    }

    override fun settleCompetition(
        competitionId: Long,
        channelId: Long,
        settledAmount: Long,
        price: Int,
        settleSuccess: SettleSuccess,
        settleError: SettleError,
    ) {
        // settling blocks concurrent submits until a callback clears it.
        if (settling) {
            return
        }
        settling = true

        val creationId = MatchReporter.logAndGetId(price, settledAmount, dataChannel?.channelId)
        ServiceLocator.get(IHostAppContext::class.java).isAppBackground()

        InviteTracker().trackInviteeRespond(creationId, state.userInfo.currentUserId())
        val inviteTracker = InviteTracker()
        ServiceLocator.create(CompetitionApi::class.java)
            .competitionSettlementEnd(
                CompetitionSettlementEndParams().apply {
                    // Only bizCommon is filled here, with the type, channel id and competition id;
                    // no score data is attached.
                    this.bizCommon = CompetitionCommon().apply {
                        this.type = CompetitionType.TAKE_THE_STAGE.type
                        this.channelId = channelId
                        this.competitionId = competitionId
                    }
                }
            )
            .observe(DataTransferScheduler<Any>())
            .subscribe({
                settling = false
                InviterTimeRecorder.eventSucceed(inviteTracker)
                settleSuccess()
            }, { throwable ->
                settling = false
                settleError(throwable as Throwable)
            })
            .also {
                // Tracked in disposables so that it can be released together with the coordinator.
                disposables.add(it)
            }
    }

    override fun onStateWillExit(message: CompetitionMessage) {}

    override fun onResume() {}

    override fun onPause() {}

    override fun onDataUpdated(newData: List<Any?>, oldData: List<Any?>?) {}
}
