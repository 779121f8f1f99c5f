/*
 * Runs the invitee side of a battle invitation as one state of the match state machine. It reacts
 * to battle messages, co-host events and entry-point clicks, and moves on through changeState to
 * NONE, ACCEPTED or MATCH_START. On entry it copies teams, battle setting and gift-mode data from
 * the incoming LinkMicBattleMessage into the session's match data and reports the invite. It then
 * asks the coordinator to show a team-pair panel or an invitation panel, and the callbacks of
 * those panels drive the next transition. On leave it stops the fallback poller and, unless the
 * invitee clicked accept, reports why the panel closed and releases the coordinator.
 */
package app.ui

import com.bytedance.android.live.room.DismissUserProfileEvent
import com.bytedance.android.livesdk.comp.api.linkcore.model.AbnormalDisconnectReason
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostLynxQuickMatchInviteePanelEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchInviteePanelLynxConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.mt.protector.impl.collections.ListProtector

import org.json.JSONObject

class MatchInviteeState(
    state: BattleState,
    session: LinkMicSession?,
    factory: MatchStateFactory,
    message: LinkMicBattleMessage?
) : BaseMatchState<InviteeCoordinator>(state, session, factory, message) {

    /**
     * Passed to setTimeTask in onStateDidEnter only while status is ACCEPTED, and stopped first
     * thing in onStateWillLeave.
     */
    val stateTracker = MatchFallbackPoller("MatchStateInvitee", session)
    /**
     * Set by the first action-4 message that reaches handleBattleStart. Any later action-4 message
     * returns early there, so league and enigma data are applied once and MATCH_START is requested
     * once. Nothing shown here resets it.
     */
    var preInspectionDone = false

    companion object {
        /**
         * Maps a panel close reason to the event for the move to NONE, which onStateWillLeave then
         * turns into a report string. Any reason outside these three throws UnknownStateException,
         * so a new InviteeCloseReason needs a branch here.
         */
        fun toInviteeAction(closeReason: InviteeCloseReason): InviteeEvent {
            return when (closeReason) {
                InviteeCloseReason.DECLINE_BUTTON -> InviteeEvent.INVITEE_REJECT_BUTTON_CLICK
                InviteeCloseReason.HOSTS_LIST_CHANGED -> InviteeEvent.HOSTS_LIST_CHANGED
                InviteeCloseReason.TIME_OUT -> InviteeEvent.INVITEE_TIMEOUT
                else -> throw UnknownStateException()
            }
        }
    }

    /**
     * Sums anchors over all match teams, counting a null team list or null anchors as 0, and
     * compares that with the linked-user count. Example: 4 linked users against teams with 2 and 1
     * anchors gives 4 != 3, so the panel is dismissed. The state itself does not change here.
     */
    override fun onUserLeft(leaveReason: Long, linkmicId: String?) {
        val userInfoList = ServiceLocator.linkMicService().getLinkedUsers(true)
        var matchAnchorCount = 0
        session?.getMatchData()?.matchTeams?.value?.forEach {
            matchAnchorCount += it.anchors?.size ?: 0
        }
        Logger.info("MatchStateInvitee", "onUserLeft, leaveReason = $leaveReason, linkmicId = $linkmicId and size = ${userInfoList.size} matchAnchorCount = $matchAnchorCount")
        if (userInfoList.size != matchAnchorCount) {
            getCoordinator()?.dismissPanel()
            getCoordinator()?.reportPanelClose("onUserLeft")
        }
    }

    /**
     * Intentionally empty; dismissal is handled through the other callbacks and onStateWillLeave.
     */
    override fun onStateDismissed(action: String) {}

    /**
     * Dismisses on any change, whatever the list size; the state stays as it is.
     */
    override fun onHostsListChanged(
        userInfo: MutableList<CoHostUser>,
        relativeHostInfo: MutableList<RelativeHostInfo>
    ) {
        Logger.info("MatchStateInvitee", "onHostsListChanged， list.size = ${userInfo.size}")
        getCoordinator()?.dismissPanel()
        getCoordinator()?.reportPanelClose("onHostsListChanged")
    }

    /**
     * Reports the close as "onLinkMicFinish" here, then leaves with INVITEE_LEAVE_COHOST, which
     * onStateWillLeave reports again as "cohost_end".
     */
    override fun onLinkMicFinish(
        errorType: Int,
        reasonType: Int,
        abnormalDisconnectReason: AbnormalDisconnectReason?
    ) {
        getCoordinator()?.dismissPanel()
        getCoordinator()?.reportPanelClose("onLinkMicFinish")
        changeState(BattleState.NONE, InviteeEvent.INVITEE_LEAVE_COHOST, null, null)
    }

    /**
     * No direct close report here; the only report comes from onStateWillLeave, which maps
     * INVITEE_LEAVE_COHOST to "cohost_end".
     */
    override fun onCoHostLeft(hostId: Long) {
        getCoordinator()?.dismissPanel()
        changeState(BattleState.NONE, InviteeEvent.INVITEE_LEAVE_COHOST, null, null)
    }

    /**
     * The team-pair panel takes precedence; when it is shown, the invitation panel is not tried.
     * The receive_panel_show event is sent only when the invitation was shown and the session
     * battle state is ACCEPTED, with battle_id 0 when no battle info exists.
     */
    override fun onMatchIconClick(entryType: String) {
        super.onMatchIconClick(entryType)
        if (tryShowTeamPairPanel(false)) return
        val start = Clock2.now()
        val isShowSuccess = tryShowInvitation(false, false, InviteeEvent.MATCH_ICON_CLICK)
        val currentStatus = session?.getBattleState() ?: BattleState.NONE
        if (isShowSuccess && currentStatus == BattleState.ACCEPTED) {
            // Clock2 time spent between start and now, mostly inside tryShowInvitation, reported
            // as prepare_duration.
            val prepareDuration = Clock2.now() - start
            val isAnchor = session?.isHost() ?: false
            MatchReporter.panelShowTime = Clock2.now()
            val params = JSONObject()
            JsonUtils.putLong(
                ServiceLocator.battleService().getBattleInfo(isAnchor)?.getBattleId() ?: 0L,
                "battle_id",
                params
            )
            MatchReporter.appendCommonParams(params, isAnchor)
            val extra = JSONObject()
            JsonUtils.putString("role_type", "invitee", extra)
            JsonUtils.putString("scene", "match_icon", extra)
            JsonUtils.putString("reason", "click", extra)
            JsonUtils.putLong(prepareDuration, "prepare_duration", params)
            MatchReporter.reportEvent("receive_panel_show", params, extra, JSONObject(), false, null)
        }
    }

    /**
     * Re-shows the invitation with the GUIDE_CAPSULE_CLICK source; the boolean result is ignored.
     */
    override fun onGuideCapsuleClick(battleId: Int, total: Boolean) {
        super.onGuideCapsuleClick(battleId, total)
        tryShowInvitation(false, false, InviteeEvent.GUIDE_CAPSULE_CLICK)
    }

    /**
     * Non-battle messages and any action other than 1, 2, 3, 4 and 7 are ignored.
     */
    override fun onBattleMessage(message: BaseMessage) {
        if (message !is LinkMicBattleMessage) return
        when(message.action) {
            // Action 1 only refreshes stats, league and enigma data and may auto-reject a
            // competing direct invite; the state stays the same.
            1 -> {
                MatchStatsRecorder.record(message)
                LinkMicStateMachine.updateLeagueInfo(message.leagueInfoMap, message.leagueScoreInfoMap)
                updateEnigmaSetting(message.enigmaBattleSetting)
                tryAutoRejectConcurrentDirectBattleInvite(message)
            }
            // Action 2 (reject): showPanelEarlier is true only when this state's status is
            // ACCEPTED. It leaves with REJECT_MESSAGE, which is reported as "reject_by_other".
            2 -> {
                val showPanelEarlier = status == BattleState.ACCEPTED
                getCoordinator()?.onRejectMessage(message, showPanelEarlier)
                updateAnchorPanel(true)
                changeState(BattleState.NONE, InviteeEvent.REJECT_MESSAGE, message, null)
            }
            3 -> {
                Logger.warn("MatchStateInvitee", "handleCancelMessage")
                // Cancels for another battle are ignored, so a stale cancel cannot end the current
                // invitation.
                if (!LinkMicStateMachine.isCurrentBattle(this, message.battleId)) return
                getCoordinator()?.onCancelMessage(message)
                updateAnchorPanel(true)
                changeState(BattleState.NONE, InviteeEvent.CANCEL_MESSAGE, message, null)
            }
            // Action 4 goes through handleBattleStart with mode 0, which moves to MATCH_START via
            // OPEN_MESSAGE the first time only.
            4 -> {
                Logger.info("MatchStateInvitee", "ACTION_OPEN with IM")
                handleBattleStart(0, message)
            }

            // Action 7 (accept): the coordinator is always notified, but the battle starts only
            // when battleSetting.status is 1. isRematch is used only for the log.
            7 -> {
                val isRematch = InviteTypeHelper.isRematch(message.battleSetting?.inviteType)
                Logger.info("MatchStateInvitee", "handleAcceptMsg isRematch:$isRematch")
                MatchReporter.reportAccept(message)
                if (message.battleSetting.status == 1)
                    handleBattleStart(1, message)
                getCoordinator()?.onAcceptMessage(message)
            }
        }
    }

    /**
     * 直连对战：收到与当前邀请不同的直连对战邀请（inviteType=5）时，自动拒绝后者。
     */
    private fun tryAutoRejectConcurrentDirectBattleInvite(laserCoordinate: LinkMicBattleMessage) {
        // Four guards run in order: the feature setting, inviteType 5, a battleId different from
        // the current invitation, and a TwoMatchInviteeCoordinator. Failing the first three logs a
        // warning; failing the last returns silently.
        if (!LiveDirectMatchSetting.INSTANCE.isEnabled()) {
            Logger.warn(
                "MatchStateInvitee",
                "tryAutoRejectConcurrentDirectBattleInvite skip, DirectMatch disabled, battleId = ${laserCoordinate.battleId}"
            )
            return
        }

        if (laserCoordinate.battleSetting?.inviteType != 5) {
            Logger.warn(
                "MatchStateInvitee",
                "tryAutoRejectConcurrentDirectBattleInvite skip, not direct battle invite, battleId = ${laserCoordinate.battleId}"
            )
            return
        }

        // Keeps the invitation this state is showing from being rejected by its own message.
        if (LinkMicStateMachine.isCurrentBattle(this, laserCoordinate.battleId)) {
            Logger.warn(
                "MatchStateInvitee",
                "tryAutoRejectConcurrentDirectBattleInvite skip, same battleId as current invitation, battleId = ${laserCoordinate.battleId}"
            )
            return
        }

        // Only TwoMatchInviteeCoordinator exposes inviteRepository, so other coordinators skip the
        // auto-reject.
        val invitierCoordinator = getCoordinator() as? TwoMatchInviteeCoordinator ?: return
        Logger.warn(
            "MatchStateInvitee",
            "tryAutoRejectConcurrentDirectBattleInvite, battleId = ${laserCoordinate.battleId}"
        )
        // inviteType is already known to be 5 here; the fallback only satisfies the nullable type.
        val inviteType = laserCoordinate.battleSetting?.inviteType ?: 5
        val channelId = ServiceLocator.linkMicService().getChannelId()
        val battleId = laserCoordinate.battleId
        // A missing sourceType becomes 0.
        val sourceType = laserCoordinate.battleSetting?.sourceType?.toInt() ?: 0
        Logger.warn(
            "TwoMatchInviteeCoordinator",
            "autoRejectConcurrentDirectBattleInvite battleId=$battleId inviterId=${laserCoordinate.actionByUserId} inviteType=$inviteType channelId=$channelId sourceType=$sourceType"
        )
        // The reply is addressed to the sender of the competing invite (actionByUserId). Both
        // callbacks only log, so neither success nor failure changes this state.
        invitierCoordinator.inviteRepository.replyInvite(
            ReplyInviteRequest(inviteType, channelId, 0, battleId, sourceType, laserCoordinate.actionByUserId),
            {
                Logger.warn("TwoMatchInviteeCoordinator", "autoRejectConcurrentDirectBattleInvite success battleId=$battleId")
            },
            {
                Logger.error("TwoMatchInviteeCoordinator", "autoRejectConcurrentDirectBattleInvite failed battleId=$battleId")
            }
        )
    }

    /**
     * Mode 0 moves to MATCH_START with OPEN_MESSAGE. Mode 1 does so with ACCEPT_MESSAGE only when
     * the message action is 7. The callers pass 0 for action 4 and 1 for action 7. Action-4
     * messages are also deduplicated through preInspectionDone before any transition.
     */
    fun handleBattleStart(
        battleBeginMeasureMode: Int,
        message: LinkMicBattleMessage
    ) {
        if (message.action == 4) {
            if (preInspectionDone) {
                Logger.warn("MatchStateInvitee", "handleBattleStartPreInspection: ")
                return
            }
            preInspectionDone = true
            LinkMicStateMachine.updateLeagueInfo(message.leagueInfoMap, message.leagueScoreInfoMap)
            updateEnigmaSetting(message.enigmaBattleSetting)
        }

        InviteTypeHelper.isRematch(message.battleSetting?.inviteType)
        if (battleBeginMeasureMode == 0) {
            changeState(BattleState.MATCH_START, InviteeEvent.OPEN_MESSAGE, message, null)
        }

        if (message.action == 7 && battleBeginMeasureMode == 1) {
            changeState(BattleState.MATCH_START, InviteeEvent.ACCEPT_MESSAGE, message, null)
        }
    }

    /**
     * Order matters: it disables the match controller, starts polling when ACCEPTED, and closes
     * the user profile and goofy effect panels. Only then does it fill match data, report the
     * invite and finally try to show a panel.
     */
    override fun onStateDidEnter(action: InviteeEvent) {
        ServiceLocator.matchService().getMatchController()?.setEnabled(false)
        if (status == BattleState.ACCEPTED)
            // The polled task restarts the PK server check service with true.
            setTimeTask(stateTracker, "MatchStateInvitee") {
                context.startPkServerCheckService(true)
            }
        ErrorReporter.setTag("MatchStateInvitee")
        ErrorReporter.stage = "stateDidEnter"
        ErrorReporter.log("status = $status fromSource = $action")
        val isAutoAccept = action == InviteeEvent.INVITER_MEANWHILE_AUTO_ACCEPT

        session?.getDataChannel()?.postEvent(DismissUserProfileEvent::class.java)

        Logger.warn(
            "MatchStateInvitee",
            "stateDidEnter: dismissing goofy effect panel before showing invitee panel"
        )
        GoofyEffectHelper.dismissPanel()

        message?.let {
            val userInfoList = ServiceLocator.linkMicService().getLinkedUsers(true)
            // With fewer than 3 linked users the match data is not filled. return@let leaves only
            // this block, so reporting and showing the panel below still run.
            if (userInfoList.isEmpty() || userInfoList.size < 3) {
                Logger.error(
                    "MatchStateInvitee",
                    " error not multi match ,still not avaliable,linkedUsers = $userInfoList"
                )
                return@let
            }

            // The room owner's id is preferred; without one, the first linked user is taken as the
            // inviter for the team lookup.
            val invitierId = session?.getRoomInfo()?.getOwner()?.id
                ?: ListProtector.get(userInfoList, 0).userId
            // Clears the previous team model so that setTeam below builds it only from this
            // message.
            session?.getMatchData()?.modelUpdater?.reset()

            // For 1v1 every linked user becomes a one-member team keyed by their own id; for
            // example, users 11, 22 and 33 give 11:[11], 22:[22] and 33:[33]. Other battle types
            // use the teams from the message.
            val newTeamUsers: List<TeamUsersInfo>? =
                if (message?.battleSetting?.battleType == MatchType.MATCH_TYPE_1V1.type) {
                    ServiceLocator.linkMicService().getLinkedUsers(true).map { user ->
                        val ArrayList = ArrayList<Long>()
                        ArrayList.add(user.userId)
                        TeamUsersInfo().apply {
                            teamId = user.userId // 使用用户ID作为team ID
                            userIds = ArrayList // 只包含一个用户时，用户ID就是team ID
                        }
                    }
                } else {
                    message?.teamUsers
                }

            session?.getMatchData()?.battleCombos = message?.battleCombos

            // Ends as the teamId of the last team containing invitierId, or 0 when no team
            // contains it. Example: teams 7:[11,22] and 8:[33] with inviter 22 give 7.
            var teamId = 0L
            newTeamUsers?.forEach { teamUser ->
                teamUser.userIds.find { it == invitierId }?.also {
                    teamId = teamUser.teamId
                }

                session?.getMatchData()?.modelUpdater?.setTeam(teamUser.teamId, teamUser.userIds)
            }
            // Teams are sorted with an empty list, then the battle setting and mapped battle type
            // are stored on the match model.
            session?.getMatchData()?.modelUpdater?.apply {
                sortTeams(mutableListOf<Long>())
                val matchSetting = message?.battleSetting
                Logger.info("LiveMatchModelUpdater", "updateMatchSetting = $matchSetting, giftId = ${matchSetting?.giftModeMeta?.giftId}")
                matchModel.setBattleSetting(matchSetting)
                matchModel.battleType =
                    BattleTypeMapper.toMatchType(message?.battleSetting?.battleType)
            }

            CombinedInviterHelper.setCombinedInviter("")

            // 同步对战类型到session
            session?.syncBattleType(BattleTypeMapper.toMatchType(message?.battleSetting?.battleType))

            // Note that inviterId comes from the message sender, while inviterTeamId comes from
            // the room-owner-based lookup above.
            session?.getMatchData()?.apply {
                setMatchReady(false)
                teamUsers = newTeamUsers
                inviterId = message?.actionByUserId ?: 0L
                isRematch = InviteTypeHelper.isRematch(message?.battleSetting?.inviteType)
                setGiftModeMeta(message?.battleSetting?.giftModeMeta)
                inviterTeamId = teamId
            }

            ServiceLocator.matchService().getGiftModeController()?.updateGiftModeMeta(message?.battleSetting?.giftModeMeta)
            ServiceLocator.matchService().getGiftModeController()?.updateGiftModeMetaV2(message?.battleSetting?.giftModeMetaV2)
        }

        // The invite is reported only for the three invite events; other entry events skip it.
        if (action == InviteeEvent.INVITE_MESSAGE ||
            action == InviteeEvent.INVITER_MEANWHILE ||
            action == InviteeEvent.INVITER_MEANWHILE_AUTO_ACCEPT
        ) {
            // 上报是PK还是1V1
            message?.let { m ->
                val isRematch = InviteTypeHelper.isRematch(m.battleSetting?.inviteType)
                // A non-zero sourceType from the message takes priority; 0 falls back to the
                // source type of the entry context.
                val coHostSourceType = m.battleSetting?.sourceType ?: 0L
                Logger.info("MultiMatchStateInvitee", "coHostSourceType=$coHostSourceType")
                if (coHostSourceType != 0L) {
                    val sourceType = SourceTypeConverter.fromValue(coHostSourceType.toInt())
                    EventTracker.reportInviteShow(
                        m.actionByUserId,
                        m.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type,
                        m.teamUsers,
                        m,
                        sourceType,
                        isRematch,
                        m.leagueInfoMap
                    )
                } else {
                    EventTracker.reportInviteShow(
                        m.actionByUserId,
                        m.battleSetting.battleType != MatchType.MATCH_TYPE_1V1.type,
                        m.teamUsers,
                        m,
                        ServiceLocator.matchService().getEntryContext().getSourceType(),
                        isRematch,
                        m.leagueInfoMap
                    )
                }
                // The second argument is true whenever the session battle state is not RECEIVED.
                MatchReporter.reportInviteReceived(m, session?.getBattleState() != BattleState.RECEIVED)
            }
        }

        // && binds tighter than ||, so this reads (Lynx panel enabled && ACCEPTED && not
        // auto-accept) || team-pair shown || invitation shown. Short-circuiting means that when
        // the first group holds, neither panel is tried, and a shown team-pair panel stops the
        // invitation attempt. If any part is true, the anchor panel is refreshed without force.
        if (
            (LiveMatchInviteePanelLynxConfigSetting.INSTANCE.config.enabled ||
                LiveCoHostLynxQuickMatchInviteePanelEnableSetting.INSTANCE
                    .isEnable()) &&
            status == BattleState.ACCEPTED &&
            !isAutoAccept ||
            tryShowTeamPairPanel(true) ||
            tryShowInvitation(true, isAutoAccept, action)
        ) {
            updateAnchorPanel(false)
        }
    }

    /**
     * Refreshes only when the session is both host and anchor; force is passed through unchanged.
     */
    fun updateAnchorPanel(force: Boolean) {
        if (session?.isHost() == true && session?.isAnchor() == true) {
            getCoordinator()?.refreshAnchorPanel(force)
        }
    }

    /**
     * Polling stops whatever the event. On an accept click the close report and coordinator
     * release are skipped; any event missing from the mapping reports an empty string.
     */
    override fun onStateWillLeave(action: InviteeEvent) {
        stateTracker.stopPolling()
        ErrorReporter.setTag("MatchStateInvitee")
        ErrorReporter.stage = "stateWillLeave"
        ErrorReporter.log("status = $status fromSource = $action")
        if (action != InviteeEvent.INVITEE_ACCEPT_BUTTON_CLICK) {
            val matchAction = when (action) {
                InviteeEvent.OPEN_MESSAGE,
                InviteeEvent.ACCEPT_MESSAGE,
                InviteeEvent.INVITEE_ACCEPT_BUTTON_CLICK,
                InviteeEvent.INVITEE_REJECT_BUTTON_CLICK,
                InviteeEvent.INVITEE_ACCEPT_REQUEST_INVALID -> "active"

                InviteeEvent.REJECT_MESSAGE -> "reject_by_other"
                InviteeEvent.INVITEE_LEAVE_COHOST,
                InviteeEvent.HOSTS_LIST_CHANGED -> "cohost_end"

                InviteeEvent.CANCEL_MESSAGE -> "cancelled"
                InviteeEvent.INVITEE_TIMEOUT -> "time_out"
                else -> ""
            }
            getCoordinator()?.reportPanelClose(matchAction)
            getCoordinator()?.release()
        }
    }

    /**
     * Returns false when there is no message, or when the coordinator is null, after reporting
     * "coordinator_null". Otherwise it returns the coordinator's result. Of the callbacks, accept
     * moves to ACCEPTED, close moves to NONE through toInviteeAction and refreshes the anchor
     * panel, the third only refreshes, and the last two do nothing.
     */
    fun tryShowInvitation(
        fromStateEnter: Boolean,
        isAutoAccept: Boolean,
        inviteFromSource: InviteeEvent
    ): Boolean {
        val currentMessage = message ?: return false
        val coordinator = getCoordinator()
        if (coordinator == null) {
            ReportHelper.reportShowFailed(
                inviteFromSource,
                currentMessage,
                "coordinator_null",
                session?.isHost() == true,
                fromStateEnter
            )
            return false
        }
        return coordinator.showInvitation(
            inviteFromSource,
            currentMessage,
            fromStateEnter,
            isAutoAccept,
            session?.isHost() == true,
            {
                // Passes the state's message property, not the captured currentMessage.
                changeState(BattleState.ACCEPTED, InviteeEvent.INVITEE_ACCEPT_BUTTON_CLICK, message, null)
            },
            { closeReason ->
                changeState(BattleState.NONE, toInviteeAction(closeReason), message, null)
                // The refresh runs after the transition to NONE has been requested.
                updateAnchorPanel(true)
            },
            {
                updateAnchorPanel(true)
            },
            {
            },
            {
            }
        )
    }

    /**
     * Applies only to inviteType 3 with the team-pair setting enabled. Once both checks pass it
     * returns true, whatever the coordinator call does.
     */
    fun tryShowTeamPairPanel(isAutoAccept: Boolean): Boolean {
        val battleMessage = message ?: return false
        val battleSetting = battleMessage.battleSetting ?: return false
        if (battleSetting.inviteType != 3) return false
        if (!LiveMatchTeamPairSetting.INSTANCE.isEnable()) return false
        getCoordinator()?.showTeamPairPanel(
            isAutoAccept,
            battleMessage,
            {
                // Accept moves to ACCEPTED with the captured battleMessage.
                changeState(BattleState.ACCEPTED, InviteeEvent.INVITEE_ACCEPT_BUTTON_CLICK, battleMessage, null)
            },
            {
                // Reject always uses INVITEE_REJECT_BUTTON_CLICK, which onStateWillLeave reports
                // as "active".
                changeState(BattleState.NONE, InviteeEvent.INVITEE_REJECT_BUTTON_CLICK, message, null)
                updateAnchorPanel(true)
            },
            {
                // This callback only forces an anchor panel refresh; the state is unchanged.
                updateAnchorPanel(true)
            },
            {
            }
        )
        return true
    }

}
