/*
 * Coordinates the inviter side of a take-the-stage competition: it opens the invite panels, sends
 * initiate and cancel requests to CompetitionApi, and reacts to accept, decline and cancel
 * messages. presentInvitationView must run first, since it stores the caller's callbacks and the
 * rematch flag that later requests and error handling read. Invite results flow back through
 * handleInviteError and the stored onResult, while the shared TakeStageViewModel holds loading
 * state and the performer list. After onDismiss sets dismissed, late invite errors are ignored.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.api.CompetitionApi
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateInfo
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInitiateParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionReplyParams
import com.bytedance.android.live.liveinteract.competition.model.CompetitionUserBase
import com.bytedance.android.live.liveinteract.matchv2.connection.matchstate.RematchButtonUpdateEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveMatchTakeStageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LivePlazaPanelSimplifiedInfo

/**
 * Used both as the log tag and as the fragment tag when the inviter dialogs are shown.
 */
private const val TAG = "TakeStageInviterCoordinator"

/**
 * TTS inviter
 */
internal class TakeStageInviterCoordinator(widget: MatchBaseWidget, host: CoordinatorHost) :
    BaseCoordinator(widget, host), InviterPresenter, InviterCallbacks {

    /**
     * Shared with the panels. It holds the loading flag, the current performers and the default
     * perform uid that shouldAutoAccept and isSamePerformers compare against.
     */
    private val viewModel = widget.getViewModel(TakeStageViewModel::class.java)

    private var isRematch: Boolean = false
    /**
     * Each callback defaults to a no-op, so events that arrive before presentInvitationView stores
     * the real handlers are silently dropped.
     */
    private var onPerformersConfirmed: (Long, List<CompetitionPerformer>) -> Unit = { _, _ -> }
    private var onResult: (accept: Boolean, perf: Boolean) -> Unit = { _, _ -> }
    private var onInviteAction: (InviteAction3) -> Unit = {}
    private var onPendingChanged: (Boolean) -> Unit = {}
    private var onOpen: () -> Unit = {}
    private var onClose: () -> Unit = {}
    private var onDeclineSource: (DeclineSource) -> Unit = {}

    override fun onMicRoomStart() {
        viewModel?.dispatchAction(InviteAction3.MIC_ROOM_START)
    }

    override fun onHostsListChanged() {
        viewModel?.dispatchAction(InviteAction3.HOSTS_LIST_CHANGED)
        // This toast is always shown, unlike onHostsChanged, where the toast depends on its flag.
        ToastUtils.showToast(2131853649)
    }

    override fun onTakeStageCancel() {
        // Only take-the-stage rounds are cancelled. Each competitor gets its own cancelInvite call
        // with a one-element list holding its own id.
        if (channelInfo().competitionType == CompetitionType.TAKE_THE_STAGE) {
            channelInfo().let { channelInfo ->
                channelInfo.competitors.forEach { item ->
                    channelInfo.sdkController.cancelInvite(item.userId, listOf(item.userId))
                }
            }
        }
    }

    override fun onHostsChanged(showToast: Boolean) {
        viewModel?.dispatchAction(InviteAction3.HOSTS_LIST_CHANGED)
        if (showToast) {
            ToastUtils.showToast(2131855156)
        }
    }

    fun handleInviteError(error: Throwable) {
        // A failure that arrives after the panel was dismissed is dropped entirely, with no toast,
        // tracking or onResult call.
        if (dismissed) {
            return
        }
        viewModel?.let { it.loading.value = false }
        // A HostsChangedException is treated as a changed host list and only toasted. Any other
        // error goes to InviteErrorReporter. The choice also selects the tracked invalidType.
        val isHostsChange = when (error) {
            is HostsChangedException -> {
                ToastUtils.showToast(2131853501)
                true
            }
            else -> {
                InviteErrorReporter.report(
                    matchType = MatchType.MATCH_TYPE_TAKE_THE_STAGE,
                    context = widget.context,
                    error = error,
                )
                false
            }
        }
        InviteTracker2().logInviteFail(
            invalidType = if (isHostsChange) "hosts_changed" else "others",
            isRematch = isRematch,
            inviteSource = inviteSource,
        )
        // onResult is called with (true, true) for both kinds of error.
        onResult(true, true)
    }

    /**
     * Read once at construction and read again on every presentInvitationView, so the setting
     * applies per panel opening.
     */
    var isCustomSettingsEnabled = TakeStageSettings.isCustomPanelEnabled()

    /**
     * Set when requestInvite sends its request. isSamePerformers measures its 3000 ms window from
     * this value.
     */
    var inviteTimeMillis: Long? = null

    /**
     * A non-null dialog here makes presentInvitationView re-show it instead of building a new one.
     */
    var inviterSelectDialog: LinkDialog? = null
    var inviterWaitingDialog: LinkDialog? = null

    var dismissed = false

    override fun onFinish() {
    }

    override fun onDismiss() {
        super.onDismiss()
        // Sets the flag that makes handleInviteError ignore later failures. It also clears the
        // held performers and stops the loading indicator.
        dismissed = true
        viewModel?.let {
            InviterPerformerHolder.clear()
            viewModel.loading.value = false
        }
    }

    override fun dismissDialogs() {
        inviterSelectDialog?.dismiss()
        inviterWaitingDialog?.dismiss()
        // Both references are cleared so the next presentInvitationView builds fresh dialogs.
        // onClose runs only after both are gone.
        inviterSelectDialog = null
        inviterWaitingDialog = null
        onClose()
    }

    override fun presentInvitationView(
        isInitialOpen: Boolean,
        isRematch: Boolean,
        switchAnchorSign: String,
        onPerformersConfirmed: (Long, List<CompetitionPerformer>) -> Unit,
        onResult: (accept: Boolean, perf: Boolean) -> Unit,
        onInviteAction: (InviteAction3) -> Unit,
        onPendingChanged: (Boolean) -> Unit,
        onDeclineSource: (DeclineSource) -> Unit,
        onOpen: () -> Unit,
        onClose: () -> Unit,
    ) {
        // The callbacks are stored before the early returns below, so even a re-show of an
        // existing dialog replaces the previous handlers.
        this.isRematch = isRematch
        this.onPerformersConfirmed = onPerformersConfirmed
        this.onResult = onResult
        this.onInviteAction = onInviteAction
        this.onPendingChanged = onPendingChanged
        this.onDeclineSource = onDeclineSource
        this.onOpen = onOpen
        this.onClose = onClose

        // 0. 端上已经弹出面板了，直接返回
        inviterWaitingDialog?.let { inviterWaitingDialog ->
            widget.dataChannel?.postBoolean(DialogVisibilityEvent::class.java, isInitialOpen)
            if (!inviterWaitingDialog.isVisible) {
                inviterWaitingDialog.show(widget.dataChannel?.get(FragmentManagerKey::class.java), TAG)
            }
            Logger13.i(TAG, "presentInvitationView, inviterWaitingDialog is already create")
            return
        }

        inviterSelectDialog?.let { inviterSelectDialog ->
            if (!inviterSelectDialog.isVisible) {
                inviterSelectDialog.show(widget.dataChannel?.get(FragmentManagerKey::class.java), TAG)
            }
            Logger13.i(TAG, "presentInvitationView, inviterSelectDialog is already create")
            return
        }

        viewModel?.let { viewModel ->
            viewModel.dataChannel = widget.dataChannel
            viewModel.callbacks = this
        }

        // Refreshed here so the branch below and requestInvite's takeTheStageVersion both follow
        // the current setting.
        isCustomSettingsEnabled = TakeStageSettings.isCustomPanelEnabled()

        val uid = channelInfo().takeStageState.initialPerformUid
        val peerList = ServiceLocator18.linkUserCenter().getOnlineUsers(fetch = true).map { it.userId }
        val containsPerformAnchor = peerList.contains(uid)
        Logger13.i(
            TAG,
            "presentInvitationView, isRematch=$isRematch, isInitialOpen=$isInitialOpen, initialPerformUid=$uid " +
                ",isInitialPerformAnchorIn=$containsPerformAnchor"
        )

        // A rematch on first open, with the previous first performer still online, reuses the last
        // round. Otherwise the initiator from the last round or the custom panel decides the flow.
        if (isRematch && isInitialOpen && containsPerformAnchor) {
            if (uid > 0) {
                if (isCustomSettingsEnabled) {
                    // The last round's performer uids are mapped to online users and kept in their
                    // old order, and any that left are dropped. For example, last performers [5,
                    // 9, 7] with 9 offline give [5, 7], and 5 becomes the default perform anchor.
                    val currentUserList = ServiceLocator18.linkUserCenter().getOnlineUsers(fetch = true)
                        .associateBy { it.userId }
                    val prevUserList = channelInfo().takeStageState.lastPerformerUids
                    if (prevUserList.isEmpty()) {
                        Logger13.w(TAG, "Performer list in the previous TTS is empty. If it is first round, then it's okay.")
                    }
                    val firstPerformUserList = prevUserList
                        .mapNotNull { uid ->
                            val user = currentUserList[uid]
                            if (user == null) {
                                Logger13.w(TAG, "$uid cannot be found. Maybe he leaves?")
                            }
                            user
                        }
                    // If none of the last performers remain, the flow falls back to the plain
                    // waiting dialog for the initial performer.
                    if (firstPerformUserList.isEmpty()) {
                        Logger13.e(TAG, "Unexpected error! Cannot find performer list from the previous round. Fallback!")
                        viewModel.showTtsInviterWaitingDialog(uid)
                        return
                    }
                    viewModel.resetInviteSourceInfo(
                        defaultPerformAnchor = firstPerformUserList[0].userId,
                        performList = ArrayList(firstPerformUserList),
                    )
                } else {
                    viewModel.showTtsInviterWaitingDialog(uid)
                }
            } else {
                // When the dialog closes, the field is cleared so a later call creates a new
                // select dialog instead of re-showing a closed one.
                val onDismiss: () -> Unit = { this.inviterSelectDialog = null }
                val inviterSelectDialog = LinkDialog(widget)
                inviterSelectDialog.dialogType = DialogType4.TAKE_THE_STAGE_INVITER_SELECT
                inviterSelectDialog.dialogContent = InviterSelectListener(
                    context = widget,
                    switchAnchorSign = switchAnchorSign,
                    onDismiss = onDismiss,
                    isRematch = isRematch,
                )
                LinkDialogHelper.show(widget.dataChannel, inviterSelectDialog, "tag_competition_inviter_prepare_dialog")
                this.inviterSelectDialog = inviterSelectDialog
            }
            return
        }

        // The initiator is the first competitor of the last round's performers, if present,
        // otherwise lastInitiatorUid.
        val lastCompetitorUids = (channelInfo().extraParams as? CompetitionExtraPerformers)?.competitorUids
        val initiatorUid = lastCompetitorUids?.firstOrNull() ?: channelInfo().lastInitiatorUid
        if (isCustomSettingsEnabled) {
            // The custom panel's performer list is used only when it exists and is non-empty.
            // Otherwise the default waiting dialog opens for the initiator.
            val info = widget.dataChannel?.get(CustomPanelKey::class.java)
            // check info == null first for smart cast
            if (info == null || info.performList.isEmpty()) {
                Logger13.i(TAG, "Use default behavior flow. info=$info")
                viewModel.showTtsInviterWaitingDialog(initiatorUid)
            } else {
                Logger13.i(TAG, "Use custom settings panel flow. performList is ${info.performList}")
                viewModel.resetInviteSourceInfo(
                    defaultPerformAnchor = info.performList[0].userId,
                    performList = ArrayList(info.performList),
                )
            }
        } else {
            viewModel.showTtsInviterWaitingDialog(initiatorUid)
        }
    }

    override fun requestInvite(list: List<CoHostUser>) {
        val rematch = isRematch
        // The room owner is skipped, so the invite is logged only for the other online hosts.
        val createUserInfo = ViewUtils4.getRoom(widget?.dataChannel)?.ownerUserId ?: 0L
        ServiceLocator18.linkUserCenter().getOnlineUsers(fetch = true)
            .forEach { user ->
                if (user.userId != createUserInfo) {
                    BattleTracker.logInviteAnchor(
                        anchorId = user.userId,
                        pkUniqueId = BattleTracker.getPkUniqueId(),
                        matchType = "take_stage",
                        isRematch = rematch,
                    )
                }
            }

        // If any linked user is still pending, the request is refused through the same
        // hosts-changed path as a server error, which toasts and calls onResult.
        val hasPendingUser = ServiceLocator18.linkUserCenter().getAllUsers().any { user -> user.isPending() }
        if (hasPendingUser) {
            Logger13.e(TAG, "Invite Request Error, HostsChangedException")
            handleInviteError(HostsChangedException())
            return
        }

        val channelId = channelInfo().channelId
        // A zero channelId stops the request after logging. In this case neither onResult nor the
        // loading reset is triggered.
        if (channelId == 0L) {
            Logger13.e(TAG, "Invite Request Error: channelId is empty")
            return
        }

        // A rematch guide of type PK_REMATCH takes precedence and gives 6, even if rematch is
        // false. Otherwise a rematch gives 1 and a first invite gives 0.
        val initiateType = when {
            ServiceLocator18.linkSession().guideInfo().guideType == GuideType4.PK_REMATCH.value -> 6
            rematch -> 1
            else -> 0
        }
        val createUserId = ViewUtils4.getRoom(widget.dataChannel)?.ownerUserId ?: 0L
        inviteTimeMillis = System.currentTimeMillis()
        InviteTracker2().logInviteRequest(inviteSource = inviteSource, isRematch = isRematch)
        channelInfo().trackParams.requestStartTime = Clock2.now()
        val tracker = InviteTracker2()
        // The custom panel flow sends version 3, and the default flow sends version 2.
        val version = if (isCustomSettingsEnabled) {
            3L
        } else {
            2L
        }
        val triggerSource = (channelInfo().extraParams as? CompetitionExtraPerformers)?.triggerSource ?: 0
        val startTime = System.currentTimeMillis()
        val anchors = ArrayList(list)
        val previousCompetitorUids =
            (channelInfo().lastRound.info.extraParams as? CompetitionExtraPerformers)?.competitorUids
        // Sorts the anchors in place into the previous round's competitor order before each
        // anchor's position becomes its defaultOrder.
        TakeStageSettings.sortByPreviousOrder(anchors, previousCompetitorUids)
        // The duration is recorded only for first invites, not for rematches.
        val perfDuration = PerfTimer.getPerfDuration(needRecord = !rematch)
        Logger13.i(
            TAG,
            "requestInviteApi. perfDuration=$perfDuration. isRematch=$rematch",
        )

        disposables.add(
            ServiceLocator9.getInstance().getService(CompetitionApi::class.java)
                .competitionInitiate(
                    CompetitionInitiateParams().apply {
                        this.channelId = channelId
                        competitionType = CompetitionType.TAKE_THE_STAGE.type
                        initiateInfo = CompetitionInitiateInfo().apply {
                            initiator = CompetitionUserBase().apply {
                                userId = createUserId
                                role = 1
                            }
                            this.initiateType = initiateType
                            takeTheStageBiz = CompetitionInitiateInfo.TakeTheStageBiz().apply {
                                this.anchors = ArrayList(
                                    anchors.map { user ->
                                        CompetitionInitiateInfo.TakeTheStageBiz.AnchorInfo().apply {
                                            userId = user.userId
                                            // defaultOrder is the anchor's index after sorting.
                                            // For example, sorted [B, A, C] gives B=0, A=1, C=2. A
                                            // user listed twice gets the index of the first
                                            // occurrence.
                                            defaultOrder = anchors.indexOf(user)
                                        }
                                    }
                                )
                                takeTheStageVersion = version
                            }
                        }
                        durationSec = perfDuration
                        this.triggerSource = triggerSource
                    }
                )
                .compose(ResponseMapper())
                .`as`(AutoDisposeHelper.bind(widget))
                .subscribe(
                    { response ->
                        tracker.logInviteSuccess(response, inviteSource)
                    },
                    { error ->
                        tracker.logInviteFailure(error, System.currentTimeMillis() - startTime, inviteSource)
                        // The error tracking records the elapsed time since startTime, and then
                        // the shared error path updates the UI and calls onResult.
                        handleInviteError(error)
                    },
                )
        )
    }

    override fun requestCancel(competitionId: Long, inviteAction: InviteAction3?) {
        val channelId = channelInfo().channelId
        if (channelId == 0L) {
            Logger13.e(
                TAG,
                "requestCancelApi" +
                    ", error, channelId = 0",
            )
        }
        // The cancel reason is derived from the optional action, and tracking happens before the
        // request is sent.
        InviteTracker2().logCancelInvite(
            cancelReason = InviteAction3.toCancelReason(inviteAction),
            inviteSource = inviteSource,
        )
        val invite = InviteTracker2()
        // Unlike requestInvite, this call is tracked only in disposables and is not bound to the
        // widget's lifecycle. Success and failure are only logged.
        disposables.add(
            ServiceLocator9.getInstance().getService(CompetitionApi::class.java).competitionReply(
                CompetitionReplyParams().apply {
                    bizCommon = CompetitionCommon().apply {
                        type = CompetitionType.TAKE_THE_STAGE.type
                        this.channelId = channelId
                        this.competitionId = competitionId
                    }
                    replyType = 3
                }
            )
                .compose(ResponseMapper())
                .subscribe(
                    { response ->
                        invite.logCancelSuccess(response, inviteAction, inviteSource)
                    },
                    { error ->
                        invite.logCancelFailure(error, inviteSource)
                    },
                )
        )
    }

    override fun isSamePerformers(invitationMessage: InviteMessage2): Boolean {
        // Messages more than 3000 ms after the last invite never match. When no invite was sent,
        // the time is measured from 0 and the result is always false. For example, an invite at t
        // and a message at t+2500 go on to compare performer lists.
        if (System.currentTimeMillis() - (inviteTimeMillis ?: 0L) > 3000L) {
            return false
        }
        val currentPerformUids = viewModel?.performers?.value?.map { it.userId }
        val targetPerformUids = invitationMessage.performers?.map { it.userId }
        return TakeStageInviterHelper.isSamePerformers(targetPerformUids, currentPerformUids)
    }

    override fun onInviteAccepted(message: CompetitionAcceptMessage) {
        viewModel?.updatePerformers(
            perfUids = message.performers,
            perform = true,
        )
    }

    override fun onInviteDeclined(message: InviteDeclineMessage?) {
        // The decliner's name is looked up among the current performers by fromUserId. A null
        // message or an unknown sender finds no user and passes null to the formatter.
        val declineUserName = UserNameFormatter3.format(
            viewModel?.performers?.value
                ?.firstOrNull { user -> message != null && user.userId == message.fromUserId }
                ?.userInfo
        )
        when {
            // With the simplified plaza panel enabled, a fixed text is shown. Otherwise the
            // {username} placeholder is replaced with the decliner's name.
            LivePlazaPanelSimplifiedInfo.INSTANCE.isEnable() -> {
                ToastUtils.showTextToast(
                    ResourceUtils.getString(2131853600)
                )
            }
            else -> {
                val toastContent = ResourceUtils.getString(2131855124)
                    .replace("{username}", declineUserName)
                ToastUtils.showTextToast(toastContent)
            }
        }
        message?.let {
            InviteTracker2().logInviteDeclined(message)
        }
        // Every decline re-enables the rematch button, whether or not a message was given.
        widget.dataChannel?.post(RematchButtonUpdateEvent::class.java, RematchButtonUpdate(true))
        if (LivePlazaPanelSimplifiedInfo.INSTANCE.isEnable()) {
            // A decline source is reported only in the simplified plaza panel mode.
            onDeclineSource(DeclineSource.DECLINE_BUTTON)
        }
    }

    override fun onInviteCanceled(message: InviteCancelMessage?) {
        val cancelUserName = UserNameFormatter3.format(
            viewModel?.performers?.value
                ?.firstOrNull { user -> message != null && user.userId == message.fromUserId }
                ?.userInfo
        )
        // A cancel message is tracked only when one is given, together with the fixed reason
        // "cancel_message".
        message?.let { cancelMessage ->
            InviteTracker2().let {
                it.logInviteCanceled(cancelMessage)
                it.logCancelReason("cancel_message")
            }
        }
    }

    override fun shouldAutoAccept(message: InviteMessage2): Boolean {
        val isOptInvitationEnabled = LiveMatchTakeStageOptSetting.INSTANCE.isEnableOptInvitationLogic()
        // With the opt-invitation setting off, every invite is accepted without a second
        // confirmation.
        if (!isOptInvitationEnabled) {
            // 如果关了这个settings, 则不需要判断是否跟之前的第一棒人相同
            return true
        }
        // 如果是被邀人跟第一棒主播相同，则不需要二次弹窗确认，反之需要
        val firstPerformFromMsg = message.toTakeTheStageBizExtra()?.performAnchors?.getOrNull(0)?.userId ?: 0L
        val firstPerformFromLocal = viewModel.defaultPerformUid
        Logger13.e(
            TAG,
            "shouldAutoAccept, firstPerformFromMsg=$firstPerformFromMsg" +
                ", firstPerformFromLocal=$firstPerformFromLocal",
        )
        // Auto-accept happens only when the message's first perform anchor equals the local
        // default. For example, 42 and 42 give true, while a message without anchors yields 0 and
        // matches only a local 0.
        return firstPerformFromMsg == firstPerformFromLocal
    }

    override fun cancelInvite(competitionId: Long, inviteAction: InviteAction3?) {
        // Delegates to requestCancel, so cancelling from the invite flow sends the same reply
        // request and tracking.
        requestCancel(competitionId, inviteAction)
    }
}
