/*
 * Handles the audience during competition settlement. Results arrive three ways: saved settlement
 * info on entry, settlement-end or finish messages, and a competition-info request whose response
 * is built into score entries. Every path except cut-short goes into deal, which checks room
 * validity, status and scores, then picks a result event and has CompetitionStateHelper draw,
 * transition or finish. While the settlement view is showing and the countdown has not started,
 * deal parks the scores in pendingScores and pendingStatus instead. The poll subscription and
 * mainHandler callbacks are released in onLeave.
 */
package app.ui

import X._02w6
import app.ui.CompetitionStatus.PUNISH
import app.ui.CompetitionStatus.SETTLE
import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfoParams
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchAudienceCheckBattleInfoSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamResult
import com.bytedance.mt.protector.impl.GsonProtectorUtils

import java.util.concurrent.TimeUnit

class CompetitionStateSettlementAudience(
    context: CompetitionContext,
    status: CompetitionStatus,
    msg: CompetitionMessage2?,
    val settlementInfo: SettlementInfo?
) : CompetitionState<SettlementAudienceView>(context, status, msg) {

    /**
     * Refilled from LiveMatchAudienceCheckBattleInfoSetting.finishRetryCount on a forced request,
     * and lowered by one for each request made.
     */
    var retryCount = 0
    /**
     * Holds the competition-info subscription so onLeave can dispose of it.
     */
    var pollSubscription: _02w6? = null
    /**
     * Becomes true once the settlement countdown starts; deal checks it before parking results.
     */
    var settleStarted = false
    /**
     * Filled only by deal, while the settlement view is showing and the countdown has not begun.
     */
    var pendingScores: List<ScoreEntry2>? = null
    var pendingStatus: CompetitionStatus? = null

    override val states: Set<CompetitionStatus>
        get() = setOf(SETTLE)

    override fun handleMessage(msg: CompetitionMessage2) {
        // A start message during settlement is tracked, applied and switched to
        // OPEN_MESSAGE_IN_PUNISH without reaching the base handler.
        if (msg is CompetitionStartMessage) {
            val isRematch = msg.mInviteType == StartType.REMATCH
            BattleTracker.trackRoom(battleData.battleId, context.roomInfo)
            PkPairingReporter.reset()
            // Only a rematch resets the personal score readiness.
            if (isRematch) {
                PersonalScoreReporter.setReady(1, false)
            }
            PersonalScoreReporter.report("open_message", "start", true, isRematch)
            MatchMessageTracker.track("match_open_message")
            applyMessage(msg)
            CompetitionStateHelper.switchTo(this, InviteeEvent.OPEN_MESSAGE_IN_PUNISH, msg)
            return
        }
        if (msg is CompetitionSettlementEndMessage) {
            // A settlement message that is not cut short records whether its type counts as cut
            // short, then goes to deal with the message results and SETTLE.
            if (msg.settlementType == SettlementType.CUTSHORT) {
                this.handleCutShort(msg)
            } else {
                this.applyMessage(msg)
                battleData.cutShort = msg.settlementType.isCutshort()
                deal(REASON_FINISH_MESSAGE, InviteeEvent.RESULT_FROM_FINISH_MESSAGE, msg.results, SETTLE)
            }
        } else if (msg is CompetitionFinishMessage) {
            this.handleFinishMessage(msg)
        } else {
            super.handleMessage(msg)
        }
    }

    override fun onLeave(event: InviteeEvent) {
        super.onLeave(event)
        // Passing null clears every pending callback and message on mainHandler.
        mainHandler.removeCallbacksAndMessages(null)
        // The subscription is disposed and set to null, so a later request starts from null.
        pollSubscription?.let { ViewUtils4.dispose(it) }
        pollSubscription = null
        CompetitionTracker.settlement.stop()
    }

    override fun onEnter(event: InviteeEvent) {
        super.onEnter(event)
        // A time-over entry skips the saved info and the current message and asks the server
        // directly, refilling the retry count.
        if (event == InviteeEvent.TIME_OVER_SETTLEMENT) {
            requestBattleInfo(true)
        } else {
            settlementInfo?.let { info ->
                this.applySettlementInfo(info)
                // Info with no team scores is not settled; the server is polled instead. Otherwise
                // deal runs with REASON_ROOM_ENTER, which keeps the entry event unchanged.
                if (info.teamScores.isEmpty()) {
                    requestBattleInfo(true)
                    Logger13.debug("CompetitionStateSettlementAudience", "handleInfoResult, teamScores.isEmpty, start audienceSyncInfo")
                } else {
                    deal(REASON_ROOM_ENTER, event, info.teamScores, info.status)
                }
            }

            // The message given at construction is handled like a live one: settlement-end results
            // go to deal and finish messages go to handleFinishMessage.
            currentMessage?.let { msg ->
                if (msg is CompetitionSettlementEndMessage) {
                    this.applyMessage(msg)
                    battleData.cutShort = msg.settlementType.isCutshort()
                    deal(REASON_FINISH_MESSAGE, InviteeEvent.RESULT_FROM_FINISH_MESSAGE, msg.results, SETTLE)
                }
                if (msg is CompetitionFinishMessage) {
                    this.handleFinishMessage(msg)
                }
            }

            // Tracking is left active only when entry came from SETTLE_FINISH_MESSAGE_AUDIENCE.
            if (event != InviteeEvent.SETTLE_FINISH_MESSAGE_AUDIENCE) {
                BattleTracker.setActive(false)
            }
        }

        // The view is notified on every path, including time-over entry.
        view?.notifyEnter(this.settlementInfo, currentMessage, event)
    }

    override fun onCountdownStart(event: StateCountdownEvent) {
        super.onCountdownStart(event)
        // Set before transit, so results that arrive from now on reach the result step in deal
        // instead of being parked.
        settleStarted = true
        // Runs the SETTLEMENT phase with false in the flag position where the playing states pass
        // true. The trailing lambda calls dismissSettlement.
        StateTransitioner.transit(
            battleData.competitionType,
            PlayPhase.SETTLEMENT,
            ChannelInfoHolder.currentUser(),
            0L,
            event.countdownSeconds,
            false,
            { }
        ) { dismissSettlement() }
    }

    override fun onStateData(data: BattleData) {
        super.onStateData(data)
        view?.bindData(data)
    }

    override fun onEventSent(dest: CompetitionType, eventType: String) {
        super.onEventSent(dest, eventType)
        view?.reportResultEvent(battleData.battleId, eventType) { }
    }

    fun requestBattleInfo(force: Boolean) {
        // Only a forced call refills retryCount; an unforced call keeps the remaining count.
        if (force) {
            retryCount = LiveMatchAudienceCheckBattleInfoSetting.finishRetryCount
        }
        // No request is made without a positive battle id.
        if (battleData.battleId <= 0) return
        if (ViewUtils4.isTrue(pollSubscription?.isDisposed)) return
        retryCount--

        val channelId = ChannelIdStore.currentChannelId()
        val battleId = battleData.battleId
        // A battle_info_request report with scene audience_result is sent before the call.
        val report = CompetitionInfoManager()
        report.put("audience_result", "scene", true)
        report.send("battle_info_request")

        val tracker = CompetitionInfoManager()
        val api = ServiceLocator9.get(CompetitionApi::class.java)
        // The request carries the competition type, channel id and battle id, the room id (or 0
        // with no room info) and needMvp false.
        pollSubscription = api!!.competitionInfo(
            CompetitionInfoParams().apply {
                this.bizCommon = CompetitionCommon().apply {
                    this.type = battleData.competitionType.type
                    this.channelId = channelId
                    this.competitionId = battleId
                }
                this.roomId = context.roomInfo?.id ?: 0L
                this.needMvp = false
            }
        )
            .pipe(EmptyObserver())
            .subscribe(
                { resp ->
                    Logger13.debug("CompetitionStateSettlementAudience", "audienceSyncInfo success")
                    var winner = 0L
                    val map = LinkedHashMap<Long, BattleTeamResult>()
                    val scores = ArrayList<ScoreEntry2>()
                    val teamResultList = resp.data?.teamResultList
                    val competitionInfo = CompetitionInfoManager()
                    var infoResult = 0
                    // Score entries are built only from a non-empty team result list. Otherwise
                    // scores stays empty, and deal later returns at its empty-scores check.
                    if (teamResultList != null && !teamResultList.isEmpty()) {
                        val scoreList = resp.data?.teamScoreList
                        val itemCount = scoreList?.size ?: 0
                        competitionInfo.put(itemCount, "team_count", true)
                        if (teamResultList.size > 1) {
                            infoResult = 1
                        }
                        competitionInfo.put(infoResult, "is_draw_game", true)

                        for (result in teamResultList) {
                            // Results without a team id are skipped entirely.
                            val teamId = result.teamId ?: continue
                            map[teamId] = result
                            if (result.result == 1) {
                                winner = teamId
                            }
                            var score = 0L
                            // The matching team score is found by linear search and defaults to 0.
                            // For example, results for teams 7 and 8, with a score list holding
                            // only (7, 120), give entries 7→120 and 8→0.
                            if (scoreList != null) {
                                for (ts in scoreList) {
                                    if (ts.teamId == teamId) {
                                        score = ts.score ?: 0L
                                        break
                                    }
                                }
                            }
                            val entry = ScoreEntry2().apply {
                                this.teamRank = result.rank
                                this.teamId = teamId
                                this.score = score
                                // hasScore is true even when the score defaulted to 0.
                                this.hasScore = true
                                this.finalResult = result.result
                            }
                            scores.add(entry)
                        }

                        competitionInfo.put(resp.data?.actualEndTime ?: 0L, "actual_end_time", true)
                        competitionInfo.put(resp.data?.duration ?: 0L, "duration", true)
                        resp.data?.actualEndTime?.let { endTime ->
                            val endMs = TimeUnit.SECONDS.toMillis(endTime)
                            tracker.put(endMs, "actual_end_time", true)
                        }
                        resp.data?.endTime?.let { endTime ->
                            val status = resp.data?.mBattleStatus
                            // End and start times are tracked only when mBattleStatus is neither 3
                            // nor 4.
                            if (!(status == 3 || status == 4)) {
                                val endMs = TimeUnit.SECONDS.toMillis(endTime)
                                tracker.put(endMs, "end_time", true)
                            }
                        }
                        resp.data?.startTime?.let { startTime ->
                            val status = resp.data?.mBattleStatus
                            if (!(status == 3 || status == 4)) {
                                val startMs = TimeUnit.SECONDS.toMillis(startTime)
                                tracker.put(startMs, "duration", true)
                            }
                        }

                        // onScoreUpdate receives the built list, the battle id captured at request
                        // time, and actualEndTime or 0.
                        onScoreUpdate(scores, battleId, resp.data?.actualEndTime ?: 0L)
                        var meta = ActorMeta2()
                        meta = meta.setType(2)
                        tracker.put(meta.value ?: "", "data_type", true)
                    } else {
                        Logger13.debug("CompetitionStateSettlementAudience", "teamResultList.isNullOrEmpty()")
                    }

                    val winTeams = resp.data?.winTeams
                    val winJson = if (winTeams != null) GsonProtectorUtils.toJson(GsonHolder3.gson, winTeams) else null
                    // win_team_list is sent as an empty string when the response has no win teams.
                    competitionInfo.put(winJson ?: "", "win_team_list", true)
                    competitionInfo.send("battle_info_result")

                    tracker.send("battle_info_pull_data")

                    // A null data still sends both reports above but stops before deal.
                    if (resp.data == null) {
                        Logger13.debug("CompetitionStateSettlementAudience", "response.data == null, battleId=$battleId")
                        return@subscribe
                    }
                    // Success ends in deal with REASON_BATTLE_INFO, so the result event becomes
                    // RESULT_FROM_BATTLE_INFO.
                    deal(REASON_BATTLE_INFO, InviteeEvent.RESULT_FROM_BATTLE_INFO, scores, SETTLE)
                },
                { error ->
                    Logger13.debug("CompetitionStateSettlementAudience", "audienceSyncInfo error $error")
                }
            )
    }

    /**
     * A null message is accepted: the view lookup is skipped, but cutShort is still set and the
     * transition still fires.
     */
    fun handleFinishMessage(msg: CompetitionFinishMessage?) {
        if (msg != null) {
            val results = LinkedHashMap<Long, BattleTeamResult>()
            var resultTeamId = battleData.resultTeamId
            // With no stored result team, the team containing the room owner is searched for,
            // falling back to 1 when that result has no team id.
            if (resultTeamId == 0L) {
                for (result in results.values) {
                    val teamUsers = result.teamUsers
                    if (teamUsers != null) {
                        for (user in teamUsers) {
                            if (user.userId == context.roomInfo?.owner?.id) {
                                if (user != null) {
                                    resultTeamId = result.teamId ?: 1L
                                }
                                break
                            }
                        }
                    }
                }
            }
            val result = results[resultTeamId]
            Logger13.info("CompetitionStateSettlementAudience", "post MatchCutShortEvent currentResult = $result")
            // 2 is passed when no result is found for the chosen team.
            view?.onSettlementResult(result?.result ?: 2)
        }
        battleData.cutShort = true
        CompetitionStateHelper.transitionTo(this, InviteeEvent.RESULT_FROM_CUT_SHORT_MESSAGE, msg)
    }

    /**
     * The guards run in order: invalid room, status at or past PUNISH, empty scores, then parking
     * while the settlement view shows before the countdown.
     */
    fun deal(reason: String, event: InviteeEvent, scores: List<ScoreEntry2>, status: CompetitionStatus) {
        if (!Room.isValid(context.roomInfo)) {
            Logger13.info("CompetitionStateSettlementAudience", "dealResult, room is not valid, return")
            return
        }
        // compareTo against PUNISH treats every status ordered at or after it as already ended.
        if (context.status.compareTo(PUNISH) >= 0) {
            Logger13.info("CompetitionStateSettlementAudience", "dealResult, isEnd=true, status = ${context.status}")
            return
        }
        if (scores.isEmpty()) {
            Logger13.info("CompetitionStateSettlementAudience", "dealResult, teamScores isEmpty ")
            return
        }
        if (view?.isSettlementShowing() == true && !settleStarted) {
            pendingScores = scores
            pendingStatus = status
            return
        }

        // For the two known reasons the reason decides the event; any other reason, such as
        // REASON_ROOM_ENTER, keeps the caller's event.
        val endEvent = when {
            reason == REASON_FINISH_MESSAGE -> InviteeEvent.RESULT_FROM_FINISH_MESSAGE
            reason == REASON_BATTLE_INFO -> InviteeEvent.RESULT_FROM_BATTLE_INFO
            else -> event
        }

        // A DRAW score source always uses drawResult. Otherwise a START status transitions, and
        // any other status, including SETTLE, finishes.
        if (battleData.scoreSource == ScoreSourceType.DRAW) {
            CompetitionStateHelper.drawResult(this, endEvent)
        } else if (status == CompetitionStatus.START) {
            CompetitionStateHelper.transitionTo(this, endEvent)
        } else {
            CompetitionStateHelper.finishWith(this, endEvent)
        }
    }

    companion object {
        /**
         * These reason strings are compared by deal to choose the result event.
         */
        private const val REASON_ROOM_ENTER = "room_enter_battle_info"
        private const val REASON_FINISH_MESSAGE = "finish_msg"
        private const val REASON_BATTLE_INFO = "battle_info"
    }
}
