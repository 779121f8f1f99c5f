/*
 * Builds the portrait audience interaction screen of a live room on top of
 * AbsAudienceInteractionFragment, adding drag and gesture handling, a clear-screen menu entry,
 * subscriber masks, top anchor layout changes and the loading of many room widgets. Most loaders
 * follow one pattern: get a widget class from a service, then either load it at once into a
 * container id through a widget manager, or, when WidgetClassFilter marks that class as deferred,
 * wrap it in a load task. That task is registered as a data channel observer, a FLAG_BITS message
 * listener or a service callback, and loads the widget later. The loaders share buildFlag (the
 * DataChannel), creationVmLazy (the Room), and the managers widgetLoader and darkTextColors.
 * onWidgetLoadPhase runs touch, orientation, preload and landscape steps at phase indexes taken
 * from settings.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.AnchorLayoutParams
import app.ui.AnimatedImageView
import app.ui.ArgsWidgetLoadTask
import app.ui.BattleInviteGuard
import app.ui.BizType
import app.ui.ClearScreenCard
import app.ui.ClearScreenClickListener
import app.ui.ClearScreenEntry
import app.ui.ClearScreenEvent
import app.ui.CollectionUtils2
import app.ui.ContentHolderBinder
import app.ui.DeferredWidgetLoad
import app.ui.DelayCalculator
import app.ui.DelayedRoomRunnable
import app.ui.DowngradeScene
import app.ui.DragInterceptor
import app.ui.DragLayoutFinder
import app.ui.ElapsedTimeWrapper
import app.ui.EnterRoomConfigFactory
import app.ui.FeatureGate22
import app.ui.HelperHolder
import app.ui.InteractionMenu
import app.ui.LinkControlCallback2
import app.ui.LinkListenerCallback
import app.ui.LinkRoomListener
import app.ui.LiveFrameHelper
import app.ui.LiveModeChecker
import app.ui.LiveRoomState
import app.ui.Logger13
import app.ui.MemberMessageListener
import app.ui.MessageType
import app.ui.PcsCheck
import app.ui.PcsEntranceHelper
import app.ui.PinCardCallback
import app.ui.PkMessageListener
import app.ui.PkPosition
import app.ui.PreviewEventObserver
import app.ui.RedDotFactory
import app.ui.RoomSessionManager
import app.ui.SecondaryPreviewEventObserver
import app.ui.ServiceLocator7
import app.ui.StickerListener
import app.ui.StringBuilderUtils
import app.ui.ViewBinder2
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WidgetClassFilter
import app.ui.WidgetLoadCallback
import app.ui.WidgetLoadTask
import com.bytedance.android.live.PortraitShortTouchPreviewEvent
import com.bytedance.android.live.liveinteract.api.BaseLinkControlWidget
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.linkroom.widget.LinkControlWidget
import com.bytedance.android.live.marketing.service.ILiveMarketingService
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadEnableSetting
import com.bytedance.android.livesdk.chatroom.viewmodule.DonationStickerWrapperWidget
import com.bytedance.android.livesdk.comp.api.decoration.IDonationStickerOuterService
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.android.livesdk.comp.api.game.linkmic.AbsGameLinkControlWidget
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subonlylive.SubscriptionTrialLiveCardWidget
import com.bytedance.android.livesdk.dataChannel.StartClearScreenEvent
import com.bytedance.android.livesdk.livesetting.LiveInteractionMaskConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBgColorAudienceTopSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.MultiCohostRoomLoadingOptSetting
import com.bytedance.android.livesdk.livesetting.pcs.LivePcsSmbEntranceOpt
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV3
import com.bytedance.android.livesdk.livesetting.performance.degrade.hotroom.LiveInnerDowngradeAdaptExp
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMarketingComponentSetting
import com.bytedance.android.livesdk.setting.LiveClearScreenFeatureEntryCompletionSetting
import com.bytedance.android.livesdk.share.LiveShareWidget
import com.bytedance.android.livesdk.watch.clearscreen.IClearScreenService
import com.bytedance.android.livesdk.widget.LiveSubscribeMaskWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.performanhtune.IPTFService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

open class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {
    /**
     * Shifted to PkPosition.BOTTOM in PK state 0; in state 1 it loses its top margin and is hidden
     * unless the cohost background colour is in use.
     */
    @JvmField
    var middlePresenter: AnimatedImageView? = null
    /**
     * Set to PkPosition.TOP in PK state 0; in state 1 it is collapsed to zero height and hidden
     * when the cohost background colour is off or the audience-top setting is enabled.
     */
    @JvmField
    var interactionHelper: AnimatedImageView? = null
    /**
     * Created in loadServicePlusIconWidget only while null, so the S_M_B_STATE_SYNC listener is
     * registered at most once per fragment instance.
     */
    @JvmField
    var windowHelper: PkMessageListener? = null
    /**
     * Compared in updateSubscribeMask to choose between hiding the subscriber-only background and
     * showing it with the mask widget.
     */
    @JvmField
    var roomStateHelper: LiveRoomState? = null
    /**
     * Created and loaded into R.id.xo2 on the first forbidden-live update; later updates call
     * show() on the same instance and do not load it again.
     */
    @JvmField
    var subscribeMaskWidget: LiveSubscribeMaskWidget? = null
    @JvmField
    var animationController: HelperHolder? = null
    /**
     * Set by loadLinkControlWidget and also inserted at the front of widgetContainer.
     */
    @JvmField
    var linkControlWidget: BaseLinkControlWidget? = null

    @JvmField
    var gameLinkControlWidget: AbsGameLinkControlWidget? = null

    final override fun initDragInterceptor() {
        // A null contentView makes setupDragInterceptor return early, so no interceptor and no
        // room listener are installed.
        setupDragInterceptor(contentView)
    }

    final override fun observeMsg() {
        super.observeMsg()
        // Runs after the base observers are set up, then binds a link listener to contentHolder.
        val callback = LinkListenerCallback(this)
        ContentHolderBinder.bind(contentHolder, callback)
    }

    final override fun unsupportedOperation() {
        // Every call throws NullPointerException; no path returns normally.
        throw NullPointerException()
    }

    final override fun constructClearScreenEntry(menu: InteractionMenu) {
        super.constructClearScreenEntry(menu)
        // With the completion setting off, the menu keeps only the entries added by the base
        // class.
        if (!LiveClearScreenFeatureEntryCompletionSetting.getValue()) return

        // Without a data channel neither the clear-screen state nor the click listener can be
        // resolved, so no entry is added.
        val dataChannel: DataChannel = buildFlag ?: return

        val event = dataChannel.get(StartClearScreenEvent::class.java) as ClearScreenEvent?
        if (event != null && event.started &&
            TextUtils.equals(event.source, ClearScreenCard.END_SMALL_CARD.type)
        ) {
            // END_SMALL_CARD 卡片展示时，不展示清屏功能入口
            return
        }

        val clearScreenService = ServiceLocator7.getService(IClearScreenService::class.java)
        // showTips is true while the room is already in clear-screen mode. It picks the first of
        // the two string resources and goes to the click listener, so a click acts on the current
        // mode.
        val showTips = clearScreenService.isClearScreen(creationVmLazy, buildFlag)
        val clearScreenEntry = ClearScreenEntry(
            showTips,
            if (showTips) 2131844137 else 2131842393,
            ClearScreenClickListener(this, showTips)
        )
        menu.clearScreenEntry = clearScreenEntry
    }

    final override fun onFling(downE: MotionEvent?, moveE: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        var needRefreshWidgetList = false
        // Only velocityX is forwarded; velocityY is ignored. With no changeAvatarApi the fling is
        // reported as not handled (false).
        changeAvatarApi?.let {
            needRefreshWidgetList = it.onFling(downE, moveE, velocityX)
        }
        return needRefreshWidgetList
    }

    final override fun scheduleWishListWidget() {
        // With no room nothing is logged, loaded or posted.
        if (creationVmLazy != null) {
            Logger13.i("AbsInteractionFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("isScreenRecord:").append(LiveModeChecker.isScreenRecord(creationVmLazy))
                    .append(" isLiveStudio:").append(LiveModeChecker.isLiveStudio(creationVmLazy)).append(" isVideo:")
                    .append(LiveModeChecker.isVideo(creationVmLazy)).append(" isLiveVoice:").append(LiveModeChecker.isLiveVoice(creationVmLazy))))
            val dataChannel: DataChannel? = buildFlag
            // A non-positive delay means load now, unless the hot-room downgrade experiment turns
            // it into a delay.
            var delay = DelayCalculator.getLoadDelay(creationVmLazy, dataChannel)
            if (delay <= 0L) {
                val exp = LiveInnerDowngradeAdaptExp.INSTANCE
                if (exp.expValue.adaptWishListDowngrade) {
                    val result = ServiceLocator7.getService(IPTFService::class.java)
                        .getDowngradeConfig("inner_room_downgrade_scene", DowngradeScene.WISH_LIST_DOWNGRADE, null, Int::class.javaObjectType)
                    // A downgrade config value of zero or a missing result keeps the delay
                    // unchanged. Example: base delay 0, config value 1 and wishListDowngradeDelay
                    // 3000 give a load posted 3000 ms later.
                    if (result != null && (result.value as Int) != 0) {
                        delay = exp.expValue.wishListDowngradeDelay
                    }
                }
            }
            // Taken before posting so the runnable gets the time the wait started.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // The delay is checked again because the downgrade delay may also be zero or negative,
            // in which case the widget still loads at once.
            if (delay <= 0L) {
                loadWishListWidget()
                return
            }
            mainHandler.postDelayed(DelayedRoomRunnable(this, elapsedRealtime), delay)
        }
    }

    fun setupDragInterceptor(view: View?) {
        view ?: return
        settingsHolder.orientationSwitchEnable.value
        val hostActivity = activity
        val interceptor = DragInterceptor(this, view)
        // When the host activity has no drag layout, no interceptor is set, but the room listener
        // below is still added.
        val dragLayout = DragLayoutFinder.findDragLayout(DragLayoutFinder.from(hostActivity))
        dragLayout?.setDragInterceptor(interceptor)
        // Reads creationVmLazy.id, so the room must be set before this runs.
        messageCenter.addRoomListener(creationVmLazy.id, LinkRoomListener(this))
    }

    final override fun onScroll(downE: MotionEvent?, moveE: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        var needRefreshWidgetList = false
        // Forwards both scroll distances to changeAvatarApi; returns false when it is absent.
        changeAvatarApi?.let {
            needRefreshWidgetList = it.onScroll(distanceX, distanceY)
        }
        return needRefreshWidgetList
    }

    final override fun loadShortTouchWidgets() {
        val loader = widgetLoader
        // Both the loader and the data channel are needed: the loader for immediate loads and the
        // channel for deferred ones.
        if (loader != null && buildFlag != null) {
            val widgetClass: Class<*>? = ServiceLocator7.getService(IShortTouchService::class.java).getPreviewWidgetClass()
            // Each slot gets its own args array holding an ElapsedTimeWrapper stamped at call
            // time, so a deferred widget carries the time it was requested, not the time the
            // preview event arrived.
            val args = arrayOf<Any>(ElapsedTimeWrapper(SystemClock.elapsedRealtime()))
            // A null class is not checked against the filter and goes straight to the manager.
            if (widgetClass != null) {
                if (WidgetClassFilter.isDeferred(widgetClass.simpleName)) {
                    val task = ArgsWidgetLoadTask(loader, R.id.wci, widgetClass, args)
                    // The deferred main preview widget loads only when a
                    // PortraitShortTouchPreviewEvent reaches the data channel, scoped to this
                    // fragment's lifecycle.
                    buildFlag.observe(this, PortraitShortTouchPreviewEvent::class.java, PreviewEventObserver(task))
                } else {
                    loader.manager.load(R.id.wci, widgetClass, true, args)
                }
            } else {
                loader.manager.load(R.id.wci, widgetClass, true, args)
            }
            // The extra preview widget follows the same rules in a second container, R.id.wcj,
            // with its own observer type.
            val extraLoader = widgetLoader
            val extraWidgetClass: Class<*>? = ServiceLocator7.getService(IShortTouchService::class.java).getPreviewExtraWidgetClass()
            val extraArgs = arrayOf<Any>(ElapsedTimeWrapper(SystemClock.elapsedRealtime()))
            if (extraWidgetClass == null) {
                extraLoader.manager.load(R.id.wcj, extraWidgetClass, true, extraArgs)
                return
            }
            if (!WidgetClassFilter.isDeferred(extraWidgetClass.simpleName)) {
                extraLoader.manager.load(R.id.wcj, extraWidgetClass, true, extraArgs)
                return
            }
            val extraTask = ArgsWidgetLoadTask(extraLoader, R.id.wcj, extraWidgetClass, extraArgs)
            buildFlag.observe(this, PortraitShortTouchPreviewEvent::class.java, SecondaryPreviewEventObserver(extraTask))
        }
    }

    fun updateSubscribeMask(view: View) {
        val linkControlViewStub = view.findViewById<AnimatedImageView>(R.id.xo3)
        // shouldEnter is true when the room is not subscriber-only live, which is also why the
        // background gets hidden below.
        val shouldEnter = !FeatureGate22.isSubOnlyLive(buildFlag)
        // Normal subscriber state or a non-subscriber-only room clears the drawable and hides the
        // view. The forbidden state shows it. Any other state leaves the view as it is.
        if (roomStateHelper == LiveRoomState.SUBSCRIBER_NORMAL_LIVE || shouldEnter) {
            ViewUtils.setImageDrawable(linkControlViewStub, null)
            ViewUtils.setVisibility(linkControlViewStub, View.GONE)
        } else if (roomStateHelper == LiveRoomState.NON_SUBSCRIBER_FORBIDDEN_LIVE) {
            ViewUtils.setVisibility(linkControlViewStub, View.VISIBLE)
            // Shows the room's enter background image behind the mask for viewers who are not
            // allowed to watch.
            ViewBinder2.bindImage(linkControlViewStub,
                EnterRoomConfigFactory.getBackgroundImage(creationVmLazy), context)
            if (subscribeMaskWidget != null) {
                subscribeMaskWidget?.show()
            } else {
                subscribeMaskWidget = LiveSubscribeMaskWidget()
                darkTextColors.load(R.id.xo2, subscribeMaskWidget!!, false)
            }
        }
    }

    final override fun adjustTopAnchorLayoutParams(anchorLayoutParams: AnchorLayoutParams?) {
        super.adjustTopAnchorLayoutParams(anchorLayoutParams)
        // Nothing changes while the status view is invalid.
        if (!mStatusViewValid) {
            return
        }
        // With the battle-invite experience on, the event is only logged and the anchor views are
        // left to other code.
        if (BattleInviteGuard.isExperienceEnabled()) {
            Logger13.i("1VNExperienceV1",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("AbsInteractionFragment_onPkStateChanged, event=")
                            .append(anchorLayoutParams)))
            return
        }
        Logger13.i("1VNExperienceV1",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("AbsInteractionFragment_onPkStateChanged, event=")
                        .append(anchorLayoutParams)))
        // Throws if anchorLayoutParams is null once the guards pass. State 0 moves the two views
        // into PK positions, state 1 resets them, and any other state changes nothing.
        when (anchorLayoutParams!!.state) {
            0 -> {
                updatePkPosition(interactionHelper, PkPosition.TOP, true)
                updatePkPosition(middlePresenter, PkPosition.BOTTOM, false)
            }

            1 -> {
                Logger13.i("1VNExperienceV1", "AbsInteractionFragment_resetAnchorInteractBackground")
                // The top view is collapsed when the cohost background colour is off, or when the
                // audience-top setting keeps it collapsed even with that colour in use.
                if (!shouldUseCohostBgColor() || LiveCohostBgColorAudienceTopSetting.INSTANCE.isEnable()) {
                    interactionHelper?.run {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.height = 0
                        if (MultiCohostRoomLoadingOptSetting.INSTANCE.isEnable()) {
                            // Clears the tag stored under the view's own id, only when the
                            // multi-cohost loading setting is enabled.
                            setTag(id, null)
                        }
                        ViewVisibility.setVisibility(View.GONE, interactionHelper)
                    }
                }
                // The middle view keeps its margin and visibility while the cohost background
                // colour is in use.
                if (!shouldUseCohostBgColor()) {
                    middlePresenter?.run {
                        val params = layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = 0
                        if (MultiCohostRoomLoadingOptSetting.INSTANCE.isEnable()) {
                            setTag(id, null)
                        }
                        ViewVisibility.setVisibility(View.GONE, middlePresenter)
                    }
                }
            }
        }
    }

    fun shouldSyncEnterMask(): Boolean {
        // Returns true only when the setting is on, enter data exists, and the viewer entered from
        // "homepage_hot" through "live_cell" by a "click"; a null isRefine gives false.
        if (LiveInteractionMaskConfigSetting.INSTANCE.enablePreviewCardEnterMaskSync() &&
            isRefine != null &&
            TextUtils.equals(isRefine!!.mRoomsData.enterFromMerge, "homepage_hot") &&
            TextUtils.equals(isRefine!!.mRoomsData.enterMethod, "live_cell") &&
            TextUtils.equals(isRefine!!.mRoomsData.actionType, "click")
        ) {
            return true
        }
        return false
    }

    final override fun loadDonationStickerWidget() {
        val loader = widgetLoader
        // True when the room already has decorations, so the sticker must be shown at once.
        val shouldLoadEntrance = !CollectionUtils2.isEmpty(creationVmLazy.decorationList)
        val widget: DonationStickerWrapperWidget? =
            ServiceLocator7.getService(IDonationStickerOuterService::class.java).getDonationStickerWidget()
        if (widget != null) {
            // A deferred sticker widget in a room with no decorations waits for a
            // MODIFY_DECORATION message before loading into R.id.nkm.
            if (WidgetClassFilter.isDeferred("DonationStickerWrapperWidget") && !shouldLoadEntrance) {
                val recycleAction: DeferredWidgetLoad = WidgetLoadCallback(widget, loader, R.id.nkm)
                FLAG_BITS.addMessageListener(MessageType.MODIFY_DECORATION.intType, recycleAction::invoke)
                return
            }
            loader.manager.load(R.id.nkm, widget)
            return
        }
        // A null widget from the service is still passed to the manager.
        loader.manager.load(R.id.nkm, widget)
    }

    final override fun loadFrameSlotWidget() {
        // Needs both the slot to be enabled for the room and the host commerce not to be
        // downgraded.
        if (LiveFrameHelper.isSlotEnabled(creationVmLazy)) {
            val commerce = ServiceLocator7.getService(IHostCommerce::class.java)
            val isDown = commerce.isDowngraded()
            if (!isDown) {
                val frameSlot = ServiceLocator7.getService(ISlotService::class.java).getFrameSlotWidget()
                darkTextColors.load(R.id.wpt, frameSlot)
            }
        }
    }

    final override fun onWidgetLoadPhase(phase: Int) {
        super.onWidgetLoadPhase(phase)
        // Each step fires when the phase equals the index from its setting. If several settings
        // share one index, all matching steps run in the order written.
        if (phase == WidgetLoadEnableSetting.INSTANCE.likeViewsInitExecutePhaseIndex()) {
            attachTouchListeners()
        }
        if (phase == WidgetLoadEnableSetting.INSTANCE.orientationSwitchVisibleExecutePhaseIndex()) {
            showOrientationSwitchWidget()
        }
        if (phase == WidgetLoadEnableSetting.INSTANCE.preloadMatchAnchorResourceExecutePhaseIndex()) {
            preloadMatchAnchorResource()
        }
        if (phase == WidgetLoadEnableSetting.INSTANCE.loadingViewExecutePhaseIndex()) {
            applyLandscapeMode()
        }
    }

    fun buildMultiInitKey(timeStamp: String, loadState: Int): String {
        // timeStamp does not enter the key. Example: loadState 2 gives the BIZ value followed by
        // "_multi_init_2".
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(BizType.BIZ.value).append("_").append("multi_init").append("_").append(loadState))
    }

    final override fun initSubscription() {
        // Only subscriber-only rooms touch the subscribe UI and refresh the red dots.
        if (FeatureGate22.isSubOnlyRoom(creationVmLazy)) {
            ServiceLocator7.getService(ISubscribeService::class.java).getUiAbility()
            RedDotFactory.refresh()
        }
    }

    final override fun loadHighPrioritySlotWidget() {
        // Loads the high-priority slot widget into R.id.k5h only when slots are enabled for this
        // room.
        if (LiveFrameHelper.isSlotEnabled(creationVmLazy)) {
            val slotService = ServiceLocator7.getService(ISlotService::class.java)
            val slotWidget = slotService.getHighPrioritySlotWidget()
            darkTextColors.load(R.id.k5h, slotWidget)
        }
    }

    final override fun loadMarketingWidget() {
        // The marketing widget is loaded into R.id.nqt only when the marketing component setting
        // is on.
        if (LiveMarketingComponentSetting.enable()) {
            val widget = ServiceLocator7.getService(ILiveMarketingService::class.java).getWidgetClass()
            darkTextColors.load(R.id.nqt, widget)
        }
    }

    final override fun loadShareWidget() {
        val widget: LiveShareWidget = ServiceLocator7.getService(IShareService::class.java).getShareWidget()
        // Loaded through darkTextColors without a container id.
        darkTextColors.load(widget)
    }

    final override fun loadSubscriptionTrialCardWidget() {
        if (LiveWidgetMinLoadSettingV3.INSTANCE.enableSubTrailCard()) {
            val loader = widgetLoader
            val flagBits: DataChannel? = buildFlag
            val vmLazy: Room? = creationVmLazy
            // A negative session preview time means unset, so the room's allowPreviewTime is used,
            // or 0 with no room. Example: session -1 and room 30 give 30; session 10 gives 10.
            val subscribePreviewTime = RoomSessionManager.instance.current().mEnterRoomConfig.mRoomsData.subscribePreviewTime
            val allowPreviewTime: Long = if (subscribePreviewTime < 0L) {
                vmLazy?.allowPreviewTime ?: 0L
            } else {
                subscribePreviewTime
            }
            // shouldEnter needs a subscriber-only live and a non-negative preview time.
            val shouldEnter = FeatureGate22.isSubOnlyLive(flagBits) && allowPreviewTime >= 0L
            ServiceLocator7.getService(ISubscribeService::class.java).getUiAbility()
            // When the trial card is deferred and the viewer need not see it now, it waits for a
            // MEMBER message before loading into R.id.xq9.
            if (WidgetClassFilter.isDeferred("SubscriptionTrialLiveCardWidget") && !shouldEnter) {
                val recycleAction = WidgetLoadTask(loader, R.id.xq9, SubscriptionTrialLiveCardWidget::class.java)
                FLAG_BITS.addMessageListener(MessageType.MEMBER.intType, MemberMessageListener(recycleAction))
                return
            }
            loader.manager.load(R.id.xq9, SubscriptionTrialLiveCardWidget::class.java)
            return
        }
        // With the trial-card setting off, the card is still loaded, through darkTextColors with
        // the extra false flag.
        val manager: RecyclableWidgetManager = darkTextColors
        ServiceLocator7.getService(ISubscribeService::class.java).getUiAbility()
        manager.load(R.id.xq9, SubscriptionTrialLiveCardWidget::class.java, false)
    }

    fun tryLoadServicePlusIconWidget(): Boolean {
        // Returns true only when the PCS state is enabled and the fragment has a context; the
        // entrance is then shown on the data channel. A false result lets the caller fall back to
        // waiting for a state sync.
        if (PcsCheck.isEnabled(settingsHolder.pcsState) && context != null) {
            ServiceLocator7.getService(IPcsService::class.java).getUiAbility()
            context
            PcsEntranceHelper.showEntrance(buildFlag)
            return true
        }
        return false
    }

    final override fun loadPinCardWidget() {
        if (LiveWidgetMinLoadSettingV2.INSTANCE.enablePinCard()) {
            // The service is initialized with context, fragment and data channel before its widget
            // class is requested; without both, initialization is skipped but loading still goes
            // ahead.
            if (context != null && buildFlag != null) {
                ServiceLocator7.getService(IPinCardService::class.java).init(context, this, buildFlag)
            }
            val loader = widgetLoader
            val widget: Class<*>? = ServiceLocator7.getService(IPinCardService::class.java).getPinCardWidgetClass()
            // A deferred pin card loads into R.id.nsf when the service reports ready; a null or
            // non-deferred class goes straight to the manager.
            if (widget != null && WidgetClassFilter.isDeferred(widget.simpleName)) {
                val behaviour = PinCardCallback(WidgetLoadTask(loader, R.id.nsf, widget))
                ServiceLocator7.getService(IPinCardService::class.java).setOnReadyCallback(behaviour)
            } else {
                loader.manager.load(R.id.nsf, widget)
            }
        } else {
            // With the setting off, the pin card is loaded through darkTextColors with the extra
            // false flag.
            darkTextColors.load(R.id.nsf, ServiceLocator7.getService(IPinCardService::class.java).getPinCardWidgetClass(), false)
        }
    }

    final override fun loadRoomStickerWidget() {
        // The first argument is true when the room already has stickers. loadWhenReady gets it
        // together with a StickerListener bound to this fragment, the container id and the sticker
        // widget.
        widgetLoader.loadWhenReady(
            !CollectionUtils2.isEmpty(creationVmLazy.roomStickerList),
            StickerListener(this),
            R.id.nuo,
            ServiceLocator7.getService(IRoomStickerOuterService::class.java).getRoomStickerWidget()
        )
    }

    final override fun loadLinkControlWidget() {
        val apiCom = apiComponent
        // Only studio and third-party live modes get a link control widget, and only once a room
        // exists.
        if ((apiCom == LiveMode.LIVE_STUDIO || apiCom == LiveMode.THIRD_PARTY) && creationVmLazy != null) {
            val linkUiConfig =
                ServiceLocator7.getService(IInteractService::class.java).getLinkUiConfig()
            // The widget is built by the link UI config with a callback holding this fragment and
            // that config.
            linkControlWidget = linkUiConfig.createWidget(LinkControlCallback2(this, linkUiConfig))
            val widget = linkControlWidget as LinkControlWidget?
            darkTextColors.load(R.id.li8, widget)
            val addedWidget = linkControlWidget
            if (addedWidget != null) {
                // Inserted at index 0 of widgetContainer, so it comes before the widgets already
                // held there.
                ListProtector.add(widgetContainer, 0, addedWidget)
            }
        }
    }

    final override fun loadServicePlusIconWidget() {
        Logger13.i("AbsInteractionFragment",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                        .append("loadServicePlusIconWidget enter ")
                        .append(LivePcsSmbEntranceOpt.INSTANCE
                                .value)))
        // With the option off there is a single attempt and no fallback.
        if (!LivePcsSmbEntranceOpt.INSTANCE.value) {
            tryLoadServicePlusIconWidget()
        } else {
            Logger13.i("AbsInteractionFragment", "tryLoadServicePlusIconWidget call")
            if (!tryLoadServicePlusIconWidget()) {
                Logger13.i("AbsInteractionFragment", "tryLoadServicePlusIconWidget false")
                // The null check keeps repeated calls from registering another listener for
                // S_M_B_STATE_SYNC messages.
                if (windowHelper == null) {
                    Logger13.i("AbsInteractionFragment", "messageListener null")
                    windowHelper = PkMessageListener(this)
                    Logger13.i("AbsInteractionFragment", StringBuilderUtils.release(StringBuilderUtils.obtain().append("addMessageListener ").append(windowHelper)))
                    FLAG_BITS.addMessageListener(MessageType.S_M_B_STATE_SYNC.intType, windowHelper)
                }
            }
        }
    }

}
