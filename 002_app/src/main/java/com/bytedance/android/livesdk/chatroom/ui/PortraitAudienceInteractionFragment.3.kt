/*
 * Builds and mounts the audience-side room widgets for the portrait layout, on top of
 * AbsAudienceInteractionFragment. On room entry it tries the PCS audience widget, schedules a
 * one-shot auto-open of the comment box from room data, optionally schedules a drawer tab update,
 * and only then writes EnterRoomWidgetLoadStatus into buildFlag. createWidgetByName turns widget
 * names into load tasks after the superclass declines them, while the load* overrides mount
 * widgets into fixed container ids through darkTextColors or widgetLoader, mostly gated by
 * settings. Timed work runs through Observable2.timer on the IO scheduler, bound to the fragment
 * lifecycle by LifecycleBinder5. Helpers work out caption visibility, the full-video button view
 * and width, infeed skipping and the cohost background rule.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import common.AllInOneIconWidget
import common.AsyncMessageListenerAdapter
import app.ui.AsyncWidgetTask
import common.AutoOpenCommentCallback
import common.AutoOpenCommentErrorHandler
import common.CaptionController
import app.ui.CaptionWidgetBinder
import app.ui.CreativeToolHolder
import common.DefaultWidgetProvider
import app.ui.DelayedExecutor
import common.DrawerTabCallback
import common.DrawerTabErrorHandler
import common.DrawerTabUpdater
import app.ui.ECAuctionActingAreaSlotLoader
import app.ui.ECAuctionBottomRightSlotLoader
import app.ui.ECBillboardWatcherSlotLoader
import app.ui.ECWatcherWaterMarkSlotLoader
import app.ui.ElapsedTimeWrapper
import app.ui.EmoteHolder
import app.ui.EmptyExtras
import app.ui.EventSubscription
import app.ui.FeatureGate22
import common.FlagChecker
import app.ui.FragmentCallbackRegistrar
import common.FragmentFinder2
import common.GameLinkCallback
import common.GameLinkEligibility
import app.ui.IoScheduler
import common.KaraokeModule
import common.LayerHolder
import app.ui.LayerRootView
import app.ui.LifecycleBinder5
import app.ui.LiveModeChecker
import common.LivePlayChecker
import app.ui.LiveWatermarkWidgetLoader
import app.ui.Logger13
import common.MagicWandWidgetBinder
import common.MainHandler
import app.ui.MessageType2
import common.Observable2
import common.PcsCommentDetectorWidget
import common.PcsWidgetLoadCallback
import app.ui.PortraitFragmentVisibilityHandler
import common.RandomMatchWidget
import common.ResourceUtils
import app.ui.RoomFragmentContainer
import app.ui.ServiceLocator7
import app.ui.ShortTouchLoadTask
import app.ui.ShowOnceEventHandler
import common.StringBuilderUtils
import common.ViewportHolder
import app.ui.VisibilityEvent3
import app.ui.WidgetClassFilter
import app.ui.WidgetCreatedCallback
import common.WidgetType
import com.bytedance.android.live.ICommentService
import com.bytedance.android.live.banner.IBannerService
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.live.effect.api.effect.KaraokeRecyclableWidget
import com.bytedance.android.live.effect.karaoke.KaraokeHoverWidget
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkControlWidget
import com.bytedance.android.live.pincard.service.IPinCardService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService
import com.bytedance.android.livesdk.chatroom.ui.portrait.PortraitLayeredElementManager
import com.bytedance.android.livesdk.chatroom.ui.widgetload.setting.WidgetLoadEnableSetting
import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidget
import com.bytedance.android.livesdk.chatroom.viewmodule.FullVideoButtonWidgetV2
import com.bytedance.android.livesdk.comp.api.game.linkmic.AbsGameLinkControlWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.audience.LiveDecorationAudienceHideNativeBoard
import com.bytedance.android.livesdk.comp.api.pcs.ui.decoration.audience.LiveDecorationAudienceHideNativeBoardSMB
import com.bytedance.android.livesdk.dataChannel.EnterRoomWidgetLoadStatus
import com.bytedance.android.livesdk.livesetting.broadcast.CoinForbidLiveKaraokeSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInfeedSkylightEntranceSetting
import com.bytedance.android.livesdk.livesetting.feed.LiveInflowSkylightExptTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.HangoutRoomFeedEnableSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBgColorAudienceAnchorVersionSetting
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostBgColorAudienceSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadOPTSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveLayoutPreloadThreadPriority
import com.bytedance.android.livesdk.livesetting.performance.LiveViewFailDetachLogSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveStreamGoalRequestOptSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveCaptionRecordSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveGameMultiStreamWatch
import com.bytedance.android.livesdk.livesetting.watchlive.LivePreloadInteractionLayerSetting
import com.bytedance.android.livesdk.setting.LiveDrawerTabUpdateDelaySetting
import com.bytedance.android.livesdkapi.depend.model.live.KaraokeInfo
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.widgets.LayeredWidgetManager
import com.bytedance.ies.sdk.widgets.LiveRecyclableWidget
import com.bytedance.ies.sdk.widgets.LiveWidgetProviderProxy
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatterData
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * The class is open, but its lifecycle and loader overrides are final, so a subclass can add
 * members yet cannot change how these widgets are loaded.
 */
open class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {
    /**
     * Created by initFullVideoButton on every call except on pad hosts, where it stays null;
     * getFullVideoButtonView and calcVideoWidth read it.
     */
    var fullVideoButtonWidget: FullVideoButtonWidget? = null
    var overlayView: View? = null
    var layerHolder: LayerHolder? = null

    /**
     * Order matters: the superclass runs first, then the PCS widget, comment box and drawer tab
     * work, and the EnterRoomWidgetLoadStatus flag is written only after all of them have been
     * started or scheduled.
     */
    final override fun onRoomEntered() {
        super.onRoomEntered()
        tryLoadPcsAudienceWidget()
        tryAutoOpenCommentBox()
        // A delay of 0 updates the drawer tab at once on the calling thread, a positive delay such
        // as 500 runs DrawerTabCallback after 500 ms on the IO scheduler, and a negative value
        // does nothing at all.
        if (LiveDrawerTabUpdateDelaySetting.enable()) {
            val value = LiveDrawerTabUpdateDelaySetting.getValue()
            if (value == 0L) {
                DrawerTabUpdater.update(getActivity())
            } else if (value > 0L) {
                (Observable2.timer(
                    value,
                    TimeUnit.MILLISECONDS
                ).observeOn(IoScheduler.io())
                    .autoDispose(LifecycleBinder5.bind(this)) as EventSubscription).subscribe(
                    DrawerTabCallback(this),
                    DrawerTabErrorHandler()
                )
            }
        }
        buildFlag.put(EnterRoomWidgetLoadStatus::class.java, true)
    }

    var defaultWidgetProvider: DefaultWidgetProvider? = null

    /**
     * A null name yields null, and the superclass gets the first chance at every other name. Names
     * not matched here or by the superclass all receive the same lazily created
     * DefaultWidgetProvider, so the fallback is one shared instance rather than a new task per
     * call.
     */
    final override fun createWidgetByName(name: String?): AsyncWidgetTask<*>? {
        if (name == null) {
            return null
        }
        var retTask = super.createWidgetByName(name)
        if (retTask != null) {
            return retTask
        }
        when (name) {
            "ECBillboard" -> {
                getActivity()
                return ECBillboardWatcherSlotLoader(darkTextColors)
            }

            "ToggleWatermark" -> {
                return LiveWatermarkWidgetLoader(
                    darkTextColors,
                    creationVmLazy
                )
            }

            "ShortTouch" -> {
                return ShortTouchLoadTask(this, buildFlag, this)
            }

            "Caption" -> {
                return CaptionWidgetBinder(
                    darkTextColors,
                    creationVmLazy,
                    buildFlag,
                    this,
                    PortraitFragmentVisibilityHandler(
                        this@PortraitAudienceInteractionFragment
                    )
                )
            }

            "AllInOneIcon" -> {
                return AllInOneIconWidget(this)
            }

            "RandomMatch" -> {
                return RandomMatchWidget(darkTextColors)
            }

            "PcsCommentDetector" -> {
                return PcsCommentDetectorWidget(this)
            }

            "ECWatcherWaterMark" -> {
                return ECWatcherWaterMarkSlotLoader(darkTextColors)
            }

            "ECAuctionActingArea" -> {
                getActivity()
                return ECAuctionActingAreaSlotLoader(darkTextColors)
            }

            "ECAuctionBottomRightActingArea" -> {
                getActivity()
                return ECAuctionBottomRightSlotLoader(darkTextColors)
            }

            "PcsAudienceDslDecoration" -> {
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(creationVmLazy.id).append("")
                )
                return MagicWandWidgetBinder(this)
            }
        }

        // Created on the first unmatched name and cached; later fallbacks return this same object.
        if (defaultWidgetProvider == null) {
            defaultWidgetProvider = DefaultWidgetProvider(this)
        }
        return defaultWidgetProvider
    }

    /**
     * The two setting checks split by room type. In an SMB room the first clause always passes and
     * loading needs LiveDecorationAudienceHideNativeBoardSMB to be false. In any other room the
     * second clause always passes and loading needs LiveDecorationAudienceHideNativeBoard to be
     * false. For example, a non-SMB room with HideNativeBoard set to true loads nothing. The
     * widget comes from the PCS tracking service and is mounted into R.id.qyf.
     */
    private fun tryLoadPcsAudienceWidget() {
        if (creationVmLazy != null
            && (!LiveDecorationAudienceHideNativeBoard.value || FeatureGate22.isSmbRoom(creationVmLazy))
            && (!LiveDecorationAudienceHideNativeBoardSMB.value || !FeatureGate22.isSmbRoom(creationVmLazy))
        ) {
            widgetLoader.loadWidget(
                false,
                PcsWidgetLoadCallback(this),
                R.id.qyf,
                ServiceLocator7.getService(
                    IPcsService::class.java
                ).trackingService.getWidget()
            )
        }
    }

    /**
     * Reads one-shot values from the room data, schedules the comment box opening and then clears
     * those values, so a later call finds nothing to open.
     */
    private fun tryAutoOpenCommentBox() {
        if (isRefine == null) {
            return
        }

        val autoOpenCommentBox = isRefine!!.mRoomsData.autoOpenCommentBox
        // A null box value returns before the clearing below, so the stored delay is left as it
        // was.
        autoOpenCommentBox ?: return

        // Box value 1 opens the comment box with type 3, value 2 with type 6
        var commentType = -1
        when (autoOpenCommentBox) {
            1 -> commentType = 3
            2 -> commentType = 6
        }
        // Box values other than 1 or 2 schedule nothing, but they still fall through to the
        // clearing below.
        if (commentType != -1) {
            // The delay is read in milliseconds; a delay of 0 still goes through the timer and is
            // not run inline.
            val delayTime = isRefine!!.mRoomsData.autoOpenCommentDelay
            val holder = EmoteHolder(commentType, "")
            (Observable2.timer(
                delayTime,
                TimeUnit.MILLISECONDS
            ).observeOn(IoScheduler.io())
                .autoDispose(LifecycleBinder5.bind(this)) as EventSubscription).subscribe(
                AutoOpenCommentCallback(
                    this,
                    holder
                ),
                AutoOpenCommentErrorHandler()
            )
        }

        // Reset both fields so that entering again, or calling this a second time, cannot reopen
        // the box.
        isRefine!!.mRoomsData.autoOpenCommentBox = null
        isRefine!!.mRoomsData.autoOpenCommentDelay = 0L
    }

    /**
     * Both values are always computed, but only one of them decides. With
     * LiveStreamGoalRequestOptSetting off, the banner loads if any of the five banner checks
     * passes. With it on, only roomLocked counts: a locked room with no banner entries still
     * loads, and an unlocked room with entries does not.
     */
    fun loadBannerWidget() {
        val roomLocked: Boolean =
            ServiceLocator7.getService(IRoomFunctionService::class.java)
                .isRoomLocked(creationVmLazy)
        val couldShow: Boolean = LiveModeChecker.hasBannerEntry(creationVmLazy) || LiveModeChecker.hasBannerActivity(
            creationVmLazy) ||
                LiveModeChecker.hasBannerCampaign(creationVmLazy) || LiveModeChecker.hasBannerRanking(creationVmLazy) || LiveModeChecker.hasBannerTask(
            creationVmLazy)
        if (if (!LiveStreamGoalRequestOptSetting.enable()) couldShow else roomLocked) {
            ServiceLocator7.getService(IBannerService::class.java).loadBanner(
                creationVmLazy, false, false,
                darkTextColors, buildFlag, this
            )
        }
    }

    /**
     * Mounts the comment service's widget into R.id.tly.
     */
    final override fun loadCommentWidget() {
        darkTextColors.load(
            R.id.tly,
            ServiceLocator7.getService(ICommentService::class.java).getCommentWidget()
        )
    }

    // Runs the tasks whose execute phase index is negative, i.e. not deferred to a later phase
    final override fun onLoadWidgets() {
        super.onLoadWidgets()
        val setting = WidgetLoadEnableSetting
        if (setting.showSlideGuideExecutePhaseIndex() < 0) {
            setupSlideGuide()
        }
        if (setting.preloadMatchAnchorResourceExecutePhaseIndex() < 0) {
            preloadMatchAnchorResource()
        }
        // With the screenshot option on, the caption is hidden, because
        // updateCaptionVisibility(true) always computes false unless the room disables screen
        // recording, in which case nothing changes.
        if (setting.enableScreenShotOpt()) {
            updateCaptionVisibility(true)
        }
        if (setting.orientationSwitchVisibleExecutePhaseIndex() < 0) {
            updateOrientationSwitchVisible()
        }
        if (setting.loadingViewExecutePhaseIndex() < 0) {
            loadLoadingView()
        }
    }

    var layeredElementManager: PortraitLayeredElementManager? = null
    /**
     * Keeps one PortraitLayeredElementManager across calls but builds a new LayeredWidgetManager
     * on every call. layerConfig must be a LayerRootView when the element manager is first
     * created, or the cast throws ClassCastException.
     */
    final override fun createLayeredWidgetManager() : LayeredWidgetManager {
        // reuse runs only on an element manager that already exists. On the first call the safe
        // call skips it and the block below creates one, so a freshly built manager is never
        // passed to reuse.
        layeredElementManager?.reuse(
            this,
            buildFlag
        )
        if (layeredElementManager == null) {
            layeredElementManager = PortraitLayeredElementManager(
                context,
                this,
                layerConfig as LayerRootView,
                buildFlag
            ).apply {
                setDrawOptimization(false)
            }
        }

        val manager = LayeredWidgetManager.of(
            true,
            this,
            layerConfig,
            LiveWidgetProviderProxy.getInstance(),
            DelayedExecutor.endRunnable,
            layeredElementManager,
            LivePlayChecker.isEnabled(context),
            LiveLayoutPreloadThreadOPTSetting.threadOptimize(true),
            LiveLayoutPreloadThreadPriority.priority
        )
        manager.setCheckContentViewAttached(true)
        manager.setLogDetachFailView(LiveViewFailDetachLogSetting.enabled)
        // The scatter is taken from buildFlag and may be null if nothing was stored under
        // LiveExitRoomRunnableScatterData.
        manager.exitRoomRunnableScatter =
            buildFlag.get(LiveExitRoomRunnableScatterData::class.java) as LiveExitRoomRunnableScatter?

        return manager
    }

    /**
     * Set in loadGameLinkWidget, and null when the game link service returns no widget.
     */
    var gameLinkControlWidget: AbsGameLinkControlWidget? = null

    /**
     * Holds the widget loaded in loadKaraokeWidget; it is null when loading is deferred to the
     * karaoke switch message.
     */
    var karaokeWidget: KaraokeRecyclableWidget? = null
    var karaokeModule: KaraokeModule? = null

    /**
     * Returns at once unless CoinForbidLiveKaraokeSetting is enabled. The host and status checks
     * before the second module lookup only write logs. A widget is attempted only when the room's
     * karaokeInfo is present with displayKaraoke true, and a loader and module are both available.
     */
    final override fun loadKaraokeWidget() {
        if (!CoinForbidLiveKaraokeSetting.enable()) {
            return
        }
        karaokeModule = ServiceLocator7.getService(
            IEffectService::class.java
        ).karaokeModule
        var widget: LiveRecyclableWidget? = null
        if (karaokeModule != null) {
            Logger13.info("KaraokeRoom",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("Room: ").append(
                    creationVmLazy != null)))
            val room = creationVmLazy
            if (!ServiceLocator7.getService(
                    IHostAppContext::class.java
                ).isCoin) {
                var karaokeInfo = room.karaokeInfo
                if (karaokeInfo != null) {
                    Logger13.info("KaraokeRoom", StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Karaoke: ").append(
                            karaokeInfo.karaokeStatus)))
                    Logger13.info("KaraokeRoom", StringBuilderUtils.release(
                        StringBuilderUtils.obtain().append("Lyric: ").append(
                            karaokeInfo.karaokeLyricStatus)))
                    var song = karaokeInfo.song
                    if (song != null) {
                        Logger13.info("KaraokeRoom", StringBuilderUtils.release(StringBuilderUtils.obtain().append(
                            "SongId: ").append(song.id)
                        ))
                    }
                }
            }
            // The module is fetched again here, so the field holds the value returned by this
            // second lookup.
            this.karaokeModule = ServiceLocator7.getService(
                IEffectService::class.java
            ).karaokeModule
            val karaokeInfo: KaraokeInfo? = creationVmLazy.karaokeInfo
            val displayKaraoke: Boolean =
                if (karaokeInfo != null) karaokeInfo.displayKaraoke else false

            Logger13.info("KLazy", StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("karaokeInfo: ").append(
                    if (karaokeInfo != null) true else false).append(", ").append(displayKaraoke)))
            if (karaokeInfo != null && karaokeInfo.displayKaraoke) {
                val loader = widgetLoader
                if (loader != null && karaokeModule != null) {
                    val karaokeStatus = karaokeInfo.karaokeStatus
                    val createdCallback = WidgetCreatedCallback(this)
                    // When the class filter matches and karaoke is not active yet, no widget is
                    // created in this call. Instead, a ShowOnceEventHandler holding the loader and
                    // the widget class is registered for KARAOKE_SWITCH_MESSAGE. In every other
                    // case the hover widget is loaded into R.id.mq2 straight away.
                    if (WidgetClassFilter.matches("KaraokeHoverWidget") && !karaokeStatus) {
                        val showOnceHandler =
                            ShowOnceEventHandler(createdCallback, loader, KaraokeHoverWidget::class.java)
                        messageManager.addAsyncMessageListener(
                            MessageType2.KARAOKE_SWITCH_MESSAGE.getIntType(),
                            AsyncMessageListenerAdapter(showOnceHandler)
                        )
                    } else {
                        widget = loader.widgetManager.load(
                            R.id.mq2,
                            KaraokeHoverWidget::class.java
                        )
                    }
                    // In the deferred path widget is still null here, so karaokeWidget is set to
                    // null.
                    karaokeWidget = widget as KaraokeRecyclableWidget?
                }
            }
        }
    }

    /**
     * Only LIVE_STUDIO and THIRD_PARTY modes that pass GameLinkEligibility get the control widget.
     * It is mounted into R.id.j8c and inserted at index 0 of widgetList through ListProtector, so
     * it comes ahead of widgets already in the list.
     */
    final override fun loadGameLinkWidget() {
        val mode = apiComponent
        if (mode == LiveMode.LIVE_STUDIO || mode == LiveMode.THIRD_PARTY) {
            if (GameLinkEligibility.isEligible(
                        buildFlag
                    )
            ) {
                val widget: GameLinkControlWidget? = ServiceLocator7.getService(
                    IGameLinkMicService::class.java
                )
                    .getGameLinkControlWidget(
                        GameLinkCallback(this)
                    )
                gameLinkControlWidget = widget
                widget?.let {
                    darkTextColors.load(
                        R.id.j8c,
                        it
                    )
                    ListProtector.add(
                        widgetList,
                        0,
                        gameLinkControlWidget
                    )
                }
            }
        }
    }

    final override fun loadUserInfoWidget() {
        // The setting value is cast to Boolean, so a null value throws here instead of falling
        // back to the superclass.
        if (userInfoSetting.isEnable.value as Boolean) {
            // The third argument is true when interaction layer preload is disabled for this
            // buildFlag, and the current elapsedRealtime is passed along with the widget.
            darkTextColors.load(
                R.id.user_info_container,
                ServiceLocator7.getService(
                    IUserInfoWidgetService::class.java
                ).getUserInfoWidget(),
                !LivePreloadInteractionLayerSetting.isEnablePreload(buildFlag),
                ElapsedTimeWrapper(SystemClock.elapsedRealtime())
            )
        } else {
            super.loadUserInfoWidget()
        }
    }

    /**
     * Pad hosts return before any widget is created, leaving fullVideoButtonWidget as it was.
     * Every other call creates a new button widget and mounts it into R.id.j5k, either through the
     * delayed loader or directly.
     */
    final override fun initFullVideoButton() {
        if (ServiceLocator7.getService(
                IHostPad::class.java
            ).isPad) {
            return
        }
        fullVideoButtonWidget = FullVideoButtonWidget()
        if (LiveWidgetMinLoadSetting.enableFullVideo()) {
            val loader = widgetLoader
            val experimentGroup = LiveGameMultiStreamWatch.isExperimentGroup()
            // show becomes false only when all of these hold: the room is not a multi-stream room
            // with scene 1 in the experiment group, a known orientation is not portrait, and
            // FlagChecker.shouldShow returns false. For example, a landscape orientation outside
            // the experiment with shouldShow false gives false, while a null orientation keeps
            // true.
            var show = true
            if (!experimentGroup || creationVmLazy.multiStreamScene != 1L) {
                val orientation =
                    buildFlag.get(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?
                if (orientation != null && !orientation.isPortrait()) {
                    val rect: Rect? = ViewportHolder.videoRect
                    if (!FlagChecker.shouldShow(buildFlag)) {
                        show = false
                    }
                }
            }
            loader.loadWidgetDelayed(
                show,
                FragmentCallbackRegistrar(this),
                R.id.j5k,
                fullVideoButtonWidget
            )
        } else {
            darkTextColors.load(
                R.id.j5k,
                fullVideoButtonWidget
            )
        }
        // isRefine is handed to the new widget as bgUrls and, if the instance is also a
        // FullVideoButtonWidgetV2, as editExitApi as well.
        val localFullVideoButtonWidget = fullVideoButtonWidget
        if (localFullVideoButtonWidget is FullVideoButtonWidget) {
            localFullVideoButtonWidget.bgUrls = isRefine
        }
        val widgetAsAny: Any? = localFullVideoButtonWidget
        if (widgetAsAny is FullVideoButtonWidgetV2) {
            widgetAsAny.editExitApi = isRefine
        }
    }

    /**
     * Returns true in four cases, checked in this order: the discover tab under a
     * RoomFragmentContainer entered by nearby_tab_live_cover; none of the three skylight entrance
     * checks matching; a fragment host with at least one found fragment while the skylight
     * experiment type is 0; and the hangout feed enabled with the room opened from the drawer.
     * Otherwise it returns false.
     */
    fun shouldSkipInfeed() : Boolean {
        var isInfeed = parentFragment is LivePlayFragment &&
                parentFragment?.parentFragment is RoomFragmentContainer
                && "discover".equals((parentFragment?.parentFragment as RoomFragmentContainer).getTabName())
                && "nearby_tab_live_cover".equals(isRefine!!.mRoomsData.enterMethod)
        if (isInfeed) {
            return true;
        }

        isInfeed = LiveInfeedSkylightEntranceSetting.matchEntrance(isRefine) ||
                LiveInfeedSkylightEntranceSetting.isNearbyPage(isRefine) ||
                LiveInfeedSkylightEntranceSetting.isHangoutRoomPage(isRefine)

        // Note the inversion: a room that matches none of the skylight entrances is skipped, so
        // only matching rooms continue to the checks below.
        if (!isInfeed) {
            return true;
        }

        val fragmentHost = CreativeToolHolder.getFragmentHost(this)
        if (fragmentHost != null && FragmentFinder2.findFragments(fragmentHost).size > 0
            && LiveInflowSkylightExptTypeSetting.value == 0) {
            return true
        }

        if (HangoutRoomFeedEnableSetting.isEnable) {
            if (isRefine?.drawParams?.openLiveFromDrawer == true) {
                return true
            }
        }
        return false
    }

    var enabled = true

    /**
     * Returns early when the room disables screen recording. realShow is true only when pass is
     * false and LiveCaptionRecordSetting is false; for example, pass=false with the setting true
     * still hides the caption. Only a LivePlayFragment parent supplies the controller, and with
     * any other parent the call does nothing.
     */
    fun updateCaptionVisibility(pass: Boolean) {
        if (creationVmLazy.disableScreenRecord) {
            return
        }
        val realShow = !pass && !LiveCaptionRecordSetting.getValue()
        var helper: CaptionController? = null
        val parentFragment = parentFragment
        if (parentFragment is LivePlayFragment) {
            helper = parentFragment.reportHelper
        }
        helper?.setVisible(WidgetType.CAPTION, realShow)
    }

    /**
     * Pending main-handler callbacks and messages posted with logPb as the token are dropped. On
     * Android a null token clears every pending callback and message on that handler. The pin card
     * callback is also cleared, so the service stops holding one from this fragment.
     */
    final override fun onFragmentStop() {
        super.onFragmentStop()
        MainHandler.getHandler().removeCallbacksAndMessages(logPb)
        ServiceLocator7.getService(IPinCardService::class.java).setCallback(null)
    }

    var bottomTouchArea: View? = null

    /**
     * Returns -1 when there is no button view or no buildFlag. Otherwise the channel offset,
     * called screenWidth here, minus the safe-area dimension gives buttonEndPos. If that value is
     * positive and below half the screen width, the result is safeArea plus half of buttonEndPos
     * minus dimension aw6; any other value gives 210dp in pixels. For example, offset 400,
     * safeArea 16, aw6 40 and a 1080 px screen give 384, below 540, so 16 + 172 = 188.
     */
    fun calcVideoWidth(): Int {
        var videoWidth: Int = -1
        val fullVideoButtonView: View? = getFullVideoButtonView()
        if (fullVideoButtonView != null) {
            buildFlag?.let {
                val videoOrientationChangeChannel =
                    it.get(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?
                val screenWidth = videoOrientationChangeChannel?.offset ?: 0
                val safeArea = ResourceUtils.getDimensionPixelSize(R.dimen.awf)
                val buttonEndPos = screenWidth - safeArea
                videoWidth = if (buttonEndPos > 0 && buttonEndPos < ResourceUtils.getScreenWidth() / 2) {
                    val halfWidth = (buttonEndPos - ResourceUtils.getDimensionPixelSize(R.dimen.aw6)) / 2
                    safeArea + halfWidth
                } else {
                    ResourceUtils.dp2Px(210.0f).toInt()
                }
            }
        }

        return videoWidth
    }

    /**
     * The widget's own view is returned only when the widget's view is valid and this fragment has
     * no view yet. Otherwise the fragment's view is searched for R.id.j5k, and the result is null
     * when neither view is available.
     */
    fun getFullVideoButtonView(): View? {
        val widget: Widget? = fullVideoButtonWidget
        if (widget != null && widget.isViewValid && view == null) {
            return fullVideoButtonWidget!!.view
        }
        val view = view
        if (view != null) {
            return view.findViewById(R.id.j5k)
        }
        return null
    }

    /**
     * Mounts the comment service's message list widget into R.id.eka, passing true as the third
     * argument.
     */
    final override fun loadCommentListWidget() {
        darkTextColors.load(
            R.id.eka,
            ServiceLocator7.getService(
                ICommentService::class.java
            ).getMessageListWidget(), true
        )
        val map: Map<String, Any> = EmptyExtras.extras
    }

    /**
     * Needs both the audience setting enabled and an anchor SDK version at least the configured
     * minimum; with a minimum of 5, host version 5 passes and 4 fails.
     */
    fun shouldUseCohostBgColor(): Boolean {
        return LiveCohostBgColorAudienceSetting.isEnable && creationVmLazy.hostWebcastSdkVersion >= LiveCohostBgColorAudienceAnchorVersionSetting.value
    }

}
