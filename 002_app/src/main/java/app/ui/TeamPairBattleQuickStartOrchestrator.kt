/*
 * Turns team pair battle invites that arrive over IM into quick-start requests. handleInvite
 * checks the source, the battle content and the invite-type white list, validates the teams
 * against the current co-host users and finds the caller's teammate. It then sends the request,
 * either at once or after the local linked list is replaced with the filtered users. Sending waits
 * until tick marks the match widget ready, with one cached request held until then. Validation and
 * send failures both go to the failure handler.
 */
package app.ui

import com.bytedance.android.live.liveinteract.match.model.BattleQuickStartRequest
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTeamPairConfigSetting

class TeamPairBattleQuickStartOrchestrator(
    private val teamMatcher: TeamInfoValidator,
    private val failureHandler: MatchFailureHandler,
    private val userFilter: LinkUserFilter,
    private val quickStartSender: QuickStartSender,
    pendingMessageListener: QuickStartListener,
    completedMessageListener: QuickStartListener,
    private val messageQueue: BattleMessageQueue,
) : MatchSessionController {

    /**
     * Both listeners are registered on the sender at construction, before any request can be sent.
     */
    init {
        quickStartSender.addListener(pendingMessageListener)
        quickStartSender.addListener(completedMessageListener)
    }

    var widgetReady = false
    /**
     * Only one request is cached, so a second deferred invite replaces the first.
     */
    var hasPendingRequest = false
    var pendingRequest: BattleQuickStartRequest? = null

    /**
     * Marks the widget ready for good, then sends the cached request if one is waiting. The flag
     * is cleared before sending, so repeated ticks do not resend.
     */
    override fun tick() {
        Logger.info(TAG, "Match widget is ready. hasPendingReq=$hasPendingRequest")
        this.widgetReady = true

        if (!this.hasPendingRequest) {
            return
        }
        this.hasPendingRequest = false

        val req = this.pendingRequest
        // sendBattleRequest always sets the request and the flag together, so this branch only
        // logs.
        if (req == null) {
            Logger.warn(TAG, "Has pending request but the cached request is null")
            return
        }

        Logger.info(TAG, "Start to send quick start request to backend")
        quickStartSender.send(req, ::onQuickStartSuccess, ::onQuickStartFailed)
    }

    override fun stop() {
        quickStartSender.cancel()
    }

    override fun handleInvite(
        myUserId: Long,
        linkSession: LinkSession,
        invite: MatchSessionOptions
    ) {
        if (invite.sourceType != BATTLE_SOURCE_TYPE_IM) {
            return
        }
        if (!BattleContentHelper.isBattleInvite(invite)) {
            return
        }

        val content = BattleContentHelper.getBattleContent(invite) ?: return
        val inviteType = content.inviteType
        // Invites whose type is not in the configured white list are dropped without calling the
        // failure handler.
        val whiteList = LiveMatchTeamPairConfigSetting.getValue().inviteTypeWhiteList
        Logger.debug(TAG, "inviteType=$inviteType, whiteList=$whiteList")
        if (!whiteList.contains(inviteType)) {
            Logger.warn(TAG, "inviteType is not team pair battle")
            return
        }

        val currentUsers = linkSession.getUsers()
        val inviteTeams = content.teamMember
        if (!teamMatcher.validate(currentUsers, inviteTeams)) {
            Logger.warn(TAG, "Given players are not matched with the current co-host users")
            Logger.debug(TAG, "Co-host users: ${currentUsers.joinToString { "(${it.userId}) ${it.userName}" }}")
            Logger.debug(TAG, "Teams: ${inviteTeams.joinToString { "${it.teamId} - ${it.memberId}" }}")
            this.failureHandler.handle()
            return
        }

        // A null teammate counts as a failure, like a team mismatch.
        val teammateId = teamMatcher.findTeammateId(myUserId, inviteTeams)
        if (teammateId == null) {
            Logger.warn(TAG, "Cannot find the teammate")
            this.failureHandler.handle()
            return
        }

        val filteredUserList = userFilter.filter(currentUsers, myUserId, teammateId)
        val sendRequest =
            { sendBattleRequest(content) }
        // List equality compares elements. When filtering removed no one, the request goes out at
        // once; otherwise the local list is replaced with a copy, and sending waits for the
        // listener's onListEmptied.
        if (currentUsers == filteredUserList) {
            sendRequest.invoke()
        }
        else {
            linkSession.getUserManager().updateLocalLinkedList(ArrayList(filteredUserList), RunOnCompleteListener(sendRequest))
        }
    }

    private fun sendBattleRequest(content: BattleGamePlayContent) {
        val request = BattleQuickStartRequest(content)
        // Defer sending until the match widget is ready
        if (!this.widgetReady) {
            this.pendingRequest = request
            this.hasPendingRequest = true
            return
        }
        quickStartSender.send(request, ::onQuickStartSuccess, ::onQuickStartFailed)
    }

    private fun onQuickStartSuccess(response: Any?) {
        Logger.info(TAG, "Quick start request succeeded")
    }

    /**
     * Send failures reach the same handler as validation failures, while success is only logged.
     */
    private fun onQuickStartFailed(error: Throwable) {
        Logger.warn(TAG, "Quick start request failed: $error")
        this.failureHandler.handle()
    }

    private companion object {
        const val TAG = "TeamPairBattleQuickStartOrchestrator"
        const val BATTLE_SOURCE_TYPE_IM = "im"
    }

}
