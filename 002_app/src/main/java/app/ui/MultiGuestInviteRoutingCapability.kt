/*
 * Routes multi-guest invites. routeInvite can wrap the request's callbacks in a metrics trace. It
 * then re-wraps them by entry type to track pending invitee ids and show error feedback, and puts
 * entry-specific steps before the request's own steps. Last, it hands the dispatcher's head step
 * plus those steps to InviteDispatcher at index 0. sendInviteBySession turns a request into an
 * InviteParam for each entry type and sends it through the multi-guest service, on the moderator
 * or the regular path. onDestroy clears the timers, stores, handler callbacks and pending ids that
 * routing and callbacks share.
 */
package app.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.platform.common.monitor.LinkMicProcessMetricsBizSetting
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicMultiGuestV3ServiceCancelInviteTimerSetting
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R
import webcast.data.multilive_biz.BizInviteParams

/**
 * 邀请路由能力：按邀请入口类型补充回调与前置步骤，再交给 [InviteDispatcher] 依次执行。
 */
class MultiGuestInviteRoutingCapability(
    val room: Room,
    val channel: DataChannel,
    val contextProvider: () -> Context?,
    val lifecycleOwnerProvider: () -> LifecycleOwner?,
    val shareHandler: (String, (String) -> Unit) -> Boolean,
    val inviteListener: InviteStateHolder,
) : InviteRoutingCapability {

    /**
     * Read once in init from the data channel and falls back to VIDEO when the channel has no
     * value.
     */
    val liveMode: LiveMode
    /**
     * Starts from the channel's ChatEnabledKey value, default true. SessionCheckStep reads it
     * through a lambda, so it sees the value current when the step runs, not the value at routing
     * time.
     */
    var shareEnabled: Boolean

    /**
     * Disposed in onDestroy, so any timer added to this bag ends with the capability.
     */
    val inviteTimer: DisposableBag = DisposableBag()
    /**
     * Lazy, so onDestroy creates the handler if nothing used it before clearing it.
     */
    val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Guide callbacks add the invitee id on start and remove it on success or error. Session
     * callbacks add it on start. A repeated id is stored once, and insertion order is kept.
     */
    val pendingInviteUserIds: MutableSet<Long> = LinkedHashSet()
    val pendingInviteStore: InviteStore by lazy { InviteStore() }
    val multiGuestDataHolder: MultiGuestDataHolder? by DataChannelProperty<MultiGuestDataHolder>("MULTI_GUEST_DATA_HOLDER")
    /**
     * The same object as inviteListener, exposed under a second name; onDestroy releases it.
     */
    val inviteSessionHolder: InviteStateHolder by lazy { inviteListener }
    /**
     * Built lazily with this capability; its headStep always runs first in every dispatch from
     * routeInvite.
     */
    val inviteDispatcher: InviteDispatcher by lazy { InviteDispatcher(this) }

    init {
        // Injection runs before the channel reads below.
        ScopedLinkInjector.instance.inject(this)
        // A missing or null channel value falls back to the default instead of failing the cast.
        liveMode = channel.get(LiveModeChannel::class.java) as LiveMode? ?: LiveMode.VIDEO
        shareEnabled = channel.get(ChatEnabledKey::class.java) as Boolean? ?: true
    }

    /**
     * Teardown order: timers first, then stored invites, session holder, queued main-thread
     * callbacks (null token removes all of them) and pending ids.
     */
    override fun onDestroy() {
        inviteTimer.dispose()
        pendingInviteStore.pendingInvites.clear()
        inviteSessionHolder.release()
        mainHandler.removeCallbacksAndMessages(null)
        pendingInviteUserIds.clear()
    }

    override fun routeInvite(request: InvitePresenter) {
        var routed = request
        // Tracing only happens when the metrics setting is on; with it off the request goes on
        // with its original callbacks.
        val reporter = if (LinkMicProcessMetricsBizSetting.enable()) InviteMetricsReporter else null
        if (reporter != null) {
            val roomId = room.id
            val isAnchor = currentUserIsAnchor()
            // The first target entry is treated as the invitee; with no entries the id is 0.
            val inviteeId = request.target.entries.firstOrNull()?.userId ?: 0L
            val inviterRole = if (isAnchor) {
                InviterRole.ANCHOR
            } else {
                InviterRole.MODERATOR
            }
            val source = resolveSource(request.entry)
            // Guide entries always count as batch and session/share entries never do. A plain
            // InviteEntry counts only when its first player's linkType is 3.
            val isBatchInvite = when (request.entry) {
                is GuideInviteEntry -> true
                is SessionInviteEntry, is ShareMessageInviteEntry -> false
                is InviteEntry -> request.target.players.firstOrNull()?.linkType == 3
            }
            if (inviterRole == InviterRole.ANCHOR || inviterRole == InviterRole.MODERATOR) {
                // A monotonic timestamp, used both as the trace start and as the time of the first
                // recorded step.
                val openedAt = SystemClock.elapsedRealtime()
                val trace = MultiGuestInviteTracker.startTrace(
                    roomId,
                    inviteeId,
                    inviterRole,
                    source,
                    isBatchInvite,
                    openedAt,
                )
                // A null trace leaves the request unchanged.
                if (trace != null) {
                    val action = InviteAction.CLICK_INVITE_BUTTON
                    val step = MultiGuestInviteTracker.recordStep(trace, action, openedAt)
                    // If the click step can't be recorded, the trace is cancelled so no unfinished
                    // trace is left open.
                    if (step == null) {
                        MultiGuestInviteTracker.cancelTrace(trace)
                    } else {
                        reporter.reportStep(trace, action, step, 0, null)
                        // The original callbacks are captured so the wrappers finish the trace and
                        // then forward. An original onError that is null is simply skipped.
                        val callbacks = request.callbacks
                        routed = request.copy(
                            callbacks = InviteCallbacks(
                                onStart = { callbacks.onStart() },
                                onSuccess = { result ->
                                    MultiGuestInviteTracker.finishTrace(trace, result)
                                    callbacks.onSuccess(result)
                                },
                                onError = { result ->
                                    MultiGuestInviteTracker.finishTrace(trace, result)
                                    callbacks.onError?.invoke(result)
                                },
                            ),
                        )
                    }
                }
            }
        }

        // Each branch below wraps the possibly trace-wrapped request again, so the trace finishing
        // stays inside the new callbacks.
        val entry = routed.entry
        when (entry) {
            is GuideInviteEntry -> {
                val current = routed
                val userInfo = current.target.primaryPlayer()
                // A missing user gives id 0 and an empty nickname instead of failing.
                val userId = userInfo.mUser?.id ?: 0L
                val nickname = userInfo.mUser?.let { NameFormatter.displayName(it) } ?: ""
                val onStart = current.callbacks.onStart
                val currentOnError = current.callbacks.onError
                // Success and error both drop the id from the pending set. The error path passes
                // the current request to handleErrorCode, which lets a guide invite offer a resend
                // dialog.
                val enrichedCallbacks = InviteCallbacks(
                    onStart = {
                        pendingInviteUserIds.add(userId)
                        onStart()
                    },
                    onSuccess = { _ -> pendingInviteUserIds.remove(userId) },
                    onError = { result ->
                        pendingInviteUserIds.remove(userId)
                        handleErrorCode(current, result, userInfo, result.errorCode, result.errorMessage)
                        currentOnError?.invoke(result)
                    },
                )
                // The entrance is used when the entry has no share intent.
                val shareIntent = entry.shareIntent ?: entry.entrance
                val source = entry.source
                // 邀请理由只在步骤真正需要时计算一次
                val inviteReason = lazy { LinkReasonTracker.reasonFor(userId, null) }
                // The guide steps run in this fixed order before any steps the request already
                // carries. The two steps that need the invite reason share the single lazy value.
                val steps = buildList<Step> {
                    addAll(
                        listOf(
                            InviteRoutingStep(shareHandler, shareIntent),
                            GuestStep(userId),
                            InviteSourceStep(source),
                            FlagStep(),
                            ToastInviteStep(),
                            UserSourceStep(userId, source),
                            NicknameStep(nickname) { inviteReason.value },
                            InviteeProfileStep(userId, nickname) { inviteReason.value },
                            InviteeNameStep(userId, nickname),
                            GuestLimitStep(),
                            LinkStateStep(),
                            InviteSendStep(),
                        ),
                    )
                    addAll(current.inviteState.steps)
                }
                // The new steps and callbacks go into a copy, and the incoming request object is
                // not changed.
                routed = current.copy(
                    callbacks = enrichedCallbacks,
                    inviteState = current.inviteState.copy(steps = steps),
                )
            }

            is SessionInviteEntry -> {
                val current = routed
                val userInfo = current.target.primaryPlayer()
                val inviteSource = entry.inviteSource
                val source = entry.source
                val onInvited = entry.onInvited
                val currentOnError = current.callbacks.onError
                val onStart = current.callbacks.onStart
                // The user is read without a null check here, unlike the guide branch.
                val userId = userInfo.mUser.id
                // onStart forwards first and then marks the id pending. Success reports the
                // invitee id to entry.onInvited, and errors get feedback without a request, so no
                // resend dialog appears.
                val enrichedCallbacks = InviteCallbacks(
                    onStart = {
                        onStart()
                        pendingInviteUserIds.add(userId)
                    },
                    onSuccess = { _ -> onInvited(userInfo.mUser.id) },
                    onError = { result ->
                        handleErrorCode(null, result, userInfo, result.errorCode, result.errorMessage)
                        currentOnError?.invoke(result)
                    },
                )
                val steps = buildList<Step> {
                    // The session check is the only extra step and runs before the request's own
                    // steps.
                    addAll(listOf(SessionCheckStep { shareEnabled }))
                    addAll(current.inviteState.steps)
                }
                routed = current.copy(
                    callbacks = enrichedCallbacks,
                    inviteState = current.inviteState.copy(steps = steps),
                )
            }

            is ShareMessageInviteEntry -> {
                val current = routed
                val userInfo = current.target.primaryPlayer()
                val inviteSource = entry.inviteSource
                val source = entry.source
                val currentOnError = current.callbacks.onError
                // Only onError is replaced; onStart and onSuccess stay as they were.
                val enrichedCallbacks = current.callbacks.copy(
                    onError = { result ->
                        handleErrorCode(null, result, userInfo, result.errorCode, result.errorMessage)
                        currentOnError?.invoke(result)
                    },
                )
                val onShared = entry.onShared
                val steps = buildList<Step> {
                    // The player is passed as a lambda, so the step reads it when it runs.
                    addAll(listOf(ShareMessageStep({ userInfo }, shareHandler, source, onShared)))
                    addAll(current.inviteState.steps)
                }
                routed = current.copy(
                    callbacks = enrichedCallbacks,
                    inviteState = current.inviteState.copy(steps = steps),
                )
            }

            else -> {
                // The remaining entry type, a plain InviteEntry, gets only a routing step and only
                // while shareStepPending is set.
                val state = routed.inviteState
                if (state.shareStepPending) {
                    // If a routing step is already present, only the flag is cleared, so a second
                    // routing step is never added.
                    if (state.steps.any { it is InviteRoutingStep }) {
                        routed = routed.copy(inviteState = routed.inviteState.copy(shareStepPending = false))
                    } else {
                        val payload = routed.entry
                        // The routing key is taken from the entry's source, then from a share
                        // intent provider, and otherwise is the empty string.
                        val shareSource = (payload as? InviteEntry)?.source
                            ?: (payload as? ShareIntentProvider)?.shareIntent()
                            ?: ""
                        val routingStep = InviteRoutingStep(shareHandler, shareSource)
                        val steps = buildList<Step> {
                            add(routingStep)
                            addAll(routed.inviteState.steps)
                        }
                        routed = routed.copy(
                            inviteState = routed.inviteState.copy(steps = steps, shareStepPending = false),
                        )
                    }
                }
            }
        }

        val dispatcher = inviteDispatcher
        // The head step is always first and the dispatcher starts at index 0, so every request
        // passes through it before its own steps.
        val dispatchSteps = buildList<Step> {
            add(dispatcher.headStep)
            addAll(routed.inviteState.steps)
        }
        dispatcher.dispatch(routed, dispatchSteps, 0)
    }

    /**
     * Picks the analytics source for the trace. For example, a guide entry with source "x",
     * inviteSource 1 and extraParams {"link_page":"y"} yields "y", while "panel_plus_guide" is
     * kept as-is whatever inviteSource is. An empty result becomes null.
     */
    private fun resolveSource(entry: InviteRequestPayload): String? {
        val source = when (entry) {
            is GuideInviteEntry -> when {
                entry.source == "panel_plus_guide" -> entry.source
                entry.source == "comment_invitation_guide" -> entry.source
                entry.inviteSource == 1 -> entry.extraParams?.get("link_page") ?: entry.source
                else -> entry.source
            }
            is InviteEntry -> entry.source
            is SessionInviteEntry -> entry.source
            is ShareMessageInviteEntry -> entry.source
        }
        return source?.takeIf { it.isNotEmpty() }
    }

    /**
     * Throws when a session or share entry carries no share intent, and throws when a plain
     * InviteEntry has no targets.
     */
    fun sendInviteBySession(request: InvitePresenter) {
        val inviteParam: InviteParam = when (val entry = request.entry) {
            is GuideInviteEntry -> {
                val userId = request.target.primaryPlayer().mUser.id
                var linkerSessionId = entry.linkerSessionId
                // An empty session id on the entry falls back to the primary player's linker
                // session id.
                if (linkerSessionId.length == 0) {
                    linkerSessionId = request.target.primaryPlayer().linkerSessionId
                }
                val inviteeData = inviteeListPair(userId, room.id, entry.replyType.toLong(), linkerSessionId)
                val params = BizInviteParams().apply {
                    source = entry.inviteSource
                    noticeConfirmed = entry.noticeConfirmed
                }
                val cancelTimer = LinkMicMultiGuestV3ServiceCancelInviteTimerSetting.getValue()
                // A reason is looked up only while the session gate has a current session;
                // otherwise, or when the lookup gives null, it is the empty string.
                val reason = (if (MultiGuestSessionGate.current() != null) {
                    LinkReasonTracker.reasonFor(userId, null)
                } else {
                    null
                }) ?: ""
                // The final argument is 256 here and in the session branch, and 320 for plain
                // InviteEntry requests.
                val param = InviteParam(
                    room.id,
                    userId,
                    params,
                    null,
                    entry.replyType,
                    cancelTimer,
                    entry.inviteSource,
                    inviteeData.first,
                    inviteeData.second,
                    reason,
                    256,
                )
                // Recording needs a non-empty session id, and binding the reason needs the session
                // gate as well.
                if (linkerSessionId.length > 0) {
                    if (MultiGuestSessionGate.current() != null) {
                        LinkReasonTracker.bindSession(param.inviteeId, linkerSessionId)
                    }
                    InviteSessionRecorder.record(linkerSessionId, param.inviteeId.toString())
                }
                param
            }

            is SessionInviteEntry, is ShareMessageInviteEntry -> {
                val userInfo = request.target.primaryPlayer()
                val shareIntent = (request.entry as? ShareIntentProvider)?.shareIntent()
                    ?: error("InviteRequest payload ${request.entry.javaClass.simpleName} does not carry shareIntent")
                LiveLog.i(
                    "MultiGuestInviteRoutingCapability",
                    "sendInviteBySession entryType=${request.entryType()} shareIntent=$shareIntent",
                )
                val userId = userInfo.mUser.id
                val playerRoomId = userInfo.roomId
                // A player roomId of 0 or less falls back to the current room, so a player with
                // roomId 0 is addressed in room.id.
                val targetRoomId = if (playerRoomId > 0L) playerRoomId else room.id
                // Maps the share intent to an invite source code, and unknown intents give 0. For
                // example "multi_guest_invite_by_random_match" gives 5, and both
                // "multi_guest_invite_suggest" and "multi_guest_invite" give 1.
                val inviteSource = when (shareIntent) {
                    "multi_guest_invite_suggest" -> 1
                    "multi_guest_invite_by_capsule" -> 2
                    "multi_guest_invite_by_empty_mask" -> 3
                    "multi_guest_invite_by_random_match" -> 5
                    "multi_guest_invite" -> 1
                    "multi_guest_invite_by_user_profile" -> 3
                    else -> 0
                }
                // A reply type of -1 is passed here, while guide invites use the entry's own
                // replyType.
                val inviteeData = inviteeListPair(userId, targetRoomId, -1L, userInfo.linkerSessionId)
                val params = BizInviteParams().apply {
                    source = inviteSource
                    outRoomInviteeList = listOf(userId)
                }
                // A new link id is generated for each send.
                val linkId = LinkMicIdGenerator.generate()
                val cancelTimer = LinkMicMultiGuestV3ServiceCancelInviteTimerSetting.getValue()
                val reason = (if (MultiGuestSessionGate.current() != null) {
                    LinkReasonTracker.reasonFor(userId, null)
                } else {
                    null
                }) ?: ""
                // The inviter's room is always room.id, even when the invitee identity uses the
                // player's own room.
                val param = InviteParam(
                    room.id,
                    userId,
                    params,
                    linkId,
                    0,
                    cancelTimer,
                    inviteSource,
                    inviteeData.first,
                    inviteeData.second,
                    reason,
                    256,
                )
                val linkerSessionId = userInfo.linkerSessionId
                if (linkerSessionId.length > 0) {
                    if (MultiGuestSessionGate.current() != null) {
                        LinkReasonTracker.bindSession(param.inviteeId, linkerSessionId)
                    }
                    InviteSessionRecorder.record(linkerSessionId, param.inviteeId.toString())
                }
                param
            }

            is InviteEntry -> {
                val targets = request.target.entries
                // Throws when the target list is empty; the first target supplies the inviter-side
                // user id and the reason.
                val firstTarget = targets.first()
                val inviteeMode = InviteeMode.InviteeList
                // One invitee per target, with its own room, and no reply-type extra.
                val invitees = targets.map {
                    InviteeEntry(UserIdentityFactory.create(it.roomId, it.userId), null, it.linkerSessionId)
                }
                val reason = (if (MultiGuestSessionGate.current() != null) {
                    LinkReasonTracker.reasonFor(firstTarget.userId, null)
                } else {
                    null
                }) ?: ""
                val param = InviteParam(
                    room.id,
                    firstTarget.userId,
                    null,
                    null,
                    0,
                    0L,
                    1,
                    inviteeMode,
                    invitees,
                    reason,
                    320,
                )
                // Each target with a non-empty session id is recorded separately.
                for (target in targets) {
                    val sessionId = target.linkerSessionId
                    if (sessionId.length > 0) {
                        if (MultiGuestSessionGate.current() != null) {
                            LinkReasonTracker.bindSession(target.userId, sessionId)
                        }
                        InviteSessionRecorder.record(sessionId, target.userId.toString())
                    }
                }
                param
            }
        }

        val liveMultiGuestService = LiveServices.get().multiGuestService()
        // Without the service, onError receives a failure result tagged "session_null" and nothing
        // is sent.
        if (liveMultiGuestService == null) {
            val function = request.callbacks.onError
            val event = InviteResult(
                request.entryType(),
                InviteChannelType.UNIFIED,
                false,
                null,
                "session_null",
                null,
                null,
                104,
            )
            function?.invoke(event)
            return
        }
        val inviteSendCallback = InviteSendCallback(request, this)
        // 非主播（主持人）在开关打开时走主持人邀请通道
        if (!currentUserIsAnchor()) {
            if (ModeratorInviteGate.isEnabled()) {
                liveMultiGuestService.inviteByModerator(inviteParam, inviteSendCallback)
                return
            }
        }
        liveMultiGuestService.invite(inviteParam, inviteSendCallback)
    }

    override fun inviteFriendsBySharingMessage(users: List<Long>?, onShared: (() -> Unit)?) {
        // A null or empty user list is logged and ignored.
        if (users.isNullOrEmpty()) {
            LiveAlog.e(
                "MultiGuestInviteRoutingCapability",
                "inviteFriendsBySharingMessage is invalid",
                null,
                null,
            )
            return
        }
        val shareContext = contextProvider.invoke()
        // The share dialog needs a FragmentActivity, so any other context, or none, only logs a
        // warning.
        if (shareContext is FragmentActivity) {
            ShareDialogHelper.show(
                shareContext,
                shareContext,
                channel,
                ShareOptions,
                ShareFactory(),
                FriendShareCallback(this, shareContext, users, onShared),
            )
            return
        }
        LiveLog.w(
            "MultiGuestInviteRoutingCapability",
            "shareToUsers skipped: context is not FragmentActivity",
        )
    }

    /**
     * Shows feedback for a failed invite. A guide request with code 4004528 gets a resend dialog,
     * a nonzero code with a message shows that message, and anything else shows a generic toast
     * unless the throwable is a PromptException.
     */
    fun handleErrorCode(
        request: InvitePresenter?,
        result: InviteResult,
        entity: LinkPlayerInfo,
        errorCode: Long?,
        message: String?,
    ) {
        LiveLog.i(
            "MultiGuestInviteRoutingCapability",
            "handleErrorCode called with: errorCode = ${result.errorCode}, result.throwable = ${result.throwable}," +
                "user_id = ${entity.mUser.id}",
        )
        if (errorCode != null) {
            // This branch returns even when there is no context, so that code never falls through
            // to a toast.
            if (request != null && request.entry is GuideInviteEntry && errorCode == 4004528L) {
                val nickname = NameFormatter.displayName(entity.mUser)
                val onConfirm = { sendInviteBySession(request) }
                val context = contextProvider.invoke()
                if (context != null) {
                    val builder = LiveDialogBuilder(context)
                    // The nickname replaces the "{0}" placeholder in the dialog text.
                    builder.message = context.getString(2131843702).replace("{0}", nickname, false)
                    builder.setTitle(2131842002)
                    builder.setIcon(R.drawable.eut)
                    builder.cancelable = false
                    builder.setNegativeButton(context.getString(2131843700), DismissDialogListener)
                    // Confirming resends directly through sendInviteBySession, without the routing
                    // steps.
                    builder.setPositiveButton(context.getString(2131843701)) { _, _ -> onConfirm() }
                    DialogShower.show(builder.create())
                }
                return
            }
            // A zero or null code, or an empty message, falls through to the generic toast.
            if (errorCode != 0L && TextChecker.isNotEmpty(message)) {
                LiveToast.show(message)
                return
            }
        }
        if (result.throwable !is PromptException) {
            LiveToast.show(ResUtil.getString(2131844047, NameFormatter.displayName(entity.mUser)))
        }
    }

    companion object {
        /**
         * 将 (userId, roomId, replyType, linkerSessionId) 组装为邀请 SDK 所需的
         * `(InviteeMode, List<InviteeEntry>)` 对。
         */
        @JvmStatic
        fun inviteeListPair(
            userId: Long,
            roomId: Long,
            replyType: Long,
            linkerSessionId: String,
        ): Pair<InviteeMode, List<InviteeEntry>> {
            // The mode is always InviteeList with exactly one invitee.
            val inviteeMode = InviteeMode.InviteeList
            val invitees = listOf(
                InviteeEntry(
                    UserIdentityFactory.create(roomId, userId),
                    InviteeExtra(InviteeReplyType(replyType)),
                    linkerSessionId,
                ),
            )
            return Pair(inviteeMode, invitees)
        }
    }
}
