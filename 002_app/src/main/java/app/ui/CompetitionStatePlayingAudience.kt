/*
 * Runs the audience side of a competition in START. Settlement-end and finish messages are checked
 * against the current battle id and then turned into state events: cut-short handling, a
 * settle-finish dispatch, or a transition to cut-short settlement. All other messages go to the
 * base class. On entry it applies the start message and its teams, or falls back to saved
 * settlement info, then binds the latest data, starts trackers and sends battle_start with the
 * current scores. Leaving removes the handler task and stops the audience and playing trackers.
 */
package app.ui

import android.os.Looper

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.mt.protector.impl.GsonProtectorUtils

class CompetitionStatePlayingAudience(
    context: CompetitionContext,
    status: CompetitionStatus,
    msg: CompetitionMessage2?,
    val settlementInfo: SettlementInfo?
) : CompetitionState<PlayingAudienceView>(context, status, msg) {

    /**
     * Bound to the main looper; onLeave removes refreshTask from it.
     */
    val bpeaHandler = BPEAHandler(Looper.getMainLooper())
    val refreshTask = Runnable { }

    override val states: Set<CompetitionStatus>
        get() = setOf(CompetitionStatus.START)

    override fun handleMessage(msg: CompetitionMessage2) {
        if (msg is CompetitionSettlementEndMessage) {
            // A message from a different battle is logged and dropped before any settlement
            // handling.
            if (!CompetitionStateHelper.isSameBattle(this, msg.header.battleId)) {
                Logger13.error(TAG, "CompetitionSettlementEndMessage, checkBattleIdSame = false")
                return
            }
            // A CUTSHORT settlement is handled in place. Any other settlement type is dispatched
            // as SETTLE_FINISH_MESSAGE_AUDIENCE.
            if (msg.settlementType == SettlementType.CUTSHORT) {
                this.handleCutShort(msg)
            } else {
                CompetitionStateHelper.dispatchEvent(this, InviteeEvent.SETTLE_FINISH_MESSAGE_AUDIENCE, msg)
            }
            return
        }
        if (msg is CompetitionFinishMessage) {
            if (!CompetitionStateHelper.isSameBattle(this, msg.header.battleId)) {
                Logger13.error(TAG, "CompetitionFinishMessage, checkBattleIdSame = false")
                return
            }
            CompetitionStateHelper.transitionTo(this, InviteeEvent.SETTLE_CUT_SHORT_MESSAGE_AUDIENCE, msg)
            return
        }
        // Only messages other than the two kinds above reach the base handler.
        super.handleMessage(msg)
    }

    override fun onStateData(data: BattleData) {
        super.onStateData(data)
        view?.bindData(data)
    }

    override fun onCountdownStart(event: StateCountdownEvent) {
        super.onCountdownStart(event)
        Logger13.info(TAG, StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("onStateTransitCountdownStart").append(", source=").append(event.source).append(", countdownSeconds = ").append(event.countdownSeconds)))
        recordTransition("onStateTransitCountdownStart")
        // The trailing lambda passed to transit calls dismissSettlement, whereas the anchor
        // playing state passes forceTerminate.
        StateTransitioner.transit(
            battleData.competitionType,
            PlayPhase.PLAYING,
            ChannelInfoHolder.currentUser(),
            0L,
            event.countdownSeconds,
            true,
            { }
        ) { dismissSettlement() }
    }

    override fun onLeave(event: InviteeEvent) {
        super.onLeave(event)
        // The pending refreshTask is removed from the main-looper handler before the state is
        // left.
        bpeaHandler.removeCallbacks(refreshTask)
        context.dataChannel?.s53(this)
        recordTransition("stateWillLeave")
        CompetitionTracker.audience.stop()
        CompetitionTracker.playing.stop()
    }

    override fun onEnter(event: InviteeEvent) {
        super.onEnter(event)
        MatchStateReset.reset("match_in_progress")

        val message = currentMessage
        if (message != null) {
            if (message is CompetitionStartMessage) {
                // Failures while applying the start message or its teams are logged, so entry
                // still notifies the view and sends its reports.
                try {
                    this.applyMessage(message)
                    this.applyTeams(message.teams)
                } catch (e: Exception) {
                    Logger13.error(
                        TAG,
                        StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("handleAudienceStartMessage").append(", exceptions, Exception = ").append(e))
                    )
                }
            } else {
                Logger13.debug(
                    TAG,
                    StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("handleAudienceStartMessage").append(", return by message not CompetitionStartMessage, message=").append(message))
                )
            }
        } else {
            // Saved settlement info is used only when there is no current message. A message that
            // is not a start message falls through with nothing applied.
            settlementInfo?.let { this.applySettlementInfo(it) }
        }

        // Both notifications run even when neither a message nor settlement info was applied.
        view?.notifyEnter(settlementInfo, currentMessage, event)
        view?.notifyEnterDone(settlementInfo, currentMessage, event)

        val latestData = battleData.latestData
        view?.bindData(latestData)

        CompetitionTracker.main.start()
        CompetitionTracker.audience.start()
        BattleTracker.setActive(false)

        val traceId = battleData.battleId
        val report = CompetitionInfoManager()
        report.put(0, "remainTime", true)
        report.put(0, "stage", true)
        // The LinkedHashMap keeps the order of battleData.scores, and a repeated team id keeps its
        // last score. For example, entries (1,30) and (2,45) become {1:30, 2:45} before conversion
        // to JSON.
        val scores: HashMap<Long?, Int?> = LinkedHashMap()
        for (entry in battleData.scores) {
            scores[entry.teamId] = entry.score
        }
        val scoreJson = GsonProtectorUtils.toJson(GsonHolder3.gson, scores)
        EventReport.putParam(report.params, "scores", scoreJson, true)
        val liveSession = LiveMatchState.scenes[traceId]
        // The scene is looked up by battle id and sent as an empty string when absent.
        report.put(liveSession ?: "", "scene", true)
        report.send("battle_start")
    }

    override fun onEventSent(dest: CompetitionType, eventType: String) {
        super.onEventSent(dest, eventType)
        view?.reportEvent(battleData.battleId, eventType) { }
    }

    override fun onLinkUpdate(exitedUsers: List<LinkedUser>, enteredUsers: List<LinkedUser>, message: CustomLinkMessage) {
        super.onLinkUpdate(exitedUsers, enteredUsers, message)
    }

    companion object {
        private val TAG = "CompetitionStatePlayingAudience"
    }
}
