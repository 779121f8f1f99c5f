/*
 * Drives the view for the anchor while a competition is in START. On entry it applies the current
 * message, notifies the view and sends connection and battle_start reports. On resume it pulls
 * playing stats. A countdown event hands control to StateTransitioner for the PLAYING phase,
 * passing forceTerminate(TIMEOUT) as the final callback. Score updates and sent events go to the
 * view, keyed by the current battle id.
 */
package app.ui

import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage

class CompetitionStatePlayingAnchor(
    context: CompetitionContext,
    status: CompetitionStatus,
    msg: CompetitionMessage2?,
    val settlementInfo: SettlementInfo?
) : CompetitionState<PlayingView>(context, status, msg) {

    /**
     * START is the only status this state reports as covered.
     */
    override val states: Set<CompetitionStatus>
        get() = setOf(CompetitionStatus.START)

    override fun handleMessage(msg: CompetitionMessage2) {
        super.handleMessage(msg)
    }

    override fun onResume() {
        // Stats are fetched again on every resume instead of reusing earlier data.
        this.requestPlayingStats()
    }

    fun requestPlayingStats() {
        // The battle id is captured before the request, and both callbacks compare it with the
        // current id. A result is dropped if another battle has begun meanwhile: a response for
        // battle 10 that arrives after the id became 11 is ignored.
        val battleId = battleData.battleId
        view?.fetchStats(1, battleId, { response ->
            if (battleId != battleData.battleId) return@fetchStats
            BLog.e(TAG, "fetchStats ${response.data?.stats}")
            // A null data or stats list counts as empty, so nothing is applied. Each entry is
            // applied with the local inviter flag.
            for (entry in response.data?.stats ?: emptyList()) {
                val isInviter = battleData.linkInfo.isInviter
                applyStatsEntry(entry, isInviter)
            }
        }, { error ->
            if (battleId != battleData.battleId) return@fetchStats
            BLog.e(TAG, "fetchStats onError error=$error")
        })
    }

    override fun onTerminate(msgType: Long) {
        super.onTerminate(msgType)
        recordTransition("onForceTerminated")
    }

    override fun onCountdownStart(event: StateCountdownEvent) {
        super.onCountdownStart(event)
        Logger13.info(TAG, StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder()
                .append("onStateTransitCountdownStart")
                .append(", source=").append(event.source)
                .append(", countdownSeconds = ").append(event.countdownSeconds)
        ))
        recordTransition("onStateTransitCountdownStart")
        // The countdown length comes from the event, and the final trailing lambda calls
        // forceTerminate with TIMEOUT.
        StateTransitioner.transit(
            battleData.competitionType,
            PlayPhase.PLAYING,
            ChannelInfoHolder.currentUser(),
            0L,
            event.countdownSeconds,
            true,
            { }
        ) { forceTerminate(StateTransitionReason.TIMEOUT) }
    }

    override fun onLeave(event: InviteeEvent) {
        super.onLeave(event)
        recordTransition("stateWillLeave")
        context.dataChannel?.s53(this)
    }

    override fun onEnter(event: InviteeEvent) {
        super.onEnter(event)
        view?.prepare()

        // With no current message, the apply step, the two service calls and notifyEnter are all
        // skipped. notifyEnterDone still runs below, with a null message.
        currentMessage?.let { msg ->
            this.applyMessage(msg)

            ServiceLocator18.interactService().battleReporter().reportType(
                CompetitionType.fromState(battleData.competitionType).type
            )
            ServiceLocator18.linkService().interactDataSource()?.setBattleState(
                BattleTracker.battleState(false)
            )
            view?.notifyEnter(settlementInfo, msg, event)
        }

        view?.notifyEnterDone(settlementInfo, currentMessage, event)

        currentMessage?.let { msg ->
            val traffic = battleData.linkInfo.connected
            // Start and accept messages send the same pair of connection-success reports, with
            // true and then false as the flag and the link's connected value as the last argument.
            if (msg is CompetitionStartMessage) {
                BattleTracker.report("livesdk_connection_success", true, traffic)
                BattleTracker.report("livesdk_connection_success_rec", false, traffic)
            }
            if (msg is CompetitionAcceptMessage) {
                BattleTracker.report("livesdk_connection_success", true, traffic)
                BattleTracker.report("livesdk_connection_success_rec", false, traffic)
            }
        }

        MatchStateReset.reset("match_in_progress")

        val report = InviteTracker2()
        val isInviter = battleData.linkInfo.isInviter
        val duration = battleData.linkInfo.duration()
        // The inviter's last-accept flag is stored in the report as 1 or 0.
        val isLastAccept = if (battleData.linkInfo.isLastAccept) 1 else 0

        // Only one of the two duration keys is written, chosen by whether this side sent the
        // invite.
        if (isInviter) {
            EventReport.putParam(report.params, "inviter_link_duration", duration, true)
        } else {
            EventReport.putParam(report.params, "invitee_link_duration", duration, true)
        }
        report.put(isLastAccept, "is_last_accept", true)

        // message_type is set only for OPEN_MESSAGE and ACCEPT_MESSAGE. Other entry events send
        // battle_start without it.
        when (event) {
            InviteeEvent.OPEN_MESSAGE -> report.put("open_msg", "message_type", true)
            InviteeEvent.ACCEPT_MESSAGE -> report.put("accept_msg", "message_type", true)
            else -> {}
        }
        // The report is committed first and then sent under the battle_start name.
        report.commit()
        report.send("battle_start")
    }

    override fun onEventSent(dest: CompetitionType, eventType: String) {
        super.onEventSent(dest, eventType)
        // The status is read here without its value being used.
        if (context.status != CompetitionStatus.START) {
            context.status
        }
        playingEvent(eventType)
    }

    /**
     * Sent events are reported with the current battle id, and the result callback does nothing.
     */
    private fun playingEvent(eventType: String) {
        view?.reportEvent(battleData.battleId, eventType) { }
    }

    override fun onScoreUpdate(teamId: Int, score: Long) {
        view?.updateScore(teamId, battleData.battleId, score)
    }

    override fun onLinkUpdate(exitedUsers: List<LinkedUser>, enteredUsers: List<LinkedUser>, message: CustomLinkMessage) {
        super.onLinkUpdate(exitedUsers, enteredUsers, message)
    }

    companion object {
        private val TAG = "CompetitionStatePlayingAnchor"
    }
}
