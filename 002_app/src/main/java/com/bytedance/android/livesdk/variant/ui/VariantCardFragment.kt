package com.bytedance.android.livesdk.variant.ui

import Y.ActionConsumer5
import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ApiCallType
import app.ui.BackButtonKey
import app.ui.CloseRoomEvent
import app.ui.DataChannelFactory
import app.ui.DelayedExecutor
import app.ui.DisposableBag
import app.ui.DragLayoutFinder
import app.ui.DrawRoomList
import app.ui.EmptyRoomFragmentContainer
import app.ui.EnterRoomCache
import app.ui.EnterRoomEvent
import app.ui.EnterRoomHelper2
import app.ui.ErrorHandlers
import app.ui.EventBus7
import app.ui.EventCenter4
import app.ui.EventFactory
import app.ui.ExitCause
import app.ui.ExitReason
import app.ui.FeatureFlags52
import app.ui.FragmentHost3
import app.ui.ImmersiveLayoutHelper
import app.ui.LiveDetailViewPager
import app.ui.LiveLog
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveState3
import app.ui.LiveStateListener
import app.ui.LogManager2
import app.ui.LogWriter
import app.ui.Logger13
import app.ui.PageInfo
import app.ui.RoomFragmentContainer
import app.ui.RoomSwitcher
import app.ui.ServiceLocator7
import app.ui.VariantCardPresenter
import app.ui.ViewUtils
import app.ui.WeakEventConsumer

import kotlin.jvm.internal.AFwS143S0000000_22_I1
import kotlin.jvm.internal.AwS520S0100000_17_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

import tracking.AnchorIdProvider

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.PromoteCardSwipePageEvent
import com.bytedance.android.livesdk.SwipeNextEvent
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.performance.LivePreFetchControllerIsolationFix
import com.bytedance.android.livesdk.livesetting.watchlive.RecommendEndAtFollowingSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.variant.service.IVariantCardService
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.Event
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.LiveWidget
import com.bytedance.ies.sdk.widgets.LiveWidgetProviderProxy
import com.bytedance.ies.sdk.widgets.RecyclableWidgetManager

import online.lihon.tiktok.R

/**
 * Fragment that shows a promoted variant card in place of a live room.
 */
class VariantCardFragment : BaseFragment(), FragmentHost3, LiveRoomCallbacks2 {

    @JvmField
    var widgetManager: RecyclableWidgetManager? = null
    @JvmField
    var liveStateListener: LiveStateListener? = null

    @JvmField
    val widgetManagerMode: Int = FeatureFlags52.value
    @JvmField
    val disposables = DisposableBag()

    // Only used when the widget manager mode is negative.
    @JvmField
    val lazyWidgetManager: Lazy<Any?>? =
        if (widgetManagerMode < 0) lazy(AwS520S0100000_17_I1(this, 337)) else null

    fun getWidgetManager(): RecyclableWidgetManager {
        if (widgetManagerMode < 0) {
            return lazyWidgetManager!!.value as RecyclableWidgetManager
        }
        var manager = widgetManager
        if (manager == null) {
            manager = RecyclableWidgetManager.of(
                this,
                rootView,
                LiveWidgetProviderProxy.getInstance(),
                DelayedExecutor.DEFAULT
            )
            widgetManager = manager
        }
        return manager!!
    }

    @JvmField
    var roomFragmentRef: RoomSwitcher? = null
    @JvmField
    var dataChannel: DataChannel? = null
    @JvmField
    var enterConfig: EnterRoomConfig? = null
    @JvmField
    var room: Room? = null
    @JvmField
    var sessionId: Long? = null
    @JvmField
    var enterRoomHelper: EnterRoomHelper2? = null

    @JvmField
    var exitCause: ExitReason? = null
    @JvmField
    var isEventSubscribed = false
    @JvmField
    var rootView: View? = null

    // Variant card views.
    @JvmField
    var variantCardContainer: View? = null
    @JvmField
    var variantCardPresenter: VariantCardPresenter? = null

    @JvmField
    var recommendView: View? = null
    @JvmField
    var recommendSwipeWidget: RecommendSwipeOptWidget? = null

    @JvmField
    var hidePending = false

    override fun isPrefetch(): Boolean = false
    override fun onPrefetch(roomId: String?, backward: Boolean) {}
    override fun getLabel(): String? = null
    override fun getCurState(): LiveState3? = roomState

    override fun onRoomChanged(prev: LiveRoomFragment) {}
    override fun canSwipe(): Boolean = true
    override fun onDisplayChanged() {}
    override fun onTouch(down: Boolean) {}
    override fun onDisplay() {}
    override fun isDragging(): Boolean = false
    override fun onDisplayRemoved() {}
    override fun onRectChange(rect: Rect) {}
    override fun onInsetsChanged(rect: Rect) {}
    override fun getEnterConfig(): EnterRoomConfig? = enterConfig
    override fun onHidden() {
        roomState = LiveState3.PREPARED
        disposables.clear()
        isEventSubscribed = false
        variantCardPresenter?.deactivate()
        DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(getActivity()))?.setVariantCardShowing(false)
    }

    override fun onLoadingChange(loading: Boolean) {}

    override fun canBackPressed(): Boolean = true

    override fun onSwipeEdge(left: Boolean, right: Boolean) {
        recommendSwipeWidget?.setSwipeLocked(false)
    }

    override fun onScroll(diff: Float) {}

    override fun onResult(result: Any?) {}

    override fun onBackPressed(): Boolean {
        val children = childFragmentManager.fragments
        if (children.isNotEmpty()) {
            for (child in children) {
                if (child is LiveRoomCallbacks && child.onBackPressed()) {
                    return true
                }
            }
            handleClose(CloseRoomEvent(8))
        } else {
            handleClose(CloseRoomEvent(8))
        }
        return false
    }

    fun handleClose(event: CloseRoomEvent) {
        if (event.type == 8) {
            val frag = roomFragmentRef
            if (frag != null && (frag as LiveRoomFragment).isInteractionLocked) {
                return
            }
        }
        if (event.type == 6) {
            val frag = roomFragmentRef
            if (frag != null && (frag as LiveRoomFragment).isExitLocked) return
        }
        if (roomContainer().backHandler()?.onBackPressed() == true) {
            val y = EventFactory.create("livesdk_live_leave")
            y.put("click", "leave_type")
            y.put(room?.getRequestId() ?: "", "guest_request_id")
            if (!BuriedFieldReductionSetting.isBuriedField(y.getParams())) {
                y.sendLog(); y.send()
            } else {
                y.beginPayload()
                y.markRequest()
                y.put(AnchorIdProvider.requestId(), "request_id")
                y.put(AnchorIdProvider.actionType(), "action_type")
                y.put(AnchorIdProvider.videoId(), "video_id")
                y.put(AnchorIdProvider.logPb(), "log_pb")
                y.finishPayload()
            }
            Logger13.info("VariantCardFragment", "MultiGuest Hangout page close intercept_")
            return
        }
        val helper = enterRoomHelper
        if (helper != null) {
            helper.exit(event.type, roomContainer().sessionKey(), null)
        }
        exitRoom(ExitCause.USER_CLOSE)
    }

    override fun onConceal() {
        Logger13.info("VariantCardFragment", "onConceal -> roomId = $sessionId")
    }

    override fun onReveal() {
        Logger13.info("VariantCardFragment", "onReveal -> roomId = $sessionId")
    }

    override fun onAttach() {}
    override fun onTagChanged(tag: String?) {}

    override fun onPageSelected(index: Int, total: Int, at: Boolean, moved: Boolean) {
        if (hidePending) {
            hidePending = false
            variantCardPresenter?.resumeCard()
        }
    }

    override fun onBuffer() {}
    override fun pause() {}

    override fun bindRoom(room: Room, config: EnterRoomConfig?) {
        this.enterConfig = config
        this.room = room
    }

    override fun onPageLeave() {
        hidePending = true
        variantCardPresenter?.hideCard()
    }

    override fun onProgress(progress: Int) {}

    override fun onFirstRender() {}
    override fun onReady() {}
    override fun onPlayerReady() {}
    override fun resume() {}
    override fun onIndexChanged(i: Int) {
        currentIndex = i
        variantCardPresenter?.setIndex(i)
    }
    override fun cancel() { hidePending = false }
    override fun onPlayError() {}
    override fun onEnterPage(jz: PageInfo) {}
    override fun onExitPage(jz: PageInfo) {}

    override fun onSwipeEnabled(enabled: Boolean) {
        recommendSwipeWidget?.setDragEnabled(enabled)
    }

    override fun startRoom() {
        roomState = LiveState3.LIVE_STARTED
        room?.isShow = true
        hidePending = false
        LiveLog.info("VariantCardFragment", "startRoom -> roomId=$sessionId, isVariant=true")

        if (!isEventSubscribed) {
            val disposable = EventBus7.getInstance()
                .subscribe(this, EnterRoomEvent::class.java, WeakEventConsumer(this))
                .withHandler(ActionConsumer5(this, 72), ErrorHandlers.ON_ERROR)
            disposables.add(disposable)
            isEventSubscribed = true
        }
        dataChannel?.observe(this, PromoteCardSwipePageEvent::class.java, AwS556S0100000_22_I1(this, 184))
        dataChannel?.observe(this, SwipeNextEvent::class.java, AwS556S0100000_22_I1(this, 185))
        liveStateListener?.setMuted(true)
        liveStateListener?.onLiveStart()
    }

    override fun onPreviousEnterRoomSucceed() {
        Logger13.info("VariantCardFragment", "onPreviousEnterRoomSucceed -> roomId = $sessionId")
    }

    override fun onPreviousPlayDisplayed() {
        Logger13.info("VariantCardFragment", "onPreviousPlayDisplayed -> roomId = $sessionId")
    }

    override fun onStatus(statusName: String?) {}
    override fun onRefresh() {}
    override fun supportsSwipe(): Boolean = true
    override fun getExtra(): Any? = null
    override fun isPlayingPrevious(): Boolean = false

    override fun onSessionClose() {
        val helper = enterRoomHelper
        if (helper != null) helper.exit(6, roomContainer().sessionKey(), exitCause)
    }

    override fun getStartTime(): Long = 0L
    override fun onRetry() {
        disposables.clear()
        isEventSubscribed = false
        variantCardPresenter?.hideCard()
    }
    override fun isPendingReveal(): Boolean = hidePending
    override fun onRecover() {}
    override fun onMuteChanged(muted: Boolean) {}

    override fun setRoomFragment(fragment: LiveRoomFragment) {
        roomFragmentRef = fragment
    }

    override fun getIndex(): Int = currentIndex
    override fun getProgress(): Float = 0.0f

    override fun getFragment(): Fragment = this
    override fun currentRoom(): Room? = room
    override fun getRoomId(): Long = room?.id ?: 0L
    override fun getDataChannel(): DataChannel? = dataChannel
    override fun getSessionId(): Long? = 0L

    override fun onRelease() {
        disposables.clear()
        isEventSubscribed = false
        variantCardPresenter?.hideCard()
    }

    override fun onLeave() {
        disposables.clear()
        isEventSubscribed = false
    }

    override fun getLiveWidget(): LiveWidget? = null
    override fun onMute() {}
    override fun onSettled() {}

    override fun onVisibleChange(visible: Boolean) {}

    override fun onShow() {
        variantCardPresenter?.prepareCard()
        DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(getActivity()))?.setVariantCardShowing(true)
        if (!LivePreFetchControllerIsolationFix.enable()) {
            EnterRoomCache.getInstance().destroy()
        }
        liveStateListener?.setMuted(true)
        liveStateListener?.onLiveStart()
    }

    override fun onPreload() {}
    @JvmField
    var currentIndex: Int = -1
    @JvmField
    var roomState: LiveState3? = LiveState3.IDLE

    fun roomContainer(): RoomFragmentContainer {
        val parent = parentFragment
        return if (parent is LiveRoomFragment) parent else EmptyRoomFragmentContainer()
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        if (savedInstanceState != null && enterConfig == null) {
            savedInstanceState.getParcelable<EnterRoomConfig?>("enter_room_config")?.let {
                enterConfig = it
            }
        }

        val switcher = roomFragmentRef
        val roomList = if (switcher != null) (switcher as LiveRoomFragment).anchorsScene else null
        room = roomList?.getRoomAt(currentIndex)

        dataChannel = DataChannelFactory.create(ViewModelProvider(this), this)

        roomContainer().backButton()?.let {
            dataChannel?.set(BackButtonKey::class.java, true)
        }

        room?.let {
            dataChannel?.put(RoomChannel::class.java, it)
        }

        super.onCreate(savedInstanceState)
        roomState = LiveState3.INITIALIZED

        enterConfig?.let {
            val roomId = it.mRoomsData.roomId
            if (roomId > 0L) this.sessionId = roomId

            val requestId = it.mLogData.requestId
            val userFrom = it.mLogData.userFrom
            val sourceType = it.mRoomsData.sourceType
            val sceneId = it.mRoomsData.sceneId
            val enterFromMerge = it.mRoomsData.enterFromMerge
            val enterMethod = it.mRoomsData.enterMethod
            val logPb = it.mLogData.logPb
            val roomLabels = it.mRoomsData.roomLabels
            val enterLiveSource = it.mRoomsData.enterLiveSource
            val enterFromMergeRecommend = it.mRoomsData.enterFromMergeRecommend

            (EnterRoomHelper2(context, requestId, logPb, userFrom, roomLabels, enterLiveSource, it, enterFromMerge, enterMethod)).apply {
                roomIdHint = this@VariantCardFragment.sessionId ?: 0L
                fromPortalId = 0L
                this.sourceType = sourceType
                this.sceneId = sceneId
                recommendFrom = enterFromMergeRecommend
                appContextRef = EventCenter4.appContext
                enterRoomHelper = this@apply
            }
        }

        liveStateListener = roomContainer().liveStateListener()

        // Initialize variant card presenter.
        val variantService = ServiceLocator7.getService(IVariantCardService::class.java)
        val card = variantService?.createVariantCard(room)
        variantCardPresenter = card
        if (card != null) {
            card.bind(context, this, dataChannel, room)
            card.setIndex(currentIndex)
            val config = enterConfig
            val enterFrom = config?.mRoomsData?.enterFromMerge
            val requestId = config?.mLogData?.requestId
            val enterMethod = config?.mRoomsData?.enterMethod
            card.enterFrom = enterFrom
            card.requestId = requestId
            card.enterMethod = enterMethod
            Logger13.info(
                "BasePromoteVariantCard",
                "setData: enterFrom=$enterFrom, requestId=$requestId"
            )
        } else {
            room?.let { theRoom ->
                roomFragmentRef?.let {
                    (it as LiveRoomFragment).notifyRoomId(theRoom.getId())
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: android.view.ViewGroup?,
        savedInstanceState: android.os.Bundle?,
    ): View? {
        // Inflate the variant card layout.
        val view = ViewUtils.inflate(inflater, R.layout.gua, container, false)
        rootView = view
        // Failures while attaching the view tree owners are ignored; the view is returned anyway.
        runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(this, this@VariantCardFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@VariantCardFragment)

                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        variantCardPresenter?.releaseCard()
        isEventSubscribed = false
        hidePending = false
    }

    override fun onDestroyView() {
        ImmersiveLayoutHelper.unregisterView(view)
        super.onDestroyView()
    }

    /**
     * Handle jump to another room.
     */
    fun onEvent(event: EnterRoomEvent) {
        EventCenter4.monitor().send(
            Event("live_play_on_jump_to_other_event", 1027, ApiCallType.BussinessApiCall)
        )
        LogManager2.getInstance()
        LogWriter.write("ttlive_room", "received JumpToOtherRoomEvent")

        val config = event.config ?: return

        // Check for portal-based jump.
        val portalId = config.mLogData.fromPortalId
        if (portalId > 0) {
            LogManager2.getInstance()
            LogWriter.write("ttlive_portal", "preparing jump bundle, portalId=$portalId originatingRoomId=$sessionId")
            config.mLogData.originatingRoomId = sessionId ?: 0L
        }

        val isBack = event.isBack
        if (!isBack) {
            config.mRoomsData.backRoomSource = event.backSource
        } else {
            config.mRoomsData.backRoomSource = "jump_source_room_back"
        }
        config.mRoomsData.isBackPreRoom = isBack

        exitRoom(ExitCause.JUMP_TO_OTHER)

        roomFragmentRef?.let {
            (it as LiveRoomFragment).jumpToRoom(
                event.targetRoomId,
                event.config,
                event.isBack,
                event.keepAlive
            )
        }
    }

    override fun onPause() {
        super.onPause()
        variantCardPresenter?.pauseCard()
    }

    override fun onResume() {
        super.onResume()
        variantCardPresenter?.setActive(
            roomFragmentRef?.let { (it as LiveRoomFragment).isCurrentPage(this) } ?: false
        )
    }

    override fun onStart() { super.onStart() }

    override fun onStop() {
        super.onStop()
        variantCardPresenter?.stopCard()
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersiveLayoutHelper.registerView(view)

        // Bind variant card container.
        variantCardContainer = view.findViewById(R.id.variant_card_container)
        recommendView = view.findViewById(R.id.ty_)

        // Mount the card view.
        variantCardPresenter?.createView()?.let {
            val container = variantCardContainer as? FrameLayout
            container?.addView(it, -1, -1)
        }

        variantCardPresenter?.bindView(view, savedInstanceState)
    }

    override fun onInactive() {
        disposables.clear()
        isEventSubscribed = false
    }

    fun exitRoom(cause: ExitCause) {
        if (cause != ExitCause.USER_CLOSE) return
        val exitCause = if (cause == ExitCause.USER_CLOSE_CLICK) ExitReason.CLICK else ExitReason.DRAW
        LiveLog.info("RoomListener", "exit exitRoom:$sessionId")

        val cache = dataChannel
        if (cache != null && cache.get(PIPStatusData::class.java) == true) {
            activity?.let {
                it.finishAndRemoveTask()
                EnterRoomCache.getInstance().destroy()
            }
        } else {
            (roomContainer().drawRoomList() as DrawRoomList?)?.exit(exitCause)
        }
        this.exitCause = exitCause
    }

    override fun updateSwipe(
        fraction: Float, offset: Float, dragging: Boolean, alpha: Int,
        released: Boolean, velocity: Float, pager: LiveDetailViewPager,
    ) {
        if (RecommendEndAtFollowingSetting.value.enableShowRecommend != 3) return

        if (recommendSwipeWidget == null) {
            if (context == null || recommendView == null) return
            recommendSwipeWidget = getWidgetManager().getRecyclableWidgetFromCacheOrNew(
                RecommendSwipeOptWidget::class.java, null, AFwS143S0000000_22_I1.`get$arr$`(89)
            ) as RecommendSwipeOptWidget?
            getWidgetManager().load(R.id.ty_, recommendSwipeWidget, false)
            variantCardContainer?.let { container ->
                recommendSwipeWidget?.let { widget ->
                    widget.anchorView = container
                    widget.pager = pager
                    if (widget.fullyVisible) {
                        pager.setDragAlpha(1.0f, true)
                    } else {
                        pager.setDragAlpha(0.99f, false)
                    }
                    widget.bindSwipe()
                }
            }
        }
        recommendSwipeWidget?.onSwipeUpdate(alpha, fraction, velocity, dragging, released)
        recommendSwipeWidget?.show()
    }

    companion object {
        const val _pnsPageId =
            "KyohZy0qPCAoKCEwLWstJyshJywoZyM6PiA/LSR9HELIOSPiQ+IC49PGs5IGEFKTclKCEnCyQ+LQkhKSIhLCEn"
    }
}
