/*
 * Runs the anchor's settlement phase for the catch-beans game. On entry it flags settlement start
 * on the data channel and opens the settlement layout. The wait is the maximum time allowed for
 * final scores plus the settlement clock. When both final scores have arrived, or the layout is
 * dismissed, it sends a zero-length state-transit countdown. settleCompetition posts each anchor's
 * score and max combo to the competition API. The self/rival flags and the inherited settling flag
 * are the state shared between callbacks.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.game.event.GameRivalTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameSelfTeamMaxComboUpdateChannel
import com.bytedance.android.live.liveinteract.competition.game.event.GameSettlementStart
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettlementEndParams
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageSettlementClockDurationSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings

/**
 * Builds on the playing coordinator, so dataChannel, state, settling and disposables are inherited
 * rather than declared here.
 */
class CatchBeansSettlementCoordinatorAnchor(
    widget: MatchBaseWidget,
    coordinatorServiceValue: CoordinatorServiceValue,
) : CatchBeansPlayingCoordinatorAnchor(widget, coordinatorServiceValue), SettlementAnchorView {


    // 收到自己结束分数回调
    var selfScoreReceived = false

    // 收到对手结束分数回调
    var rivalScoreReceived = false

    override fun onStart() {
        super.onStart()
        // Closes any dialog tracked by dismissDialog before registering; if dataChannel is null,
        // registration is skipped.
        dismissDialog()
        dataChannel?.register(this)
    }

    /**
     * The two flags are sticky and are never reset in this class, so the final scores may arrive
     * in separate events and in either order. Example: an event with only selfFinal sets one flag
     * and sends nothing; a later event with rivalFinal completes the pair and sends the countdown.
     * Any further event after both are set sends the countdown again.
     */
    override fun onFinalScoreReceived(flag: FlagEvent) {
        if (flag.selfFinal) {
            selfScoreReceived = true
            Logger.debug("CatchBeansSettlementCoordinatorAnchor", "self final score received")
        }
        if (flag.rivalFinal) {
            rivalScoreReceived = true
            Logger.debug("CatchBeansSettlementCoordinatorAnchor", "rival final score received")
        }
        // A countdown of 0 asks the state machine to move on immediately instead of waiting out
        // the clock.
        if (selfScoreReceived && rivalScoreReceived) {
            dataChannel?.apply {
                sendData(
                    CompetitionStateTransitCountdownEvent::class.java,
                    StateCountdownEvent("CatchBeansSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter", 0L)
                )
            }
        }


    }

    override fun onStateDidEnter(
        settlementInfo: SettlementInfo?,
        message: CompetitionMessage,
        inviterSource: InviterSource,
    ) {
        // Runs the parent's entry logic first, then publishes GameSettlementStart = true for other
        // readers of the channel.
        super.onStateDidEnter(settlementInfo, message, inviterSource)
        dataChannel?.apply {
            put(GameSettlementStart::class.java, true)
        }

        // Local guard so the dismiss callback below sends its countdown at most once, however
        // often the layout reports dismissal.
        var onTriggerBack = false
        // A non-positive configured clock falls back to the setting. Example: clockDuration 0 with
        // a setting of 5 gives 5; clockDuration 8 keeps 8.
        var settlementResultWaitDuration = state.config.clockDuration
        if (settlementResultWaitDuration <= 0L) {
            settlementResultWaitDuration = LiveCoHostTakeTheStageSettlementClockDurationSetting.value
        }
        // The duration passed is the score wait plus the clock. Example: a score wait of 10 and a
        // clock of 5 gives 15.
        SettlementStarter.start(
            competitionType = state.competitionType,
            phase = GamePhase.SETTLEMENT,
            ownerId = CurrentUserProvider.currentUserId(),
            oppositeOwnerId = 0L,
            duration = LiveMatchBeansSettings.waitingFinalScoreMaxDurationInSecs + settlementResultWaitDuration,
            enterFrom = true,
            onScoreLayoutDismiss = {
                if (!onTriggerBack) {
                    onTriggerBack = true
                    // Marks both scores as received so that dismissal counts as completion, then
                    // sends the same zero countdown as onFinalScoreReceived.
                    selfScoreReceived = true
                    rivalScoreReceived = true
                    dataChannel?.apply {
                        sendData(
                            CompetitionStateTransitCountdownEvent::class.java,
                            StateCountdownEvent("CatchBeansSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter", 0L)
                        )
                    }
                }


            },
        ) {
            // Only when scoreAnim is the first constant of its enum are the score table and the
            // incompatible presenter dismissed; for null or any other value nothing is closed.
            if (it.scoreAnim?.ordinal == 0) {
                it.scoreTable?.dismiss(STATE_LAUNCHER_TAKE_THE_STAGE_SETTLEMENT)
                it.inCompatibleScorePresenter?.dismiss()
            }
        }
    }

    /**
     * 显示结算资源面板
     */
    override fun showSettlementDialog(
        countdown: Long,
        giftName: String?,
        onConfirm: (sign: SettlementOption?, settledAmount: Long?) -> Unit,
    ) {
        // Delegates to the inherited showSettlement with the same arguments.
        showSettlement(countdown, giftName, onConfirm)
    }

    override fun settleCompetition(
        competitionId: Long,
        channelId: Long,
        settledAmount: Long,
        price: Int,
        settleSuccess: SettleSuccess,
        settleError: SettleError,
    ) {
        // Re-entry guard: settling is cleared only in the success or error callback, so calls made
        // while a request is pending return without sending.
        if (settling) {
            return
        }
        settling = true
        val creationId = MatchReporter.logAndGetId(price, settledAmount, dataChannel?.channelId)
        InviteTracker().trackInviteeRespond(creationId, state.userInfo.currentUserId())
        val inviteTracker = InviteTracker()
        // The request is built lazily from the current state at call time, so scores and combos
        // reflect what the data channel holds now.
        ServiceLocator.create(CompetitionApi::class.java)
            .competitionSettlementEnd(
                CompetitionSettlementEndParams().apply {
                    bizCommon = CompetitionCommon().apply {
                        this.type = CompetitionType.CATCH_BEANS.type
                        this.channelId = channelId
                        this.competitionId = competitionId
                        this.roomId = CurrentUserProvider.currentRoomId()
                    }
                    beansBiz = CompetitionSettlementEndParams.BeansBiz().apply {
                        // Adds one AnchorInfo per key in state.scores, with a missing score
                        // defaulting to 0. The current user's entry takes the self max combo and
                        // every other anchor takes the rival max combo. Example: scores {me: 120,
                        // other: 90} give two entries with combos taken from the self and rival
                        // channels.
                        state.scores.keys.forEach {
                            anchorsInfo.add(CompetitionSettlementEndParams.BeansBiz.AnchorInfo().apply {
                                this.score = state.scores[it]?.score ?: 0L
                                this.anchorId = it
                                this.maxCombo = if (it == CurrentUserProvider.currentUserId()) {
                                    dataChannel?.get(GameSelfTeamMaxComboUpdateChannel::class.java) ?: 0L
                                } else {
                                    dataChannel?.get(GameRivalTeamMaxComboUpdateChannel::class.java) ?: 0L
                                }
                            })
                        }
                    }
                }
            )
            .observe(DataTransferScheduler<Any>())
            .subscribe(
                {
                    settling = false
                    InviterTimeRecorder.eventSucceed(inviteTracker)
                    settleSuccess()
                },
                { throwable ->
                    settling = false
                    settleError(throwable as Throwable)
                }
            ).also {
                // Adds the subscription to disposables so that it can be released along with the
                // coordinator.
                disposables.add(it)
            }
    }
}
