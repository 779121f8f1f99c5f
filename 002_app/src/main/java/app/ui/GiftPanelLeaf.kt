/*
 * Runs the setup done each time the gift panel opens. It refreshes shared gift trackers and config
 * with a new session id and open times, reads hashtag data, and sizes the panel frame by screen
 * height. It then picks the receiver UI. Group live gets the sender view and a lazily created
 * SenderResolver. Separately, exactly one of three paths runs on the getPreloadController
 * controller: the enlarged-cohost banner, the cohost-with-guest banner, or the guest path, which
 * shows a multi-guest leaf or a single target header. Last, it sets up the competition leaf,
 * publishes dialog visibility, records show time and may post a toast event or a performance
 * runnable, with the controller's banner and leaves kept across openings.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkGuestGiftPanelShowToastEvent
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3GiftSelectNeedShowToastChannel
import com.bytedance.android.livesdk.dataChannel.HashtagChangedChannel
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.gift.LiveDynamicPerformanceDegradationSetting
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftVideoDynaPerfScoreOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicGIftSelectLogicSetting
import com.bytedance.android.livesdk.model.Hashtag
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.concurrent.atomic.AtomicBoolean
import online.lihon.tiktok.R

/**
 * Dialog leaf whose LJJJJIZL override prepares the panel on open; the fields below hold views and
 * the group-live SenderResolver so they survive between openings.
 */
class GiftPanelLeaf : DialogLeaf(), GiftPanelController3, CountDownReceiver, GiftClickListener {
    var isAnchor: Boolean = false
    /**
     * Created at most once, on the first opening in a group live room while contentView is
     * non-null, and then reused on every later opening.
     */
    var senderResolver: SenderResolver? = null
    /**
     * Shown and handed to SenderResolver in group live rooms, hidden otherwise.
     */
    var contentView: GiftPanelHost? = null
    var frameContainer: FrameLayout? = null
    var avatarView: View? = null
    var lastGiftId: Long? = null
    var padding: Int = 0
    var createCostMillis: Long = 0L
    var cachedAnchorFlag: Boolean? = null
    /**
     * Filled on each opening from the hashtag in the data channel, together with hashtagTitle.
     */
    var hashtagId: String? = null
    var hashtagTitle: String? = null
    /**
     * Read in LJJJJIZL only by the frame-height choice; an empty queue is the only case where the
     * alternate height can apply.
     */
    val giftQueue: List<Long> = ArrayList()
    /**
     * Starts true.
     */
    val busy = AtomicBoolean(true)
    lateinit var cacheStore: LazyValue
    lateinit var config: GiftPanelStateAdapter

    override fun LJJJJIZL() {
        LLJJJIL = false
        // The tracker and config are shared singletons, so the values written here are seen by
        // other readers of GiftSendTracker.current and GiftConfigHolder.config.
        val tracker = GiftSendTracker.current
        val giftConfig = GiftConfigHolder.config
        tracker.panelSource = giftConfig.panelSource
        tracker.openTime = Clock2.now()
        // The session id is the MD5 of the current user id plus the clock value.
        val raw = (UserService.getInstance().user().currentUserId + Clock2.now()).toString()
        // When MD5 is not available the exception is swallowed and the digest is null, so
        // HexUtils.toHexString receives null.
        val digest = (try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            null
        })?.digest(raw.toByteArray(Charsets.UTF_8))
        val sessionId = HexUtils.toHexString(digest)
        // The tracker is written only when the new id differs from the stored one.
        if (tracker.sessionId != sessionId) {
            tracker.sessionId = sessionId
        }
        // This is a separate Clock2.now() call, so it can differ slightly from tracker.openTime
        // set above.
        giftConfig.openTime = Clock2.now()
        // With no hashtag, the title falls back to an empty string. The id line calls toString on
        // a nullable value, so it becomes the text "null" instead.
        hashtagTitle = (getGiftRootViewModel()?.LL?.Rk0(HashtagChangedChannel::class.java) as Hashtag?)?.title ?: ""
        hashtagId = (getGiftRootViewModel()?.LL?.Rk0(HashtagChangedChannel::class.java) as Hashtag?)
            ?.id.toString()
        CallConfig.shared.panelOpened = true
        giftConfig.isShowing = true
        // Each opening resets the load positions to -1 and asks for a new report.
        val loadTracker = GiftLoadTrackers.tracker
        loadTracker.startPosition = -1
        loadTracker.endPosition = -1
        loadTracker.needReport = true
        // Events are bound before any layout or receiver work below.
        bindEvents()
        val context = LL
        val frame = frameContainer
        val avatar = avatarView
        // The default height is used unless the queue is empty and the alternate height is configured.
        val useDefaultHeight = if (giftQueue.isEmpty()) {
            // The cast to GiftPanelConfig throws ClassCastException if the service is some other
            // type. This branch is reached only with an empty queue.
            !(GiftServiceHolder.get() as GiftPanelConfig).useAlternateHeight()
        } else {
            true
        }
        // The test is inclusive, so a screen of exactly 700dp takes the compact branch and 701dp
        // takes the tall one. Avatar height depends only on this branch, not on the queue.
        if (ScreenUtils2.pxToDp(ScreenUtils6.getScreenHeight(context), context) <= 700) {
            // Small screens (700dp or less) get the compact heights.
            if (useDefaultHeight) frame?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.ass)
            else frame?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.asr)
            avatar?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.at0)
        } else {
            if (useDefaultHeight) frame?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.ast)
            else frame?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.asq)
            avatar?.layoutParams?.height = ResourceUtils.getDimensionPixelSize(R.dimen.asz)
        }
        val view = contentView
        val room = getGiftRootViewModel()
            ?.LL?.Rk0(RoomChannel::class.java) as Room?
        if (RoomUtils2.isGroupLive(room)) {
            if (senderResolver == null && view != null) {
                ViewUtils4.showView(view)
                senderResolver = SenderResolver(
                    this, view, getGiftRootViewModel()?.LL,
                    ::onCohostWithGuestEvent, ::onGuestApiEvent,
                    ::onGuestUpdateEvent, ::logGuestExposure,
                )
            }
            // resolveSender runs on every opening, including when the resolver already existed, so
            // the receiver is picked up again each time.
            senderResolver?.let {
                val receiver = CurrentUserProvider3.currentReceiver
                Logger13.info(
                    "Group_Live",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("gift panel open;receiver_id=")
                            .append(receiver?.userId)
                            .append(";receiver_name=")
                            .append(receiver?.userName)
                    )
                )
                it.resolveSender(receiver)
            }
        } else {
            // Outside group live only the view is hidden; an existing senderResolver is kept.
            view?.let { ViewUtils4.hideView(it) }
        }
        val interactChannel =
            getPreloadController().leafRootProvider.invoke()?.LL
        // The enlarged-cohost banner is used only when interaction is on (l7), the room is an
        // interact room in enlarged cohost, and no guests are linked. Otherwise the
        // cohost-with-guest check is tried next.
        if (ServiceLocator7.getService(IInteractService::class.java).l7() &&
            GameManager.isInteractRoom(interactChannel) &&
            GameManager.isEnlargedCohost() &&
            GameManager.getLinkedGuests().isEmpty()
        ) {
            getPreloadController().let { controller ->
                val giftId = getCurrentGiftId()
                // With no data channel the whole block exits before prepareLeaves, so the banner
                // keeps whatever state it had.
                val dataChannel =
                    controller.leafRootProvider.invoke()?.LL
                        ?: return@let
                val guests = CurrentUserProvider3.getTargetUsers()
                controller.prepareLeaves()
                // In the enlarged-cohost path an empty target list hides the group container (8 is
                // View.GONE) and the banner. Any targets show both.
                if (guests.isEmpty()) {
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(8, it)
                    }
                    controller.receiverBanner?.hide()
                } else {
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(0, it)
                    }
                    // The banner is built only once and reused. The branch that first creates it
                    // fixes its callback: logCohostLiveExposure here, flushPendingQueue in the
                    // cohost-with-guest path.
                    if (controller.receiverBanner == null) {
                        controller.receiverBanner = GiftReceiverBanner(
                            controller.views.multiGuestContainer,
                            dataChannel,
                            controller.panelTheme,
                            controller::logCohostLiveExposure,
                            controller.guestState.users,
                            controller.guestState.selectedPosition,
                            controller.guestState.selectedUserId,
                        )
                    }
                    // The banner gets the target users and the total diamonds of the currently
                    // selected gift.
                    controller.receiverBanner?.show(
                        guests.map { it.user },
                        GiftLeafPanelController
                            .getGiftTotalDiamonds(giftId),
                        CohostMode.ENLARGED_COHOST,
                    )
                }
            }
        } else if (GameManager.isCohostWithGuest()) {
            getPreloadController().let { controller ->
                val giftId = getCurrentGiftId()
                val dataChannel =
                    controller.leafRootProvider.invoke()?.LL
                val guests = CurrentUserProvider3.getTargetUsers()
                // Queried again inside this branch. This value decides the middle case below,
                // while the outer test chose the branch.
                val isCohostWithGuest = GameManager.isCohostWithGuest()
                Logger13.debug(
                    "GiftPanelLeaf",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("tryShowPanelCohostWithGuest ")
                            .append(isCohostWithGuest)
                    )
                )
                val ownerRoom =
                    ViewUtils4.getRoom(dataChannel)
                // True when the only target is the room owner.
                val onlyOwnerTargeted =
                    guests.size == 1 &&
                            ListUtils3.firstOrNull(guests)?.user?.id == ownerRoom?.owner?.id
                val linkedGuests = GameManager.getLinkedGuests()
                controller.prepareLeaves()
                if (onlyOwnerTargeted && linkedGuests.isEmpty()) {
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(8, it)
                    }
                    controller.receiverBanner?.hide()
                } else if (isCohostWithGuest && guests.isNotEmpty()) {
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(0, it)
                    }
                    controller.prepareLeaves()
                    if (controller.receiverBanner == null) {
                        controller.receiverBanner = GiftReceiverBanner(
                            controller.views.multiGuestContainer,
                            dataChannel,
                            controller.panelTheme,
                            controller::flushPendingQueue,
                            controller.guestState.users,
                            controller.guestState.selectedPosition,
                            controller.guestState.selectedUserId,
                        )
                    }
                    controller.receiverBanner?.show(
                        guests.map { it.user },
                        GiftLeafPanelController
                            .getGiftTotalDiamonds(giftId),
                        CohostMode.COHOST_WITH_GUEST,
                    )
                } else {
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(8, it)
                    }
                    controller.receiverBanner?.hide()
                }
            }
        } else {
            // The guest path hides any cohost banner left from an earlier opening before deciding
            // what to show.
            getPreloadController().receiverBanner?.hide()
            val controller = getPreloadController()
            val dataChannel =
                controller.leafRootProvider.invoke()?.LL
            Logger13.debug("MultiGuestLeafTrace", "tryShowPanelGuest")
            val users = CurrentUserProvider3.getTargetUsers()
            val showAmgPanel = giftConfig.showAmgPanel
            val showSwitchTargetUser = giftConfig.showSwitchTargetUser
            Logger13.info(
                "GiftPanelLeaf",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("tryShowPanelGuest. showAMGPanel:")
                        .append(showAmgPanel).append(" showSwitchTargetUser:")
                        .append(showSwitchTargetUser).append(" toUsers.size:")
                        .append(users.size).append(" dataChannel:")
                        .append(dataChannel)
                )
            )
            // The multi-guest leaf needs either the AMG panel or the switch-target flag, plus a
            // data channel and at least one target. Otherwise the single-target header path below
            // runs.
            if ((showAmgPanel || showSwitchTargetUser) &&
                dataChannel != null && users.isNotEmpty()
            ) {
                Logger13.debug("MultiGuestLeafTrace", "try to show multi guest leaf")
                // The single-target panel and header are hidden (8) and the group container shown
                // (0) before the leaf is looked up or created.
                controller.views.targetUserPanel?.let {
                    ViewUtils.setViewVisibility(8, it)
                }
                controller.views.targetUserHeader?.let {
                    ViewUtils.setViewVisibility(8, it)
                }
                controller.views.multiGuestContainer?.let {
                    ViewUtils.setGroupVisibility(0, it)
                }
                // Any exception while finding, creating or showing the leaf is reported and
                // logged. The method then carries on with the competition and visibility steps.
                try {
                    controller.let { ctrl ->
                        ctrl.prepareLeaves()
                        val container = ctrl.leafContainer
                        // The switch-target flag selects which leaf id is looked up, so the two
                        // leaf kinds are cached under separate ids in the container.
                        val id = if (GiftConfigHolder.config.showSwitchTargetUser) ctrl.switchTargetLeafId else ctrl.multiGuestLeafId
                        var leaf = container.findLeaf(id)
                        if (leaf == null) {
                            Logger13.debug(
                                "MultiGuestLeafTrace",
                                "try to create multi guest leaf"
                            )
                            // A theme is passed only when the controller has one whose setting is
                            // not the default; otherwise null is passed. If nD1 returns null, the
                            // block exits before users are sent.
                            leaf = GameManager.service.nD1(
                                giftConfig.showSwitchTargetUser,
                                ctrl.panelLeaf.context,
                                if (GiftConfigHolder.config.showSwitchTargetUser) ctrl.switchTargetLeafId else ctrl.multiGuestLeafId,
                                ctrl.guestState.users,
                                ctrl.guestState.selectedPosition,
                                ctrl.guestState.selectedUserId,
                                ctrl.guestState.guestMode,
                                giftConfig.panelSource,
                                giftConfig.guestSelectMode,
                                ctrl.panelTheme?.takeIf {
                                    !it.themeSetting.isDefault()
                                }?.let { theme ->
                                    GiftPanelTheme(theme.backgroundColor, theme.textColor)
                                },
                                dataChannel,
                                GuestPanelCallback(ctrl),
                            ) ?: return@let
                            // Added once; later openings find it through findLeaf and skip
                            // creation.
                            ctrl.leafContainer.addLeaf(leaf, ctrl.views.multiGuestContainer)
                            Logger13.debug(
                                "MultiGuestLeafTrace",
                                "created and added multi guest leaf"
                            )
                        }
                        // Target users are pushed on every opening, whether the leaf was just
                        // created or reused.
                        ctrl.guestState.users.onNext(users.map { it.user })
                        // MultiGuestGiftView is shown with the current panel source and guest
                        // select mode; any other leaf type gets LJJJJL instead.
                        if (leaf is MultiGuestGiftView) {
                            leaf.showPanel(
                                GiftConfigHolder.config.panelSource,
                                GiftConfigHolder.config.guestSelectMode
                            )
                        } else {
                            leaf.LJJJJL()
                        }
                        Logger13.debug("MultiGuestLeafTrace", "display multi guest leaf")
                        Logger13.debug("MultiGuestLeafTrace", "send user info to multi guest leaf")
                    }
                } catch (e: Exception) {
                    Logger10.report("MultiGuestLeaf failed to create", e)
                    Logger13.debug(
                        "MultiGuestLeafTrace",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("create multi guest leaf failed: ")
                                .append(e)
                        )
                    )
                }
            } else {
                val user = CurrentUserProvider3.getTargetUser()
                val targetType = CurrentUserProvider3.getTargetType()
                Logger13.info(
                    "GiftPanelLeaf",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("tryShowPanelGuest. toUser:").append(user)
                            .append(" toType:").append(targetType)
                    )
                )
                // The single-target header appears only when there is a target user whose type is
                // GUEST. Every other case hides the header, the target panel and the group
                // container.
                if (user != null && targetType == ReceiverType.GUEST) {
                    controller.views.targetUserHeader?.let {
                        ViewUtils.setViewVisibility(0, it)
                    }
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(8, it)
                    }
                    controller.views.targetUserPanel?.let {
                        ViewUtils.setViewVisibility(0, it)
                    }
                    controller.views.targetAvatar?.setAvatar(user.avatarThumb)
                    // The label is a string resource formatted with the user's display name.
                    controller.views.targetNameView?.text =
                        ResourceUtils.getString(2131845371, UserNameUtils.getDisplayName(user))
                } else {
                    controller.views.targetUserPanel?.let {
                        ViewUtils.setViewVisibility(8, it)
                    }
                    controller.views.targetUserHeader?.let {
                        ViewUtils.setViewVisibility(8, it)
                    }
                    controller.views.multiGuestContainer?.let {
                        ViewUtils.setGroupVisibility(8, it)
                    }
                }
            }
        }
        // The competition area is hidden and skipped when the competition service's Pg1 returns
        // false.
        getPreloadController().let { controller ->
            if (!ServiceLocator7.getService(ILiveCompetitionExternalService::class.java).Pg1()) {
                controller.views.competitionContainer?.let {
                    ViewUtils.setGroupVisibility(8, it)
                }
                return@let
            }
            if (FeatureFlags48.isEnabled()) {
                // Moves guideline y9e to half the width plus the b34 size as a fraction of screen
                // width. Example: 54px on a 1080px-wide screen gives 0.05 + 0.5 = 0.55.
                val constraint = ConstraintSetBuilder()
                constraint.clone(controller.views.rootLayout)
                val screenWidth =
                    ScreenUtils6.getScreenWidth(controller.panelLeaf.context)
                constraint.setGuidelinePercent(
                    (ResourceUtils.getDimensionPixelSize(R.dimen.b34)
                        .toFloat() / screenWidth) + 0.5f,
                    R.id.y9e,
                )
                constraint.applyTo(controller.views.rootLayout)
            }
            // A missing data channel or target user exits the block without touching the
            // container's visibility.
            val dataChannel =
                controller.leafRootProvider.invoke()?.LL
                    ?: return@let
            val user = CurrentUserProvider3.getTargetUser() ?: return@let
            val leaf =
                controller.leafContainer.findLeaf(controller.competitionLeafId)
            if (leaf == null) {
                val start = SystemClock.uptimeMillis()
                val created =
                    GameManager.service.j30(
                        controller.panelLeaf.context,
                        controller.competitionLeafId,
                        controller.panelLeaf.getLifecycleOwner(),
                        dataChannel,
                        user,
                        controller.panelTheme?.takeIf {
                            !it.themeSetting.isDefault()
                        }?.let { theme ->
                            GiftPanelTheme(theme.backgroundColor, theme.textColor)
                        },
                    )
                // Only the created leaf is kept. If j30 returns null, the block exits and the
                // container stays in its current visibility.
                val first = Pair(created, SystemClock.uptimeMillis() - start).first
                    ?: return@let
                controller.leafContainer.addLeaf(first, controller.views.competitionContainer)
            } else {
                // An existing competition leaf is reused via LJJJJL instead of being recreated.
                leaf.LJJJJL()
            }
            controller.views.competitionContainer?.let {
                ViewUtils.setGroupVisibility(0, it)
            }
        }
        // Publishes true on GiftDialogVisibilityChannel once all receiver and competition setup
        // has finished.
        getGiftRootViewModel()?.LL?.k00(
            GiftDialogVisibilityChannel::class.java, true
        )
        GiftCounter.panelShowTime = SystemClock.uptimeMillis()
        // A null value from the anchor channel counts as false here. This flag is separate from
        // the isAnchor field used further below.
        val isAnchorFlag = getGiftRootViewModel()?.LL?.Rk0(UserIsAnchorChannel::class.java) == true
        // The toast event is posted only under the V2 selection logic and only when the toast
        // channel holds true.
        if (LinkMicGIftSelectLogicSetting.isV2(
                isAnchorFlag,
                ServiceLocator7.getService(IInteractService::class.java).nh(),
            )
        ) {
            getGiftRootViewModel()?.LL?.takeIf {
                it.Rk0(MultiGuestV3GiftSelectNeedShowToastChannel::class.java) == true
            }?.let {
                getGiftRootViewModel()?.LL?.y53(
                    LinkGuestGiftPanelShowToastEvent::class.java
                )
            }
        }
        // Depends on the isAnchor field, the video perf-score setting, and a degradation setting
        // value of 2 or 3. The runnable is posted only when LLJJI is non-null.
        if (!isAnchor &&
            LiveGiftVideoDynaPerfScoreOptSetting.isEnable() && (LiveDynamicPerformanceDegradationSetting.getValue() == 2 || LiveDynamicPerformanceDegradationSetting.getValue() == 3)
        ) {
            LLJJI?.let { panel ->
                HandlerHook.viewPost(
                    panel,
                    PerformanceRunnable.instance,
                )
            }
        }
    }
}
