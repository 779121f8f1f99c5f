/*
 * Loads the portrait audience room's widgets into widgetManager under fixed layout ids, and sets
 * up touch handling and the slide-guide timer. Most loaders either load a widget at once or defer
 * it: a WidgetLoadCallback is registered with messageManager for a message type, or the choice is
 * handed to widgetLoader.loadOrDefer. State is shared through viewModel (the Room), buildFlag (a
 * DataChannel), widgetManager and widgetLoader. linkControlWidget is set by loadLinkControlWidget,
 * and loadMatchAudienceWidget binds the match widget to it only if it is non-null by then.
 * shouldInterceptTouch and applyLandscapeMode read views and channel values that are set up
 * elsewhere.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import app.ui.AnimatedImageView
import app.ui.BarrageLoadCallback
import app.ui.BarrageTouchView
import app.ui.BattleData
import app.ui.BattleIdSupplier
import app.ui.BroadcastController
import app.ui.Disposable3
import app.ui.ECAuctionActingAreaSlotLoader
import app.ui.ECAuctionBottomRightSlotLoader
import app.ui.ECBillboardWatcherSlotLoader
import app.ui.ECWatcherWaterMarkSlotLoader
import app.ui.FeatureGate22
import app.ui.FastGiftVisibleAction
import app.ui.GiftDialogVisibleAction
import app.ui.HelperHolder
import app.ui.InteractChannelIdSupplier
import app.ui.InteractChannelIdSupplierSecond
import app.ui.InteractLayerControl
import app.ui.InteractLayerKey
import app.ui.IoScheduler
import app.ui.KeyboardStatusAction
import app.ui.LazyWidgetSetting
import app.ui.LifecycleRegisterTask
import app.ui.LinkControlCallback
import app.ui.LinkControlManager
import app.ui.Logger13
import app.ui.Logger18
import app.ui.MatchEntryType
import app.ui.MessageListener
import app.ui.MessageType2
import app.ui.MultiGuestVisibleAction
import app.ui.MvpDialogVisibleAction
import app.ui.Observable2
import app.ui.OnlineRankListDialogAction
import app.ui.PcsCheck
import app.ui.PollVisibleAction
import app.ui.RankListDialogAction
import app.ui.RedDotFactory
import app.ui.ResourceUtils
import app.ui.ScreenUtils9
import app.ui.ServiceLocator7
import app.ui.SlideGuideConfig
import app.ui.SlideGuideHelper
import app.ui.SlideGuideTask
import app.ui.SubscribeGuideCallback
import app.ui.ToolBarShareVisibleAction
import app.ui.TopLiveSkylightVisibleAction
import app.ui.UserProfileShowingAction
import app.ui.ViewUtils4
import app.ui.VisibilityEvent3
import app.ui.WidgetInitTask
import app.ui.WidgetLoadCallback
import app.ui.WidgetLoader
import com.bytedance.android.feed.api.TopLiveSkylightVisibilityChannel
import com.bytedance.android.live.PollVisibleChannel
import com.bytedance.android.live.ToolBarShareVisibleChannel
import com.bytedance.android.live.effect.api.effect.KaraokeRecyclableWidget
import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.live.gift.FastGiftVisibleChannel
import com.bytedance.android.live.gift.GiftDialogVisibilityChannel
import com.bytedance.android.live.liveinteract.api.BaseLinkControlWidget
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.match.business.event.MatchAudienceWidgetLoaded
import com.bytedance.android.live.liveinteract.match.business.event.MvpDialogVisibleChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestVisibleChannel
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2
import com.bytedance.android.live.liveinteract.voicechat.api.AbsVoiceChatControlWidget
import com.bytedance.android.live.poll.ILiveNormalPollViewModel
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.live.room.ChangeOrientationButtonShowData
import com.bytedance.android.live.room.UserProfileShowingChannel
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.live.slot.ISlotService
import com.bytedance.android.livesdk.IBarrageService
import com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideEnterFromFollowSkySetting
import com.bytedance.android.livesdk.chatroom.slide.v1.LiveCustomizedSlideGuideSetting
import com.bytedance.android.livesdk.comp.api.decoration.ILiveEventStickerService
import com.bytedance.android.livesdk.comp.api.decoration.IRoomStickerOuterService
import com.bytedance.android.livesdk.comp.api.pcs.IPcsService
import com.bytedance.android.livesdk.comp.api.subscription.ISubscribeService
import com.bytedance.android.livesdk.comp.impl.liveeventsticker.widget.LiveEventStickerWrapperWidget
import com.bytedance.android.livesdk.comp.impl.subscription.business.foundation.pincard.SubscriptionCommonGuidanceLiveCardWidget
import com.bytedance.android.livesdk.dataChannel.ChangeLoadingViewPosition
import com.bytedance.android.livesdk.dataChannel.KeyboardStatusChannel
import com.bytedance.android.livesdk.dataChannel.ShowLoadingViewEvent
import com.bytedance.android.livesdk.grouplive.service.IGroupLiveService
import com.bytedance.android.livesdk.grouplive.widget.GroupLiveAudienceWidget
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveGiftPollEffectWidget
import com.bytedance.android.livesdk.interaction.poll.ui.progresseffect.widget.LiveNormalPollEffectWidget
import com.bytedance.android.livesdk.livesetting.linkmic.EnableChannelBasedTrackSupportGroupChannelIdSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveWidgetMinLoadSettingV2
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMtMockLandscapeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePortraitPinchZoomConfigSetting
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveMemOpt
import com.bytedance.android.livesdk.model.PollInfo
import com.bytedance.android.livesdk.model.RoomAuthStatus
import com.bytedance.android.livesdk.rank.api.OnlineAudienceRankListDialogVisibilityChannel
import com.bytedance.android.livesdk.rank.api.RankListDialogVisibilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.GroupLiveSession
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.ProtoMessageFetchResult
import com.bytedance.android.widget.Widget
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

/**
 * 观众端竖屏互动页面 Fragment。
 */
open class PortraitAudienceInteractionFragment : AbsAudienceInteractionFragment() {

    @JvmField
    var interactionHelper: AnimatedImageView? = null

    /**
     * Passed to SlideGuideTask, together with guideBottomView, when setupSlideGuide runs, so the
     * values held at that moment are the ones the task receives.
     */
    @JvmField
    var guideTopView: View? = null

    @JvmField
    var guideBottomView: View? = null

    /**
     * attachTouchListeners returns without doing anything while this is null.
     */
    @JvmField
    var interactionHelper2: BarrageTouchView? = null

    @JvmField
    var animationController: HelperHolder? = null

    @JvmField
    var karaokeWidget: KaraokeRecyclableWidget? = null

    /**
     * shouldInterceptTouch uses the top of this view as the lower edge of the touch band where
     * events are not intercepted.
     */
    @JvmField
    var leftContainer: View? = null

    /**
     * shouldInterceptTouch uses the bottom of this view as the upper edge of the same touch band.
     */
    @JvmField
    var bottomTouchArea: View? = null

    @JvmField
    var enabled = true

    /**
     * Set by loadLinkControlWidget. loadMatchAudienceWidget binds its link view to the match
     * widget only when this is non-null.
     */
    @JvmField
    var linkControlWidget: BaseLinkControlWidget? = null

    /**
     * Holds the match widget created in loadMatchAudienceWidget, which is then loaded into
     * R.id.orp.
     */
    @JvmField
    var mainWidget: Widget? = null

    @JvmField
    var voiceChatControlWidget: AbsVoiceChatControlWidget? = null

    /**
     * PK 数据。
     */
    @JvmField
    var gestureHelper: BattleData? = null

    /**
     * Always true for this fragment, whatever the room state.
     */
    final override val isInteractionEnabled: Boolean
        get() = true

    /**
     * 加载投票特效 widget。
     */
    final override fun loadPollEffectWidgets() {
        // 礼物投票特效
        val giftEffectWidget: LiveGiftPollEffectWidget? =
            ServiceLocator7.getService(IRoomFunctionService::class.java).getGiftPollEffectWidget()

        // 普通投票特效
        val service = ServiceLocator7.getService(IRoomFunctionService::class.java)
        // The normal poll widget is requested with true and the current widgetManager. The gift
        // poll widget is requested with no arguments.
        val manager: RecyclableWidgetManager = widgetManager
        val normalEffectWidget: LiveNormalPollEffectWidget? = service.getNormalPollEffectWidget(true, manager)

        // 判断是否有高级投票
        val advancedPollInfo: PollInfo? = viewModel.advancedPollInfo
        // When an advanced poll already exists, the gift poll effect loads at once even if lazy
        // loading is on, because the poll is already live.
        val hasAdvancedPoll = advancedPollInfo != null

        // 加载礼物投票特效
        if (giftEffectWidget != null) {
            val loader: WidgetLoader = widgetLoader
            // Lazy and no advanced poll: loading waits for the first LIVE_POLL_MESSAGE. In any
            // other case the widget loads now.
            if (LazyWidgetSetting.isLazy("LiveGiftPollEffectWidget") && !hasAdvancedPoll) {
                // 收到投票消息后再加载
                val listener2: MessageListener = WidgetLoadCallback(giftEffectWidget, loader, R.id.nn4)
                messageManager.addMessageListener(MessageType2.LIVE_POLL_MESSAGE.getIntType(), listener2::invoke)
            } else {
                loader.manager.load(R.id.nn4, giftEffectWidget)
            }
        }

        // 加载普通投票特效
        if (normalEffectWidget != null) {
            // The normal poll widget loads straight into widgetManager only when a view model
            // exists, its poll data is non-null, and a poll is ongoing or showing.
            val model: ILiveNormalPollViewModel? = normalPollViewModel
            val pollData: Any?
            var pollActive = false
            if (model != null) {
                pollData = model.getPollData().getValue()
                pollActive = model.isPollOngoing() || model.isPollShowing()
            } else {
                // With no view model the data counts as absent, so the lazy or immediate path
                // below is taken.
                pollData = null
            }
            // Example: a model with data but neither ongoing nor showing fails pollActive. It
            // takes this branch and can be deferred until a poll message arrives.
            if (!pollActive || pollData == null) {
                val loader: WidgetLoader = widgetLoader
                if (LazyWidgetSetting.isLazy("LiveNormalPollEffectWidget")) {
                    val listener3: MessageListener = WidgetLoadCallback(normalEffectWidget, loader, R.id.nrg)
                    messageManager.addMessageListener(MessageType2.LIVE_POLL_MESSAGE.getIntType(), listener3::invoke)
                    // The early returns keep the direct load at the end from running a second
                    // time.
                    return
                }
                loader.manager.load(R.id.nrg, normalEffectWidget)
                return
            }
            // A running poll with data skips the lazy check and loads at once.
            widgetManager.load(R.id.nrg, normalEffectWidget)
        }
    }

    /**
     * 刷新订阅状态。
     */
    final override fun refreshSubscription() {
        // The subscription red dot is refreshed only when FeatureGate22 allows subscriptions for
        // this room.
        if (FeatureGate22.isSubscriptionEnabled(viewModel)) {
            ServiceLocator7.getService(ISubscribeService::class.java).ability
            RedDotFactory.refresh()
        }
    }

    /**
     * 加载弹幕widget
     */
    final override fun loadSlotBarrageWidget() {
        // Rooms that roomGate.shouldSkip matches by id get no barrage widget at all.
        if (!roomGate.shouldSkip(viewModel.getId())) {
            // With the slot-barrage setting off, the barrage widget loads at once and the deferral
            // logic below is skipped.
            if (!LiveWidgetMinLoadSettingV2.enableSlotBarrage()) {
                widgetManager.load(R.id.wpi, ServiceLocator7.getService(ISlotService::class.java).getBarrageWidget())
                return
            }
            val msg: ProtoMessageFetchResult.BaseProtoMessage? = viewModel.commercialWelcomeMessage
            val loader = widgetLoader
            var hasData = false
            // hasData becomes true only when a commercial welcome message exists, its method is
            // non-empty and its payload has at least one byte. An empty payload gives false.
            if (msg != null && !TextUtils.isEmpty(msg.method)) {
                val payload = msg.payload
                hasData = payload != null && payload.size > 0
            }
            // hasData is the first argument to loadOrDefer, and BarrageLoadCallback wraps this
            // fragment.
            loader.loadOrDefer(hasData, BarrageLoadCallback(this), R.id.wpi, ServiceLocator7.getService(ISlotService::class.java).getBarrageWidget())
        }
    }

    /**
     * 加载连线控制widget。
     */
    final override fun loadLinkControlWidget() {
        val svc = ServiceLocator7.getService(IInteractService::class.java)
        // Only VIDEO and AUDIO modes get a link-control widget. Any other mode leaves
        // linkControlWidget unchanged.
        val mode = apiComponent

        if (mode == LiveMode.VIDEO || mode == LiveMode.AUDIO) {
            val config: LinkControlManager = svc.linkUiConfig
            Logger13.log("pre_layout", "AbsInteractionFragment loadLinkControlWidget")
            // The widget is created before buildFlag is checked. If buildFlag is null it stays
            // assigned but is never loaded or added to widgetContainer.
            this.linkControlWidget = config.createLinkControlWidget(LinkControlCallback(this, config))

            val flag: DataChannel? = buildFlag
            if (flag != null) {
                // The interact layer control is attached when present. When the group-channel-id
                // setting is on, it also gets a channel id supplier.
                val control = flag.Rk0(InteractLayerKey::class.java) as InteractLayerControl?
                control?.let {
                    it.attach()
                    if (EnableChannelBasedTrackSupportGroupChannelIdSetting.isEnable()) {
                        it.setChannelIdSupplier(InteractChannelIdSupplier())
                    }
                }

                // 注册通道 ID Supplier
                if (EnableChannelBasedTrackSupportGroupChannelIdSetting.isEnable()) {
                    // The same setting is checked again, here for the global BroadcastController,
                    // which gets a different supplier type.
                    val holder = BroadcastController.INSTANCE
                    holder.setChannelIdSupplier(InteractChannelIdSupplierSecond())
                }
                // 设置连线ID
                val holder2 = BroadcastController.INSTANCE
                // The battle id supplier is installed whenever buildFlag is non-null, whatever the
                // setting.
                holder2.setBattleIdSupplier(BattleIdSupplier())

                // 加载 widget
                widgetManager.load(R.id.li8, linkControlWidget)

                // 添加到 widgetContainer
                val linkWidget = linkControlWidget
                if (linkWidget != null) {
                    // Inserted at index 0 so the link widget is first in widgetContainer.
                    ListProtector.add(widgetContainer, 0, linkWidget)
                }
            }
        }
    }

    /**
     * 加载订阅引导卡片widget。
     */
    final override fun loadSubscribeGuidanceCard() {
        // The card is considered only when FeatureGate22 enables it for buildFlag.
        if (FeatureGate22.isGuideCardEnabled(buildFlag)) {
            // With the min-load setting off, the card is loaded by class at once, with false as
            // the third argument.
            if (!LiveWidgetMinLoadSettingV2.enableSubCommonGuideCard()) {
                val manager = widgetManager
                ServiceLocator7.getService(ISubscribeService::class.java).ability
                manager.load(R.id.xoi, SubscriptionCommonGuidanceLiveCardWidget::class.java, false)
                return
            }
            val loader = widgetLoader
            val cb = SubscribeGuideCallback(this)
            ServiceLocator7.getService(ISubscribeService::class.java).ability
            // false is always passed as the first argument here, unlike the barrage loader, which
            // computes it.
            loader.loadOrDefer(false, cb, R.id.xoi, SubscriptionCommonGuidanceLiveCardWidget::class.java)
        }
    }

    /**
     * 添加触摸监听器。
     */
    final override fun attachTouchListeners() {
        // Both the view model and the touch view must exist, otherwise nothing is attached.
        val viewModel = this.viewModel ?: return
        val helper = interactionHelper2 ?: return

        // The touch helper is looked up per room id. A null helper leaves the view's listeners as
        // they are.
        val helperHolder = ServiceLocator7.getService(
            IBarrageService::class.java
        ).getTouchHelper(viewModel.getId())

        if (helperHolder != null) {
            // The list holds the single touch view, and the same list is given to the helper.
            val views = ArrayList<BarrageTouchView>()
            views.add(helper)

            helperHolder.setTouchViews(views)

            val enableFix = WatchLiveMemOpt.enableLikeHelperTouchListenerFix()
            for (view2 in views) {
                // With the fix setting on, old listeners are cleared before adding, so repeated
                // calls keep one listener. With it off, each call appends one more.
                if (enableFix && view2.onTouchListenerSize > 0) {
                    view2.touchListeners.clear()
                }
                // If the helper gives no listener, nothing is added, even after the list was
                // cleared above.
                val l = helperHolder.getTouchListener() ?: continue
                view2.touchListeners.add(l)
            }
        }
    }

    /**
     * 更新加载视图位置。
     */
    final override fun updateLoadingViewPosition() {
        // The position changes only when no orientation value is present or the video is vertical.
        val channel = buildFlag.Rk0(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?
        if (channel == null || channel.isVertical()) {
            val channel1 = buildFlag.Rk0(VideoOrientationChangeChannel::class.java) as VisibilityEvent3?
            if (channel1 != null && channel1.height > 0 && mStatusViewValid && !(buildFlag.Rk0(KeyboardStatusChannel::class.java) as Boolean)) {
                val calcVideoWidth = calcVideoWidth()
                // -1 from calcVideoWidth means no usable width, so no position change is sent.
                if (calcVideoWidth != -1) {
                    buildFlag.wI0(ChangeLoadingViewPosition::class.java, calcVideoWidth)
                }
            }
        }
    }

    /**
     * 初始化 widget 并加载各 slot。
     */
    final override fun initWidgets() {
        // The base widgets are initialized before the four slot loaders below run.
        super.initWidgets()

        val m = WidgetInitTask(this)
        // WidgetInitTask is passed to Logger18.trace under this fragment's traceKey.
        Logger18.trace(traceKey, m)

        val manager = widgetManager
        activity
        // Each of the four slot loaders is built on widgetManager and loaded immediately, in the
        // order written.
        ECBillboardWatcherSlotLoader(manager).load()
        val manager1 = widgetManager
        ECWatcherWaterMarkSlotLoader(manager1).load()
        val manager2 = widgetManager
        activity
        ECAuctionActingAreaSlotLoader(manager2).load()
        val manager3 = widgetManager
        activity
        ECAuctionBottomRightSlotLoader(manager3).load()
    }

    /**
     * 加载贴纸 widget。
     */
    final override fun loadStickerWidget() {
        // Loaded by the class the sticker service returns, not by an instance.
        widgetManager.load(
            R.id.nwk,
            ServiceLocator7.getService(IRoomStickerOuterService::class.java).getRoomStickerWidgetClass()
        )
    }

    /**
     * 注册生命周期监听器。
     */
    final override fun registerLifecycleListeners() {
        super.registerLifecycleListeners()

        val loop = LifecycleRegisterTask(this)
        Logger18.trace(traceKey, loop)
        // Called after the base listeners are registered and the trace call is made, so the slide
        // guide is set up last.
        setupSlideGuide()
    }

    /**
     * 引导动画初始化（仅竖屏）。
     */
    final override fun setupSlideGuide() {
        // Only a LivePlayFragment parent whose orientation is 0 gets the slide guide. Any other
        // parent skips it.
        if (parentFragment != null && parentFragment is LivePlayFragment
            && (parentFragment as LivePlayFragment).orientation == 0
        ) {
            val topView = guideTopView
            val bottomView = guideBottomView
            val flag: DataChannel? = buildFlag
            // Nothing is set up once SlideGuideConfig.guideShown is true, or when the follow-sky
            // setting is not positive.
            if (!SlideGuideConfig.guideShown) {
                val setting = LiveCustomizedSlideGuideEnterFromFollowSkySetting
                if (setting.getValue() > 0) {
                    // One shared helper instance receives every channel listener and the timer
                    // task.
                    val slideGuideHelper = SlideGuideHelper.getInstance()

                    // 屏幕高度不足 640dp 时不展示引导
                    if (!(ScreenUtils9.pxToDp(ResourceUtils.getScreenHeight()) < 640.0f)) {
                        // 注册对应的监听
                        if (flag != null) {
                            // These listeners feed dialog, keyboard and panel visibility changes
                            // to the helper. They are registered only when buildFlag is non-null,
                            // but the timer below is scheduled even without them.
                            flag.u53(this, UserProfileShowingChannel::class.java, UserProfileShowingAction(slideGuideHelper))
                            flag.u53(this, GiftDialogVisibilityChannel::class.java, GiftDialogVisibleAction(slideGuideHelper))
                            flag.u53(this, KeyboardStatusChannel::class.java, KeyboardStatusAction(slideGuideHelper))
                            flag.u53(this, RankListDialogVisibilityChannel::class.java, RankListDialogAction(slideGuideHelper))
                            flag.u53(this, OnlineAudienceRankListDialogVisibilityChannel::class.java, OnlineRankListDialogAction(slideGuideHelper))
                            flag.u53(this, FastGiftVisibleChannel::class.java, FastGiftVisibleAction(slideGuideHelper))
                            flag.u53(this, MultiGuestVisibleChannel::class.java, MultiGuestVisibleAction(slideGuideHelper))
                            flag.u53(this, PollVisibleChannel::class.java, PollVisibleAction(slideGuideHelper))
                            flag.u53(this, ToolBarShareVisibleChannel::class.java, ToolBarShareVisibleAction(slideGuideHelper))
                            flag.u53(this, MvpDialogVisibleChannel::class.java, MvpDialogVisibleAction(slideGuideHelper))
                            // The top live skylight channel is registered through
                            // DataChannelGlobal rather than buildFlag, with the helper passed as
                            // the first argument.
                            DataChannelGlobal.LLJJIJI
                                .x53(slideGuideHelper, this, TopLiveSkylightVisibilityChannel::class.java, TopLiveSkylightVisibleAction(slideGuideHelper))
                        }

                        // 开启引导动画
                        if (LiveCustomizedSlideGuideSetting.isEntranceEnable(slideGuideHelper.buildFlag)) {
                            // Example: a setting value of 3 waits 10 seconds, and any other
                            // positive value such as 1 or 2 waits 20 seconds.
                            val guideTime = if (setting.getValue() == 3) 10 else 20
                            // The timer's disposable is stored on the helper. topView and
                            // bottomView are the values captured at the start of this method.
                            slideGuideHelper.guideDisposable = Observable2.timer(guideTime, TimeUnit.SECONDS)
                                .observeOn(IoScheduler.scheduler())
                                .subscribe(SlideGuideTask(slideGuideHelper, topView, bottomView)) as Disposable3
                        }
                    }
                }
            }
        }
    }

    /**
     * 加载事件贴纸 widget。
     */
    final override fun loadEventStickerWidget() {
        val loader = widgetLoader
        val w: LiveEventStickerWrapperWidget? =
            ServiceLocator7.getService(ILiveEventStickerService::class.java).getLiveEventStickerWidget(false)
        if (w != null) {
            // When lazy, the wrapper widget waits for the first ROOM_EVENT_MESSAGE before loading
            // into R.id.nm7.
            if (LazyWidgetSetting.isLazy("LiveEventStickerWrapperWidget")) {
                val lambda: MessageListener = WidgetLoadCallback(w, loader, R.id.nm7)
                messageManager.addMessageListener(MessageType2.ROOM_EVENT_MESSAGE.getIntType(), lambda::invoke)
                return
            }
            loader.manager.load(R.id.nm7, w)
            return
        }
        loader.manager.load(R.id.nm7, w)
    }

    /**
     * 加载多人直播 widget。
     */
    final override fun loadGroupLiveWidget() {
        val groupSession: GroupLiveSession? = viewModel.groupLiveSession
        // Only a non-null session flagged as group live loads the audience widget. A null widget
        // from the service is skipped.
        if (groupSession != null && groupSession.isGroupLiveSession) {
            val svc = ServiceLocator7.getService(IGroupLiveService::class.java)
            val groupLiveWidget: GroupLiveAudienceWidget? = svc.getAudienceWidget()
            if (groupLiveWidget != null) {
                widgetManager.load(
                    R.id.jo4,
                    groupLiveWidget
                )
            }
        }
    }

    /**
     * 刷新 PCS 状态。
     */
    final override fun refreshPcsState() {
        // viewModel is used directly as a Room here.
        val room: Room? = viewModel
        // The refresh needs both smbInfo and PcsCheck to pass.
        if (room != null && room.smbInfo != null && PcsCheck.isEnabled(room)) {
            val svc = ServiceLocator7.getService(IPcsService::class.java)
            svc.getUiAbility().refresh()
        }
    }

    /**
     * 加载公屏 widget。
     */
    final override fun loadPublicScreenWidget() {
        // The public screen loads only when liveStarted holds true. Otherwise it is not loaded by
        // this method.
        if (liveStateHolder.liveStarted.getValue() as Boolean) {
            widgetManager.load(
                R.id.j9r,
                ServiceLocator7.getService(IPublicScreenService::class.java).getPublicScreenWidget()
            )
        }
    }

    /**
     * 加载PK连线 audience widget。
     */
    final override fun loadMatchAudienceWidget() {
        val interactService = ServiceLocator7.getService(IInteractService::class.java)
        // Only VIDEO rooms with link-mic battle info and an active gestureHelper create the match
        // widget.
        if (apiComponent == LiveMode.VIDEO) {
            val room: Room? = viewModel
            // 检查是否在PK中
            if (room != null && room.getLinkMicInfo() != null && viewModel.getLinkMicInfo().battleInfo != null) {
                val battleData = gestureHelper
                if (battleData != null && battleData.isActive() && widgetManager != null) {
                    // 已加载则跳过
                    if (true != buildFlag.Rk0(MatchAudienceWidgetLoaded::class.java)) {
                        val uiConfig: LinkControlManager? = interactService.linkUiConfig
                        // The loaded flag is set before uiConfig is checked, so a later call is
                        // skipped even if this one created nothing.
                        buildFlag.k00(MatchAudienceWidgetLoaded::class.java, true)
                        if (uiConfig != null) {
                            val entryType = MatchEntryType.ENTER_ROOM
                            val data = gestureHelper
                            view
                            val matchWidget: MatchAudienceWidgetV2? = uiConfig.createMatchAudienceWidget(entryType, data)
                            // mainWidget is replaced whether or not creation returned null, and
                            // the result is then loaded without the third option.
                            mainWidget = matchWidget

                            // 连接控制器
                            val linkWidget = linkControlWidget
                            if (linkWidget != null && matchWidget != null) {
                                // The bind happens only when loadLinkControlWidget has already
                                // produced a link widget.
                                uiConfig.bindLinkControl(matchWidget, linkWidget.getLinkView())
                            }

                            widgetManager.load(R.id.orp, mainWidget, false)
                        }
                    }
                }
            }
        }
    }

    /**
     * 判断是否拦截触摸事件；触点全部落在两个区域之间时不拦截。
     */
    final override fun shouldInterceptTouch(event: MotionEvent): Boolean {
        // With pinch zoom limited to clear-screen mode, the answer depends only on whether the
        // panel is shifted.
        if (LivePortraitPinchZoomConfigSetting.getValue().enableOnlyInClearScreen) {
            return isPanelShifted()
        }
        // ANDing the raw and masked action gives the masked action, which drops the pointer index.
        val action = event.getAction() and event.getActionMasked()
        val orientationButtonShown = ViewUtils4.isTrue(buildFlag.Rk0(ChangeOrientationButtonShowData::class.java) as Boolean?)
        // While the orientation button is shown, touches are never intercepted.
        if (orientationButtonShown) {
            return false
        }
        // Only ACTION_DOWN (0) and ACTION_POINTER_DOWN (5) reach the band check. Moves, ups and
        // cancels are intercepted.
        if (action != 0 && action != 5) {
            return true
        }
        if (isPanelShifted()) {
            return true
        }
        val lowerView = this.leftContainer
        // Visibility 8 is View.GONE. If either view is missing or gone, the method falls through
        // and returns true.
        if (lowerView != null && lowerView.getVisibility() != 8) {
            val upperView = this.bottomTouchArea
            if (upperView != null && upperView.getVisibility() != 8) {
                // minY starts at the root height and maxY at 0, so a single pointer sets both.
                var minY = rootView.getHeight().toFloat()
                var maxY = 0.0f
                for (i in 0 until event.getPointerCount()) {
                    val y = event.getY(i)
                    minY = Math.min(minY, y)
                    maxY = Math.max(maxY, y)
                }
                // Example: bottomTouchArea bottom 300, leftContainer top 1500, pointers at 400 and
                // 1200 give false. A pointer at 1600 gives true.
                return minY > upperView.getBottom() && maxY < lowerView.getTop()
            }
        }
        return true
    }

    /**
     * 按横屏条件调整加载视图位置并显示加载视图。
     */
    fun applyLandscapeMode() {
        var usePositionChange = false
        // With the mock-landscape setting on, the position always changes. Otherwise a non-star
        // room is required.
        if (!LiveMtMockLandscapeSetting.getValue()) {
            val vm: Room? = viewModel
            if (vm != null && !vm.isStar()) {
                // 仅第三方直播间和截屏直播间触发
                val roomVm = viewModel
                // Only third-party or screenshot rooms whose auth status enables landscape
                // qualify.
                if (roomVm.isThirdParty || roomVm.isScreenshot) {
                    // 须支持横屏
                    val authStatus: RoomAuthStatus? = roomVm.mRoomAuthStatus
                    if (authStatus != null && authStatus.isEnableLandscape()) {
                        usePositionChange = true
                    }
                }
            }
        } else {
            usePositionChange = true
        }

        if (usePositionChange) {
            val calcVideoWidth = calcVideoWidth()
            // A width of -1 leaves the loading view position unchanged.
            if (calcVideoWidth != -1) {
                buildFlag.wI0(ChangeLoadingViewPosition::class.java, calcVideoWidth)
            }
        }

        val channel: DataChannel? = buildFlag
        // The show-loading event is sent whenever buildFlag is non-null, whether or not the
        // position changed.
        channel?.wI0(ShowLoadingViewEvent::class.java, java.lang.Boolean.TRUE)
    }
}
