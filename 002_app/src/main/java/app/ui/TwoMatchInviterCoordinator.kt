/*
 * Runs the one-versus-one match invite flow for a match widget. startInvite loads hosts or cached
 * rank data into the invite view model, stores the caller's callbacks, reuses or shows the tagged
 * invite dialog, and registers an observer that forwards view-model actions to onHostsChanged.
 * Later calls such as onHostsListChanged and onMicRoomStart dispatch actions into the same view
 * model. isMatchResponseValid and isGiftModeMatched check incoming battle messages against the
 * stored send time, rival team and gift mode. onStateWillLeave tears this state down, so it is
 * meant to come after the other calls.
 */
package app.ui

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.bytedance.android.live.liveinteract.api.QuickStartRequestEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.matchv2.connection.twomatch.api.TwoMatchApi
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.chatroom.model.interact.GiftGalleryBadgeInfo
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveDirectMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchInvite4029011FixSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage
import com.bytedance.android.livesdkapi.depend.model.live.match.GiftMode
import com.bytedance.android.livesdkapi.depend.model.live.match.TeamUser
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

/**
 * The widget may be null; then dataChannel and inviteViewModel are null too, and most methods do
 * nothing through their safe-call chains.
 */
class TwoMatchInviterCoordinator(widget: MatchBaseWidget?) : InviteCoordinator {

    val widget: MatchBaseWidget? = widget

    var inviteDialog: InviteDialog? = null

    /**
     * Read once at construction, so it stays null for the whole lifetime when widget is null.
     */
    val dataChannel: DataChannel? = widget?.provideDataChannel()
    val inviteViewModel = widget?.H(MatchInviterViewModelHandler::class.java)
    /**
     * Kept because the observer is registered with observeForever, which has no lifecycle to end
     * it; onStateWillLeave must remove it explicitly or it keeps receiving actions.
     */
    var teamStateObserver: Observer<InviteAction>? = null

    var stateHolder: InviteState? = null

    /**
     * Set only in onStateWillLeave and not reset here; the quick-start handler checks it so
     * onCohostsExpired is not called after leaving.
     */
    var leaving = false

    /**
     * Copied from isAutoMatch in startInvite and sent along with each dispatched action.
     */
    var autoRematch = false
    var giftMode: GiftMode? = null
    val matchType = MatchType.MATCH_TYPE_1V1

    /**
     * Send time in milliseconds for isMatchResponseValid, where null counts as 0.
     */
    var inviteSentTime: Long? = null

    /**
     * No-op defaults that startInvite replaces; the JSB lambdas and the observer read these fields
     * at call time, so they use the latest callbacks.
     */
    var onInviteSent: (inviteId: Long, matchType: MatchType, recommendList: List<TeamUser>?) -> Unit = {
        _, _, _ -> }
    var onInviteResult: (isSuccess: Boolean, isReconnecting: Boolean) -> Unit = { _, _ -> }
    var onHostsChanged: (InviteAction, isGuestInvited: Boolean) -> Unit = { _, _ -> }
    var onMatchEnabled: (Boolean) -> Unit = { _ -> }
    var onDismiss: () -> Unit = { }

    override fun onMessageReceived(message: LinkMicBattleMessage) {}

    override fun onMessageUpdated(message: LinkMicBattleMessage, isSelf: Boolean) {}

    /**
     * Acts only when at least two users are linked and the widget view exists; for example, with
     * one linked user nothing changes and only the log line runs.
     */
    override fun updateRematchButtonState(isEnabled: Boolean) {
        val linkedCount = LinkSession.getInstance().getLinkedUsers().size
        if (linkedCount >= 2 && widget?.view != null) {
            val rematchButton: RematchButton? = widget?.findViewById(R.id.cu4)
            val statusView: RematchStatusView? = widget?.findViewById(R.id.cu2)
            rematchButton?.isEnabled = isEnabled
            statusView?.isEnabled = isEnabled
            // Enabling applies one style, while disabling applies the other style and also resets
            // the status view.
            if (isEnabled) {
                rematchButton?.applyStyle(R.style.a81)
            } else {
                rematchButton?.applyStyle(R.style.a7b)
                statusView?.resetState()
            }
            return
        }
        Logger.debug(
            "TwoMatchInviterCoordinator",
            "updateRematchBtnState isEnabled = $isEnabled, matchWidget?.view = ${widget?.view}"
        )
    }

    override fun onHostsListChanged(showToast: Boolean) {
        // Dispatches first; with direct match enabled, the host list is then refreshed as well.
        inviteViewModel?.dispatchAction(InviteAction.HOSTS_LIST_CHANGED, autoRematch)
        if (LiveDirectMatchSetting.isEnabled()) {
            inviteViewModel?.refreshHosts()
        }
        if (showToast) {
            ToastUtils.show(2131855156)
        }
    }

    override fun createStatePair(
        onInviteError: (LinkMicBattleMessage?, isFirstCallFail: Boolean, InviteFailReason?) -> Unit,
        onTeamPositionsUpdated: (List<TeamUser>?, isSelf: Boolean) -> Unit,
        onLinkedUsersUpdated: (List<CoHostUser>?, isSelf: Boolean) -> Unit,
        onInviteFailedCallback: () -> Unit,
        onGiftBadgeMapUpdated: (Map<Long?, GiftGalleryBadgeInfo?>?) -> Unit,
        onInviteRejected: (Pair<List<CoHostUser>, String?>?, isSelf: Boolean, LinkMicBattleMessage?) -> Unit,
        inviterSource: InviterSource,
        message: LinkMicBattleMessage
    ): Pair<Boolean, Boolean> {
        // Returns the same pair whatever the arguments are, and none of the passed callbacks are
        // invoked.
        return Pair(first = false, second = true)
    }

    fun cancelInvite(inviteId: Long, recommendId: Long?) {
        // Without a data channel or room, the room id falls back to 0 in the cancel request.
        val room = dataChannel?.let { RoomUtils.getRoom(it) }
        val roomId = room?.id ?: 0L
        val channelId = LinkSession.getInstance().channelId
        ApiProvider.getInstance().create(TwoMatchApi::class.java)
            .cancel(roomId, channelId, inviteId, 0, null, null, recommendId)
            .LJIILIIL(ResponseMapper())
            .LJJZ({
                Logger.debug("TwoMatchInviterCoordinator", "cancel invite success, inviteId: $inviteId")
            }, {
                Logger.info("TwoMatchInviterCoordinator", "cancel invite error, inviteId: $inviteId, error: $it")
            })
    }

    /**
     * Valid only within 3000 ms of the send time and when the responder matches the rival side.
     * For example, sent at 10000 and received at 12500, the elapsed 2500 passes; received at
     * 13500, the elapsed 3500 exceeds 3000 and the result is false.
     */
    override fun isMatchResponseValid(message: LinkMicBattleMessage): Boolean {
        val currentTime = System.currentTimeMillis()
        val sentTime = inviteSentTime ?: 0L
        if (currentTime - sentTime > 3000L) {
            return false
        }
        // The key false holds the rival team; its user ids go through
        // CollectionHelper.elementOrNull, and a null result is never treated as a match.
        val inviteHostIds = inviteViewModel?.teamsBySide?.value
            ?.get(false)?.map { it.userId }?.let { CollectionHelper.elementOrNull(it) }
        val responseIds = message.actionByUserId
        Logger.debug("TwoMatchInviterCoordinator", "message teamUser = ${message.teamUsers}")
        Logger.info("TwoMatchInviterCoordinator", "isMeanwhile , " +
                "inviteHostIds = $inviteHostIds and responseIds = $responseIds")
        return inviteHostIds != null && inviteHostIds == responseIds
    }

    override fun isGiftModeMatched(message: LinkMicBattleMessage): Boolean {
        // A message without a battle setting never matches. A null giftModeMeta also fails, while
        // a null local gift mode compares as gift id 0.
        val battleSetting = message.battleSetting ?: return false
        val giftModeMeta = battleSetting.giftModeMeta
        val isGiftIdSame = giftModeMeta != null && (this.giftMode?.giftId ?: 0L) == giftModeMeta.giftId
        // The gameplay option must equal the current one as well, so a matching gift id alone is
        // not enough.
        val isGiftModeSame = GiftModeManager.currentGameplayOption() == battleSetting.gameplayOption
        return isGiftIdSame && isGiftModeSame
    }

    override fun onStateWillLeave() {
        Logger.info("TwoMatchInviterCoordinator", "onStateWillLeave")
        // Set first so quick-start events that arrive during teardown are already ignored.
        leaving = true
        inviteViewModel?.reset()
        dismissInvite()
        Logger.debug("TwoMatchInviterCoordinator", "will clear invite viewModel")
        inviteViewModel?.onCleared()
        // The observer is removed and the field cleared, so the next startInvite registers a fresh
        // observer.
        teamStateObserver?.let {
            inviteViewModel?.actionEvent?.removeObserver(it)
        }
        teamStateObserver = null
    }

    override fun dismissInvite() {
        inviteDialog?.dismiss()
        // Called even when no dialog exists, so callers are notified either way.
        onDismiss()
    }

    override fun onMicRoomStart() {
        inviteViewModel?.dispatchAction(InviteAction.MIC_ROOM_START, autoRematch)
    }

    override fun onInviteRejected(message: LinkMicBattleMessage?, isAutoMatch: Boolean, onInviteError: (InviteResult) -> Unit) {
        // Looks up the rejecting host among the invited hosts by actionByUserId; a null message
        // finds no one.
        val rejectUser = inviteViewModel?.invitedHosts?.value?.firstOrNull {
            message != null && it.userId == message.actionByUserId
        }?.userInfo
        UserNameFormatter.format(rejectUser)
        // Passes RematchButtonUpdate(true) to the data channel keyed by RematchButtonUpdateEvent,
        // followed by the toast and the error callback, even when the message is null.
        dataChannel?.wI0(RematchButtonUpdateEvent::class.java, RematchButtonUpdate(true))
        ToastUtils.show(2131844168)
        onInviteError(InviteResultMapper.fromMessage(message))
        // Reporting happens only for a non-null message; the RejectEvent also needs direct match
        // enabled and an inviteType of 5.
        if (message != null) {
            MatchReporter.reportInviteReject(message, isAutoMatch)
            if (LiveDirectMatchSetting.isEnabled() && message.battleSetting.inviteType == 5) {
                Logger.debug(
                    "TwoMatchInviterCoordinator",
                    "notifyCohostStatusChangeOnReceiveRejectIM, inviteType = ${message.battleSetting.inviteType}, " +
                            "actionByUserId = ${message.actionByUserId}"
                )
                LinkEventBus.getInstance()
                    .post(
                        RejectEvent(
                            message.battleSetting.inviteType,
                            message.actionByUserId,
                            message.battleSetting.sourceType.toInt()
                        )
                    )
            }
        }
    }

    override fun startInvite(
        inviterSource: InviterSource,
        isAutoMatchDirectlyJsb: Boolean,
        isAutoMatch: Boolean,
        isReconnect: Boolean,
        inviteId: String,
        giftMode: GiftMode,
        onSendingStatic: (MatchType) -> Unit,
        onInviteSent: (inviteId: Long, matchType: MatchType, recommendList: List<TeamUser>?) -> Unit,
        onInviteResult: (isSuccess: Boolean, isReconnecting: Boolean) -> Unit,
        onHostsChanged: (InviteAction, isGuestInvited: Boolean) -> Unit,
        onMatchEnabled: (Boolean) -> Unit,
        onCohostsExpired: (Long) -> Unit,
        onInviteFailedCallback: () -> Unit,
        onDismiss: () -> Unit
    ) {
        inviteViewModel?.setDataChannel(dataChannel)
        // Uses identity comparison. The friend-rank source skips fetching and applies each cached
        // piece only when it is non-empty. Teams are set only when both sides are non-empty, and
        // they are copied into new lists.
        if (inviterSource !== InviterSource.INVITER_FROM_FRIEND_RANK) {
            inviteViewModel?.fetchHosts()
        } else {
            val liveRank = MatchRankCache.getLiveRank()
            val cachedSelfRank = MatchRankCache.getSelfRank()
            val cachedRivalRank = MatchRankCache.getRivalRank()
            if (liveRank.isNotEmpty()) {
                inviteViewModel?.setRankHosts(liveRank)
            }
            if (cachedSelfRank.isNotEmpty() && cachedRivalRank.isNotEmpty()) {
                inviteViewModel?.setTeams(ArrayList(cachedSelfRank), ArrayList(cachedRivalRank))
            }
            val badgeMap = MatchRankCache.getBadgeMap()
            if (badgeMap.isNotEmpty()) {
                inviteViewModel?.setBadgeMap(badgeMap)
            }
        }
        // Stored after hosts are loaded; these fields back the lambdas and the observer registered
        // below.
        this.autoRematch = isAutoMatch
        this.giftMode = giftMode
        this.onInviteSent = onInviteSent
        this.onInviteResult = onInviteResult
        this.onHostsChanged = onHostsChanged
        this.onMatchEnabled = onMatchEnabled
        this.onDismiss = onDismiss
        // All dialog, observer and subscription work requires a widget.
        if (widget != null) {
            // A dialog already present under the tag is reused, so repeated calls do not add a
            // second one.
            val manager = dataChannel?.Rk0(FragmentManagerKey::class.java) as FragmentManager?
            val fragment = manager?.findFragmentByTag("TwoMatchInviteDialog")
            inviteDialog = fragment as? InviteDialog
            Logger.info("TwoMatchInviterCoordinator", "inviteDialog  = $inviteDialog")
            val isFromJsb = inviterSource === InviterSource.AUTO_MATCH_INVITER_FROM_JSB ||
                    inviterSource === InviterSource.SOLO_INVITER_FROM_JSB
            // A dialog started from a JSB call is not created here
            if (inviteDialog == null && !isFromJsb) {
                val dialog: LinkDialog = LinkDialogFactory.create(
                    widget, widget,
                    recommendId = inviteId,
                    giftMode = giftMode,
                    onStartMatch = { _, _, _ -> },
                    isAutoMatch = isAutoMatch,
                )
                inviteDialog = dialog
                dialog.show(dataChannel?.Rk0(FragmentManagerKey::class.java) as FragmentManager?, "TwoMatchInviteDialog")
            }
            // The listener is attached whether the dialog was reused or newly created.
            inviteDialog?.setOnDismissListener { onDismiss() }
            // Without direct match, both teams must be non-empty. Otherwise the method reports
            // TEAM_EMPTY and returns before JSB registration, the observer and the quick-start
            // subscription, even though the dialog may already be showing.
            if (!LiveDirectMatchSetting.isEnabled()) {
                val selfTeam = inviteViewModel?.teamsBySide?.value?.get(true)
                val rivalTeam = inviteViewModel?.teamsBySide?.value?.get(false)
                if (selfTeam.isNullOrEmpty() || rivalTeam.isNullOrEmpty()) {
                    Logger.info("TwoMatchInviterCoordinator", "selfTeam or rivalTeamList is empty")
                    MatchReporter.reportInviteFail(InviteFailReason.TEAM_EMPTY, 0, isAutoMatch, MatchType.MATCH_TYPE_1V1, 6)
                    return
                }
            }
            if (isAutoMatchDirectlyJsb) {
                // Each lambda reads the field when it runs, not the value it had at registration.
                JsbMatchHandler.register(
                    { isSuccess: Boolean, isReconnecting: Boolean -> this.onInviteResult(isSuccess, isReconnecting) },
                    { action: InviteAction, isGuestInvited: Boolean -> this.onHostsChanged(action, isGuestInvited) },
                    { enabled: Boolean -> this.onMatchEnabled(enabled) }
                )
            }
            // With the setting enabled, an existing observer is kept and none is added. With it
            // off, each call creates one and the field holds only the newest.
            if (!LiveMatchInvite4029011FixSetting.isEnabled() || teamStateObserver == null) {
                val observer = Observer<InviteAction> { action ->
                    Logger.debug("TwoMatchInviterCoordinator", "invite action = $action, source = $inviterSource")
                    // Forwards each action together with the current autoRematch value, read when
                    // the action arrives.
                    this.onHostsChanged(action, autoRematch)
                }
                teamStateObserver = observer
                inviteViewModel?.actionEvent?.observeForever(observer)
            }
            if (LiveDirectMatchSetting.isEnabled()) {
                // Ignores requests once leaving is set; otherwise the user id goes to
                // onCohostsExpired.
                val onQuickStartRequest: (Long) -> Unit = { userId ->
                    if (!leaving) {
                        onCohostsExpired(userId)
                    }
                }
                // Subscribed only when direct match is enabled, with the widget passed in
                // alongside the event class.
                dataChannel?.u53(widget, QuickStartRequestEvent::class.java) { onQuickStartRequest(it) }
            }
        }
    }

}
