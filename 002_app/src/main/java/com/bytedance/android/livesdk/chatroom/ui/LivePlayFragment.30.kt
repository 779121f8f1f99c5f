/*
 * Sets up the live playback screen when Android creates this fragment, all inside one long
 * onCreate. It first settles which EnterRoomConfig to use. It restores the config from saved state
 * or swaps in one from the room list, and after that the config is treated as non-null. It then
 * builds a DataChannel scoped to the fragment and fills it with keys for ads, logging context,
 * commerce, visibility and player observers. Flags that should act only once are copied off the
 * config into fields and then cleared on the config. The method also updates several process-wide
 * holders (caches, preload index, detect state), so its side effects outlive the fragment.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.ui.AbilityHost2
import app.AbrResolutionObserver
import app.AdEnterRoomConfigKey
import app.ui.AdLogUtils
import app.BackgroundBlurHelper
import app.BackgroundWidget
import app.BaseLogger
import app.ui.BattleStateListener
import app.BufferingObserver
import app.CameraThreadHolder
import app.ui.ChannelKeyBoolean
import app.ChannelListener
import app.ChannelListenerKey
import app.CommerceProvider
import app.CommerceProviderKey
import app.ui.ConcurrentSetHolder
import app.ui.DataChannelAware
import app.DataChannelFactory
import app.DetectCache
import app.DetectErrorConsumer
import app.DetectPermissionHelper
import app.DetectReporter
import app.DetectResultConsumer
import app.DetectState
import app.DrawPreloadHelper
import app.DrawRoomListProvider
import app.DrawerStyleKey
import app.EnterFromAdKey
import app.ui.EnterFromHolder
import app.EnterFromLiveSourceKey
import app.EnterLogExtras
import app.EnterRoomCache
import app.ui.EnterRoomHelper2
import app.EnterRoomStats
import app.EnterRoomTrace
import app.ui.EnterTimeTracker
import app.EnterTrackInfo
import app.EnterTrackKey
import app.ui.EventCenter4
import app.ui.EventFactory
import app.EventTrackerKey
import app.ui.ExchangeSource
import app.FeedUrlKey
import app.FirstFrameObserver
import app.ui.FragmentHost3
import app.FragmentKey
import app.FromDrawListKey
import app.GlobalInflowSetting
import app.InnerDrawSortTagKey
import app.InteractLayerKey
import app.LastDefinitionObserver
import app.LinkMicRenderedObserver
import app.LiveContextBuilder
import app.ui.LiveContextLog
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.LivePlayHelper
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LiveState3
import app.LiveSurfaceCallback
import app.ui.LogManager2
import app.ui.Logger13
import app.ui.Logger5
import app.NewStyleKey
import app.OfflineDebugConfig
import app.OrientationKey
import app.PadScreenInfo
import app.PendingRoomKey
import app.PlayController
import app.PlaySession
import app.PlayerController5
import app.ui.PreviewCtrLogger
import app.ui.RankTypeMapper
import app.ResolutionDegradeObserver
import app.ResourceUtils
import app.ui.ResponseMapper
import app.RoomEnterInfoKey
import app.ui.RoomEventListener
import app.RoomFragmentRef
import app.ui.RoomLifecycleListener
import app.RoomLoader
import app.ui.ScopeProvider
import app.ui.ScreenUtils6
import app.ui.ServiceLocator7
import app.ui.ServiceLocator9
import app.ui.ShareFromInfoLog
import app.SlideLogKey
import app.SlideLogKeyHolder
import app.SlideLogMap
import app.StartupFlow
import app.ui.StringUtils5
import app.WandKey
import app.WatchDurationProvider
import app.ui.WidgetBackgroundController
import com.bytedance.android.live.liveinteract.api.AllLinkMicWindowRenderedEvent
import com.bytedance.android.live.notify.IBusinessAvoidConflictNotifyService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.api.RoomRetrofitApi
import com.bytedance.android.livesdk.dataChannel.AudienceLastSelectDefinitionInfo
import com.bytedance.android.livesdk.dataChannel.AudienceResolutionDegrade
import com.bytedance.android.livesdk.dataChannel.BufferingEvent
import com.bytedance.android.livesdk.dataChannel.CoinIncentiveDetailPage
import com.bytedance.android.livesdk.dataChannel.FirstFrameChannelEvent
import com.bytedance.android.livesdk.dataChannel.GameLiveAbrNewResolution
import com.bytedance.android.livesdk.dataChannel.GlobalInflowMessage
import com.bytedance.android.livesdk.dataChannel.LiveFragmentVisibility
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.WatchDurationChannel
import com.bytedance.android.livesdk.list.MultiPlusFeedRoomListProvider
import com.bytedance.android.livesdk.livesetting.feed.LivePreviewNonPlayEventLogSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicEnterRoomGuestConfigSetting
import com.bytedance.android.livesdk.livesetting.other.AppLogFlushOptSetting
import com.bytedance.android.livesdk.livesetting.performance.degrade.LiveWatchPreloadSettings
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveAvoidNotifySetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveAnchorAvatarPreloadSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveEnterRoomSuccessMsgOptExp
import com.bytedance.android.livesdk.livesetting.watchlive.LivePwrOptV3Setting
import com.bytedance.android.livesdk.rank.api.RankTypeV2
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdk.watch.IWatchLiveService
import com.bytedance.android.livesdkapi.avoidance.IBusinessAvoidanceService
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.share.ShareFromInfo
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostCommerce
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.deeplink.DeepLinkData
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatter
import com.bytedance.ies.sdk.widgets.scatter.LiveExitRoomRunnableScatterData
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import java.util.ArrayList
import java.util.HashMap

/**
 * Hosts live playback for one room and implements many callback interfaces. In the shown code,
 * room, roomFragment, orientation, isBackgroundPlay, hlsUrl and streamOptions are read by onCreate
 * but never assigned there. They hold whatever values were set on the instance before onCreate
 * ran.
 */
open class LivePlayFragment : BaseFragment(),
    FragmentHost3,
    DataChannelAware,
    LiveRoomCallbacks,
    RoomLifecycleListener,
    RoomEventListener,
    BattleStateListener,
    LiveRoomCallbacks2,
    LivePlayCallback,
    LiveRoomCallbacks3,
    AbilityHost2,
    ScopeProvider {
    companion object {
        // 用于门控调试日志
        @JvmField
        val FALSE_FLAG: Boolean = com.ss.android.ugc.aweme.lancet.experiment.UgAbTestLancet.getFalseFlag()

        /**
         * A static list shared by every instance, not per fragment; each onCreate clears it, so
         * entries from a previous room do not survive entering a new one.
         */
        @JvmField
        val pendingRoomIds: MutableList<Long> = ArrayList()
    }

    /**
     * Stays null until onCreate creates it. Most of onCreate dereferences it with !!, so no step
     * may use it before that creation.
     */
    @JvmField var dataChannel: DataChannel? = null

    // 核心标识符
    @JvmField var roomId: Long = 0L
    /**
     * Read by onCreate for the variant-card check, the LiveContextBuilder and PlayerController5,
     * but never assigned there. A null room leaves PlayerController5 without an id and the
     * variant-card branch skipped.
     */
    @JvmField var room: Room? = null
    @JvmField var userId: Long = 0L

    @JvmField var bgUrls: List<String>? = null
    @JvmField var coverUrls: List<String>? = null
    @JvmField var hlsUrl: String? = null
    @JvmField var streamOptions: String? = null
    @JvmField var openGiftPanel: Boolean = false
    @JvmField var sendSubscriptionCapsule: Boolean = false
    @JvmField var isLowLatency: Boolean = false
    @JvmField var hasVibrated: Boolean = false
    @JvmField var enterTag: String? = null
    @JvmField var pageSource: String? = null
    @JvmField var extraParams: Map<String, String>? = null
    @JvmField var destroyed: Boolean = false
    @JvmField var deepLinkData: DeepLinkData? = null
    @JvmField var enterLogHelper: EnterRoomHelper2? = null
    @JvmField var layoutView: View? = null
    @JvmField var enterSessionId: String? = null
    @JvmField var endTime: Long = 0L
    @JvmField var sourceType: String? = null
    @JvmField var eventParams: HashMap<String, String>? = null
    @JvmField var isFullscreen: Boolean = false
    @JvmField var createStartTime: Long = 0L
    @JvmField var apiTimeTracker: EnterTimeTracker? = null
    @JvmField var disposableHolder: PlayerController5? = null
    @JvmField var isOrientationLocked: Boolean = false
    @JvmField var streamId: String? = null
    @JvmField var enterRoomStats: EnterRoomStats? = null
    @JvmField var playHelper: LivePlayHelper? = null
    @JvmField var backgroundBlurHelper: BackgroundBlurHelper? = null
    @JvmField var backgroundWidget: BackgroundWidget? = null
    @JvmField var hasSharePullStream: Boolean = false
    @JvmField var playController: PlayController? = null
    @JvmField var roomEventListener: RoomEventListener? = null
    /**
     * Used as a position, not only as a flag: anchorsScene.getConfigAt(orientation) picks a
     * config, and DrawPreloadHelper.currentIndex becomes orientation - 1 (3 gives 2, 0 gives -1).
     * The raw value is also published under OrientationKey.
     */
    @JvmField var orientation: Int = 0
    @JvmField var enterRoomConfig: EnterRoomConfig? = null
    @JvmField var isBackgroundPlay: Boolean = false
    @JvmField var playSession: PlaySession? = null
    @JvmField var roomFragment: RoomFragmentRef? = null
    @JvmField var anchorGiftId: Long = 0L
    /**
     * Starts as an empty string. onCreate fills it from openUrlLink, or else from
     * liveReferralSchema when that has the required prefix, and falls back to "".
     */
    @JvmField var lastUrl: String? = ""
    /**
     * Moves from IDLE to INITIALIZED in onCreate only when roomId or userId is non-zero after the
     * config has been applied.
     */
    @JvmField var playState: LiveState3 = LiveState3.IDLE
    @JvmField var logPb: String? = null
    @JvmField var roomEntered: Boolean = false
    @JvmField var playStarted: Boolean = false
    @JvmField var roomTag: String? = null
    @JvmField var isStopped: Boolean = false
    @JvmField var isPaused: Boolean = false
    @JvmField var bitrateHelper: PadScreenInfo? = null

    /**
     * Built with this fragment at construction, so it exists before onCreate and can be handed to
     * the commerce content provider there.
     */
    @JvmField
    val liveSurfaceCallback: LiveSurfaceCallback = LiveSurfaceCallback(this)

    @JvmField var stateSynced: Boolean = false
    @JvmField var lastRoomId: Long? = null
    @JvmField var fansClubBadgeKey: String? = null
    @JvmField var commerceProvider: CommerceProvider? = null
    @JvmField var backgroundState: StartupFlow? = null

    /**
     * Declared nullable but always constructed here. onCreate configures it (portrait flag,
     * scatter enable) before putting it into the DataChannel under
     * LiveExitRoomRunnableScatterData.
     */
    @JvmField
    val exitRoomRunnable: LiveExitRoomRunnableScatter? = LiveExitRoomRunnableScatter()

    /**
     * Registered into the shared ConcurrentSetHolder.listeners when the enter-room-success
     * experiment is on. Its active flag reflects whether ConcurrentSetHolder.activeKeys was empty
     * at the moment this fragment was created.
     */
    @JvmField
    val roomCallback: InteractLayerKey = InteractLayerKey(null, null, null, null)

    /**
     * Volatile and put into the DataChannel under EventTrackerKey early in onCreate, even when it
     * is still null at that point.
     */
    @Volatile
    @JvmField
    var eventTracker: RoomLoader? = null

    @JvmField var enterReported: Boolean = false

    /**
     * Order matters throughout: enterRoomConfig must be non-null by the first !! dereference after
     * the fallback lookup. The DataChannel must exist before any put. super.onCreate runs only
     * after the channel and commerce provider are created.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        // On an offline host build this turns on the static OfflineDebugConfig switches. They
        // remain on for the process, not just for this fragment.
        val iHostMonitor = ServiceLocator7.get(IHostAppContext::class.java)
        if (iHostMonitor != null && iHostMonitor.isOffline()) {
            OfflineDebugConfig.debugPanelEnabled = true
            OfflineDebugConfig.debugLogEnabled = true
        }
        // 分身卡片房间：通知房间Fragment
        this.room?.takeIf { it.isVariantCard() }?.let { currentRoom ->
            enterRoomConfig?.takeIf { it.isVariantCard() }?.let {
                this.roomFragment?.let { fragment ->
                    (fragment as LiveRoomFragment).onVariantCardRoom(currentRoom.getId())
                }
            }
        }

        // The returned screen mode is not kept; only the later call inside the pad branch stores a
        // result.
        ServiceLocator7.get(IHostPad::class.java).getScreenMode(
            getContext()
        )
        // 恢复进入房间配置
        if (
            savedInstanceState != null &&
            this.enterRoomConfig == null &&
            savedInstanceState.getParcelable<EnterRoomConfig?>("enter_room_config") != null
        ) {
            this.enterRoomConfig =
                savedInstanceState.getParcelable<EnterRoomConfig?>("enter_room_config")
        }
        // Pad 端记录屏幕方向与尺寸
        if (ServiceLocator7.get(IHostPad::class.java).isPad() ||
            ServiceLocator7.get(IHostPad::class.java).isLargeScreen()
        ) {
            this.bitrateHelper = PadScreenInfo(this)
            // The activity is kept here because it is passed to getScreenMode below to fill
            // PadScreenInfo.screenMode.
            val fm = getActivity()
            if (ScreenUtils6.getScreenWidth(getActivity()) > ScreenUtils6.getScreenHeight(getActivity())) {
                ResourceUtils.orientation = 0
            } else {
                ResourceUtils.orientation = 1
            }
            getResources().getConfiguration()
            this.bitrateHelper!!.screenHeight = ScreenUtils6.getScreenHeight(getContext())
            this.bitrateHelper!!.screenWidth = ScreenUtils6.getScreenWidth(getContext())
            this.bitrateHelper!!.screenMode = ServiceLocator7.get(IHostPad::class.java).getScreenMode(fm)
        }

        // 房间容错处理：如果配置中roomId无效，从列表提供者获取
        this.enterRoomConfig?.let { config ->
            if (config.mRoomsData.roomId == 0L &&
                TextUtils.isEmpty(
                    config.mRoomsData.userId
                )
            ) {
                this.roomFragment?.let { fragment ->
                    (fragment as LiveRoomFragment).anchorsScene?.let { anchorScene ->
                        val roomConfig = anchorScene.getConfigAt(orientation)
                        if (roomConfig != null && roomConfig.mRoomsData.roomId != 0L) {
                            this.enterRoomConfig = roomConfig
                        }
                    }
                }
            }
        }
        // The first unconditional dereference of enterRoomConfig; if neither an injected config,
        // saved state nor the list fallback supplied one, onCreate fails here.
        val roomIdFromConfig = this.enterRoomConfig!!.mRoomsData.roomId
        // Only a positive roomId is adopted, and onRoomIdChanged runs after each adoption; a
        // config with roomId 0 leaves the field at its previous value.
        if (roomIdFromConfig > 0L) {
            this.roomId = roomIdFromConfig
            onRoomIdChanged()
        }
        // The trace uses roomId as it stands now, which is still 0 when the config carried no
        // positive id.
        EnterRoomTrace.mark(roomId, "live_play_fragment_create")

        this.eventParams = HashMap()
        // Wall-clock start of onCreate; the feed_enter_room event later reports the elapsed time
        // from this value.
        this.createStartTime = System.currentTimeMillis()

        // ViewModelProviders.of(this) ties the channel's backing store to this fragment's
        // ViewModelStore, so the channel follows the fragment's lifetime.
        this.dataChannel = DataChannelFactory.create(ViewModelProviders.of(this), this)
        this.dataChannel!!.put(EventTrackerKey::class.java, this.eventTracker)
        initDataChannel()
        this.dataChannel!!.set(LiveFragmentVisibility::class.java, this.isBackgroundPlay)
        this.dataChannel!!.put(FragmentKey::class.java, getChildFragmentManager())

        // True only when the room fragment's anchorsScene is a DrawRoomListProvider or
        // MultiPlusFeedRoomListProvider; a null fragment or null scene yields false.
        val isFromDrawList = this.roomFragment
            ?.let { (it as LiveRoomFragment).anchorsScene }
            ?.let { scene ->
                scene is DrawRoomListProvider || scene is MultiPlusFeedRoomListProvider
            } ?: false
        this.dataChannel!!.put(FromDrawListKey::class.java, isFromDrawList)
        this.dataChannel!!.put(OrientationKey::class.java, this.orientation)
        this.dataChannel!!.put(ChannelListenerKey::class.java, ChannelListener(this))
        // The portrait flag is true only when screenOrientation() returns exactly "portrait".
        // Scatter enable is set only when excludeCohost() is on, otherwise the runnable keeps its
        // default.
        exitRoomRunnable?.let { runnable ->
            runnable.setIsPortrait("portrait".equals(screenOrientation()))
            if (LivePwrOptV3Setting.excludeCohost()) {
                runnable.setScatterEnable(LivePwrOptV3Setting.enableBatchOpt())
            }
            if (LiveEnterRoomSuccessMsgOptExp.enableCoreMsgSentSkipUnloadScatter()) {
                // Activation is decided once here: any key already in activeKeys makes the
                // callback active, an empty set makes it inactive.
                ConcurrentSetHolder.listeners.add(roomCallback)
                if (!ConcurrentSetHolder.activeKeys.isEmpty()) {
                    roomCallback.setActive(true)
                } else {
                    roomCallback.setActive(false)
                }
            }
        }
        this.dataChannel!!.put(LiveExitRoomRunnableScatterData::class.java, this.exitRoomRunnable)
        // Worked value: orientation 2 sets the global preload index to 1; this overwrites any
        // index left by another fragment.
        DrawPreloadHelper.getInstance().currentIndex = this.orientation - 1
        // PendingRoomKey is only ever written as true here; without a pending room the key is left
        // unset rather than set to false.
        if (roomContext().getPendingRoom() != null) {
            this.dataChannel?.put<Boolean?>(
                PendingRoomKey::class.java, true
            )
        }
        // Publishes on the process-wide DataChannelGlobal, not on this fragment's channel, so
        // other listeners see it too.
        if (GlobalInflowSetting.config.enable) {
            DataChannelGlobal.instance.publish(GlobalInflowMessage::class.java, true)
        }

        // 初始化电商
        this.commerceProvider =
            ServiceLocator7.get(IHostCommerce::class.java).createContentProvider(this, liveSurfaceCallback)
        super.onCreate(savedInstanceState)

        this.commerceProvider?.let { provider ->
            this.dataChannel?.let { channel ->
                try {
                    channel.put(CommerceProviderKey::class.java, provider)
                } catch (e: Exception) {
                    Logger5.error(e, "ecSeaContentDiProvider create failed")
                }
            }
        }

        // 日志：onCreate生命周期
        LiveLog.info("LivePlayFragment", "onCreate ->" + describe())
        // Avoid-notify registration depends on LiveAvoidNotifySetting; the avoidance service is
        // bound to the channel in every case.
        if (LiveAvoidNotifySetting.enable()) {
            (ServiceLocator7.get(IBusinessAvoidConflictNotifyService::class.java)).registerAvoidNotify(
                this,
                this.dataChannel
            )
        }
        (ServiceLocator7.get(IBusinessAvoidanceService::class.java)).bindDataChannel(
            this.dataChannel
        )

        // 再次检查配置
        if (savedInstanceState != null && this.enterRoomConfig == null &&
            savedInstanceState.getParcelable<EnterRoomConfig?>("enter_room_config") != null
        ) {
            this.enterRoomConfig =
                savedInstanceState.getParcelable<EnterRoomConfig?>("enter_room_config")
        }

        // A positive fromPortalId only produces a log line; zero or negative values are ignored.
        val portalId = this.enterRoomConfig!!.mLogData.fromPortalId
        if (portalId > 0L) {
            LogManager2.getInstance()
            BaseLogger.info("ttlive_portal", "entering target room, portalId=" + portalId)
        }

        // The three ad values go into this fragment's channel. The created ad context is stored in
        // the static AdLogUtils.adContexts under the config's roomId, which is 0 when the config
        // had none.
        val adChannel = this.dataChannel
        val adConfig = this.enterRoomConfig!!
        if (adChannel != null) {
            adChannel.put(AdEnterRoomConfigKey::class.java, adConfig.mRoomsData.adLiveEnterRoomConfig)
            adChannel.put(EnterFromAdKey::class.java, adConfig.mRoomsData.enterFromAd)
            adChannel.put(WandKey::class.java, adConfig.mRoomsData.isWand)
            AdLogUtils.createAdContext(null, adChannel, null).also {
                AdLogUtils.adContexts.put(adConfig.mRoomsData.roomId, it)
            }
        }

        val roomIdFromEnter = this.enterRoomConfig!!.mRoomsData.roomId
        if (roomIdFromEnter > 0L) {
            this.roomId = roomIdFromEnter
            onRoomIdChanged()
        }

        // The userId string is trimmed of every char up to a space, spaces and control chars
        // included, then parsed. For example " 123 " becomes 123. A NumberFormatException is
        // logged and userId keeps its previous value.
        if (!StringUtils5.isEmpty(this.enterRoomConfig!!.mRoomsData.userId)) {
            try {
                this.userId =
                    CastLongProtector.parseLong(this.enterRoomConfig!!.mRoomsData.userId.trim { it <= ' ' })
            } catch (e: NumberFormatException) {
                Logger13.error(e.message)
            }
        }

        // Everything up to the ShareFromInfoLog put runs only when the current session already has
        // an enter config. The block reads from two sources: this fragment's enterRoomConfig and
        // the session's config.
        val sessionCenter = EventCenter4.instance
        val currentEnterConfig = sessionCenter.currentSession().mEnterRoomConfig
        if (currentEnterConfig != null) {
            this.dataChannel?.let { channel ->
                SlideLogKeyHolder()
                channel.put(
                    SlideLogKey::class.java,
                    SlideLogMap(enterRoomConfig!!.mLogData.singleRoomLogMapWithSlide)
                )
            }

            // Builds the logging context from this fragment's ids and the config's log data. The
            // V2 slide log map is copied and then cleared on the config, so it can be consumed
            // once; a second reader of the same config sees it empty.
            val liveBuilder = LiveContextBuilder().apply {
                room = this@LivePlayFragment.room
                roomId = this@LivePlayFragment.roomId
                userId = this@LivePlayFragment.userId
                eventPage = "live_detail"
                relationshipTag = enterRoomConfig!!.mRoomsData.relationshipTag
                innerDrawSortStatsTag = enterRoomConfig!!.mLogData.innerDrawSortStatsTag
                singleRoomLogMap = enterRoomConfig!!.mLogData.singleRoomLogMap
                enterRoomConfig!!.mLogData.singleRoomLogMapV2?.let { logMap ->
                    singleRoomLogMapV2 = HashMap(logMap)
                    logMap.clear()
                }
                enterExtras = EnterLogExtras.fromConfig(this@LivePlayFragment.enterRoomConfig)
            }

            // Only a non-null tag is published globally; a null tag leaves the previous global
            // value in place.
            val innerDrawSortStatsTag = this.enterRoomConfig!!.mLogData.innerDrawSortStatsTag
            if (innerDrawSortStatsTag != null) {
                DataChannelGlobal.instance.update(InnerDrawSortTagKey::class.java, innerDrawSortStatsTag)
            }

            // If no enter-info object is published yet, the config is handed to roomContext() and
            // the lookup is retried once. If it is still null, the whole enrichment block below is
            // skipped and the built context gets a null enterInfo.
            var searchResultIdObj: ExchangeSource? =
                DataChannelGlobal.instance.get(RoomEnterInfoKey::class.java) as ExchangeSource?
            if (searchResultIdObj == null && this.enterRoomConfig != null) {
                roomContext().setEnterRoomConfig(this.enterRoomConfig!!)
                searchResultIdObj = DataChannelGlobal.instance.get(RoomEnterInfoKey::class.java) as ExchangeSource?
            }
            searchResultIdObj?.let { enterSearch ->
                val tempElements: MutableMap<String, String> = enterSearch.commonParams ?: HashMap()
                try {
                    currentEnterConfig.mLogData?.run {
                        if (2 == this.search_result_type) {
                            this.search_result_id_v2?.also {
                                tempElements["search_result_id"] = it
                            }
                        } else {
                            this.search_result_id?.also {
                                tempElements["search_result_id"] = it
                            }
                        }
                    }
                } catch (throwable: Throwable) {
                    LiveLog.error("checkSearchCommonLog", throwable.message)
                }
                enterSearch.commonParams = tempElements

                // 优先使用 mgRealtimeGuestCnt，否则回退到 guestUser
                if (enterRoomConfig!!.mRoomsData.guestUser != null) {
                    val guestEnterCnt = enterRoomConfig!!.mRoomsData.mgRealtimeGuestCnt
                    if (guestEnterCnt != null && LinkMicEnterRoomGuestConfigSetting.enable()) {
                        enterSearch.guestCount = guestEnterCnt
                        enterSearch.guestEnterFlag = if (guestEnterCnt != 0) "1" else "0"
                    } else {
                        val guestUser = enterRoomConfig!!.mRoomsData.guestUser
                        enterSearch.guestCount = guestUser.guestCnt
                        enterSearch.guestEnterFlag = if (guestUser.isGuestEnter != 0) "1" else "0"
                    }
                }

                // Writes a tag only when enterMethod is non-null. Inside a room info list, a
                // recognized rank type's name is used, or else the raw enterMethod. Outside it,
                // the fixed tag "live_merge_content" is used. A null isInRoomInfoList counts as
                // false.
                if (enterRoomConfig!!.mRoomsData.enterMethod != null) {
                    if (true == enterRoomConfig!!.mLogData.isInRoomInfoList) {
                        val rank = RankTypeMapper.fromEnterMethod(enterRoomConfig!!.mRoomsData.enterMethod)
                        if (rank != RankTypeV2.NONE) {
                            enterSearch.enterMethodTag = rank.rankName
                        } else {
                            enterSearch.enterMethodTag =
                                enterRoomConfig!!.mRoomsData.enterMethod
                        }
                    } else {
                        enterSearch.enterMethodTag = "live_merge_content"
                    }
                }

                // Labels fill gaps only: a positive config value is copied when the existing one
                // is null or not positive. With config 5 and existing 0 the result is 5; with
                // existing 7 it stays 7.
                if (enterRoomConfig!!.mRoomsData.secondLabelId > 0L &&
                    (enterSearch.secondLabelId == null || enterSearch.secondLabelId!! <= 0L)
                ) {
                    enterSearch.secondLabelId = enterRoomConfig!!.mRoomsData.secondLabelId
                }

                if (enterRoomConfig!!.mRoomsData.firstLabelId > 0L &&
                    (enterSearch.firstLabelId == null || enterSearch.firstLabelId!! <= 0L)
                ) {
                    enterSearch.firstLabelId = enterRoomConfig!!.mRoomsData.firstLabelId
                }

                // The AI summary label is copied only when none is set yet, so a value already
                // present is never overwritten.
                enterRoomConfig!!.mRoomsData.aiSummarySecondLabel?.let { secondLabel ->
                    if (enterSearch.aiSummarySecondLabel == null) {
                        enterSearch.aiSummarySecondLabel = secondLabel
                    }
                }

                // A negative value counts as unset. The config's non-negative value is copied only
                // while the enter-info object still holds a negative one.
                if (enterRoomConfig!!.mRoomsData.autoAcceptInitiateType >= 0 &&
                    enterSearch.autoAcceptInitiateType < 0
                ) {
                    enterSearch.autoAcceptInitiateType = enterRoomConfig!!.mRoomsData.autoAcceptInitiateType
                }
            }
            liveBuilder.enterInfo = searchResultIdObj
            liveBuilder.trackInfo = DataChannelGlobal.instance.get(EnterTrackKey::class.java) as EnterTrackInfo?
            liveBuilder.followStatus = currentEnterConfig.mRoomsData.followStatus
            liveBuilder.isFresh = currentEnterConfig.mRoomsData.isFresh

            val liveContext = liveBuilder.build()
            // Only exactly 1L switches the board flag on; any other value leaves whatever the
            // builder produced.
            if (1L == enterRoomConfig!!.mLogData.aiSummaryBoardShow) {
                liveContext.aiSummaryBoardShow = true
            }

            this.dataChannel!!.put(LiveContextLog::class.java, liveContext)
            this.dataChannel!!.put(
                ShareFromInfoLog::class.java,
                ShareFromInfo(
                    currentEnterConfig.mRoomsData.shareFromUserId,
                    currentEnterConfig.mRoomsData.shareLiveTraceId
                )
            )
        }

        // Backfills the config itself, which may be shared with other holders: non-positive
        // enterRoomId and enterUserId are replaced with the ids resolved above.
        if (this.enterRoomConfig!!.mRoomsData.enterRoomId <= 0L) {
            this.enterRoomConfig!!.mRoomsData.enterRoomId = this.roomId
        }
        if (this.enterRoomConfig!!.mRoomsData.enterUserId <= 0L) {
            this.enterRoomConfig!!.mRoomsData.enterUserId = this.userId
        }

        // Background URL lists are taken by reference from the config, not copied.
        this.bgUrls = this.enterRoomConfig!!.mRoomsData.bgUrls
        this.coverUrls = this.enterRoomConfig!!.mRoomsData.gaussianBgUrls
        val tag = "initialBg from enterConfig: roomId=" +
            this.roomId +
            ", enterMethod=" +
            this.enterRoomConfig!!.mRoomsData.enterMethod +
            ", enterFromMerge=" +
            this.enterRoomConfig!!.mRoomsData.enterFromMerge +
            ", gaussianBgUrls=" +
            (
                if (this.coverUrls != null) {
                    "size=" + this.coverUrls!!.size
                } else {
                    "null"
                }
                ) +
            ", bgUrls=" +
            (
                if (this.bgUrls != null) {
                    "size=" + this.bgUrls!!.size
                } else {
                    "null"
                }
                )

        applyEnterRoomConfig(this.enterRoomConfig!!)
        // With both ids still 0 the state is not advanced and stays at its previous value.
        if (this.roomId != 0L || this.userId != 0L) {
            this.playState = LiveState3.INITIALIZED
        }
        this.isOrientationLocked = false
        this.roomEntered = false
        this.playStarted = false
        this.isFullscreen = false
        // These values are captured before the EnterRoomHelper2 construction below, which consumes
        // them.
        this.enterSessionId = this.enterRoomConfig!!.mLogData.requestId
        this.endTime = this.enterRoomConfig!!.mLogData.userFrom
        this.sourceType = this.enterRoomConfig!!.mRoomsData.sourceType
        val sceneId = this.enterRoomConfig!!.mRoomsData.sceneId
        val enterFromMerge = this.enterRoomConfig!!.mRoomsData.enterFromMerge
        val enterMethod = this.enterRoomConfig!!.mRoomsData.enterMethod
        // Only background play writes the process-wide EnterFromHolder, so a foreground create
        // leaves the previous enter-from values there.
        if (this.isBackgroundPlay) {
            EnterFromHolder.update(enterMethod, enterFromMerge)
            EnterFromHolder.gameLiveExtra = this.enterRoomConfig!!.mRoomsData.gameLiveExtra
        }
        val roomLabels = this.enterRoomConfig!!.mRoomsData.roomLabels
        val enterLiveSource = this.enterRoomConfig!!.mRoomsData.enterLiveSource
        val enterFromMergeRecommend = this.enterRoomConfig!!.mRoomsData.enterFromMergeRecommend
        // From here on, flags meant to act once are copied into fields and then reset on the
        // config: panel flags become false, anchorGiftId 0, popType "", and enterTag and
        // firstRoomParamsMap become null. A second create from the same config therefore sees none
        // of them.
        this.openGiftPanel = this.enterRoomConfig!!.mRoomsData.openGiftPanel
        this.enterRoomConfig!!.mRoomsData.openGiftPanel = false
        this.destroyed = this.enterRoomConfig!!.mRoomsData.openPropPanel
        this.isLowLatency = this.enterRoomConfig!!.mRoomsData.openSubscribePanel
        this.enterRoomConfig!!.mRoomsData.openSubscribePanel = false
        this.hasVibrated = this.enterRoomConfig!!.mRoomsData.openPaidEventPanel
        this.enterRoomConfig!!.mRoomsData.openPaidEventPanel = false
        this.deepLinkData = this.enterRoomConfig!!.mRoomsData.deepLinkData
        this.enterRoomConfig!!.mRoomsData.openPropPanel = false
        this.anchorGiftId = this.enterRoomConfig!!.mRoomsData.anchorGiftId
        this.enterRoomConfig!!.mRoomsData.anchorGiftId = 0L
        // An empty openUrlLink falls back to liveReferralSchema, kept only with the prefix checked
        // below. An https link becomes "" and sets shouldConsumeLiveReferralInNextRoom to false. A
        // matching schema is kept and sets it true.
        this.lastUrl = this.enterRoomConfig!!.mRoomsData.openUrlLink
        if (TextUtils.isEmpty(this.lastUrl)) {
            this.enterRoomConfig!!.mRoomsData.liveReferralSchema?.let { schema ->
                this.lastUrl =
                    if (TextUtils.isEmpty(schema) || !schema.startsWith("aweme://")) "" else schema
                if (!TextUtils.isEmpty(lastUrl)) {
                    this.enterRoomConfig!!.mRoomsData.liveReferralSchema = this.lastUrl
                }
                this.enterRoomConfig!!.mRoomsData.shouldConsumeLiveReferralInNextRoom =
                    !TextUtils.isEmpty(this.lastUrl)
            }
        }
        // Cleared on every create, whether or not the link was used.
        this.enterRoomConfig!!.mRoomsData.openUrlLink = ""
        this.enterTag = this.enterRoomConfig!!.mRoomsData.enterTag
        this.enterRoomConfig!!.mRoomsData.enterTag = null
        this.sendSubscriptionCapsule = enterRoomConfig!!.mRoomsData.sendSubscriptionCapsule
        this.enterRoomConfig!!.mRoomsData.sendSubscriptionCapsule = false
        this.pageSource = this.enterRoomConfig!!.mLogData.popType
        this.enterRoomConfig!!.mLogData.popType = ""
        this.extraParams = this.enterRoomConfig!!.mRoomsData.firstRoomParamsMap
        this.enterRoomConfig!!.mRoomsData.firstRoomParamsMap = null
        // An existing logPb is kept; the config's value is used only when the field is still null
        // and the config's string is non-empty.
        if (this.logPb == null && !StringUtils5.isEmpty(this.enterRoomConfig!!.mLogData.logPb)) {
            this.logPb = this.enterRoomConfig!!.mLogData.logPb
        }
        if (this.endTime == 0L && this.enterRoomConfig!!.mLogData.userFrom != 0L) {
            this.endTime = this.enterRoomConfig!!.mLogData.userFrom
        }

        // Built after every value it takes has been settled above. Its room, user, source and
        // scene fields are then set from the same resolved values.
        this.enterLogHelper = EnterRoomHelper2(
            getContext(),
            this.enterSessionId,
            this.logPb,
            this.endTime,
            roomLabels,
            enterLiveSource,
            this.enterRoomConfig,
            enterFromMerge,
            enterMethod
        )
        this.enterLogHelper!!.roomId = this.roomId
        this.enterLogHelper!!.userId = this.userId
        this.enterLogHelper!!.sourceType = this.sourceType
        this.enterLogHelper!!.sceneId = sceneId
        this.enterLogHelper!!.enterFromMergeRecommend = enterFromMergeRecommend
        this.enterLogHelper!!.sessionInfo = sessionCenter.sessionInfo

        // The coin incentive flag is only set true for entries from the coin bottom click;
        // otherwise it is left unset.
        this.dataChannel!!.set(WatchDurationChannel::class.java, WatchDurationProvider(this))
        if (this.enterRoomConfig!!.mRoomsData.isFromCoinBottomClick) {
            this.dataChannel!!.set(CoinIncentiveDetailPage::class.java, true)
        }

        this.apiTimeTracker = EnterTimeTracker()
        // The controller takes the room as it stands, possibly null. Its session key is
        // "<roomId>_<linkId>", and buildString writes nulls as text, so room 42 with no link id
        // gives "42_null".
        this.disposableHolder = PlayerController5(this.room)
        val playChannel = this.dataChannel
        this.disposableHolder!!.dataChannel = playChannel
        val linkSession = sessionCenter.currentSession()
        val linkId = linkSession?.getLinkId()
        this.disposableHolder!!.sessionKey = buildString {
            append(this@LivePlayFragment.disposableHolder!!.room?.getId())
            append('_')
            append(linkId)
        }
        // Five player events are observed against the channel's own lifecycleOwner. Each observer
        // wraps the same controller, so buffering, first frame and resolution changes all reach
        // it.
        playChannel?.let { channel ->
            val controller = this.disposableHolder!!
            channel.observe(channel.lifecycleOwner, BufferingEvent::class.java, BufferingObserver(controller))
            channel.observe(channel.lifecycleOwner, FirstFrameChannelEvent::class.java, FirstFrameObserver(controller))
            channel.observe(
                channel.lifecycleOwner,
                GameLiveAbrNewResolution::class.java,
                AbrResolutionObserver(controller)
            )
            channel.observe(
                channel.lifecycleOwner,
                AudienceLastSelectDefinitionInfo::class.java,
                LastDefinitionObserver(controller)
            )
            channel.observe(
                channel.lifecycleOwner,
                AudienceResolutionDegrade::class.java,
                ResolutionDegradeObserver(controller)
            )
        }

        // The debug line is gated by the companion flag read once at class load.
        if (FALSE_FLAG == true) {
            LiveLog.debug(
                "LivePlayFragment",
                "onCreate -> roomId=" + this.roomId + ", userId=" + this.userId
            )
        }
        // Reports the time spent in onCreate so far: a start at 1000 ms and now at 1250 ms puts
        // "250" under "time".
        if (!LiveWatchPreloadSettings.disableUnusedLog()) {
            this.eventParams!!["time"] = (System.currentTimeMillis() - this.createStartTime).toString()
            this.eventParams!!["location"] = "finish live play oncreate"
            val event = EventFactory.create("feed_enter_room")
            event.putParams(this.eventParams)
            event.send()
        }
        // Only when the session config says fromNewStyle are the four style keys written. An
        // official room read from RoomChannel forces NewStyleKey to false. A room not yet in the
        // channel leaves it true.
        this.dataChannel?.apply {
            sessionCenter.currentSession()?.mEnterRoomConfig?.let { config ->
                val fromNewStyle = config.mRoomsData.fromNewStyle
                val enterSource = config.mRoomsData.enterFromLiveSource
                if (fromNewStyle) {
                    val currentRoom = get(RoomChannel::class.java) as Room?
                    val newStyleFlag =
                        if (currentRoom != null && currentRoom.isOfficial()) false else fromNewStyle
                    put(NewStyleKey::class.java, newStyleFlag)
                    put(EnterFromLiveSourceKey::class.java, enterSource)
                    put(FeedUrlKey::class.java, config.mRoomsData.feedUrl)
                    put(DrawerStyleKey::class.java, config.mRoomsData.fromDrawerStyle)
                }
            }
        }
        this.backgroundBlurHelper = roomContext().getBlurHelper()
        this.backgroundWidget = roomContext().getBackgroundWidget()
        // A non-null warm-up player tag replaces streamId; otherwise the existing value is kept.
        this.streamId = if (this.enterRoomConfig!!.mRoomsData.warmUpPlayerTag != null) {
            this.enterRoomConfig!!.mRoomsData.warmUpPlayerTag
        } else {
            this.streamId
        }
        this.hasSharePullStream = !TextUtils.isEmpty(
            this.enterRoomConfig!!.mStreamData.sharePullStreamData
        )
        // The config's stream type is mapped through LiveMode.valueOf and stored on the
        // controller.
        this.enterRoomConfig!!.mStreamData?.let { streamData ->
            val liveMode = LiveMode.valueOf(streamData.streamType)
            disposableHolder?.liveMode = liveMode
        }
        // 记录live页创建时间
        slotParams().put(
            "param_live_create_time",
            "" + System.currentTimeMillis()
        )
        slotParams().put(
            "param_live_slot_start_time_long",
            "" + SystemClock.uptimeMillis()
        )
        WidgetBackgroundController.getInstance().register(this, 2)
        // Per-entry statistics start with the roomId resolved above.
        this.enterRoomStats = EnterRoomStats().also {
            it.roomId = this.roomId
        }
        this.backgroundState = StartupFlow(this, dataChannel)
        // Both static caches are emptied on each create, dropping anything left by the previously
        // entered room.
        pendingRoomIds.clear()
        EnterRoomCache.entries.clear()

        // Reports stream info only when hlsUrl is non-empty; onCreate never sets hlsUrl itself.
        if (!TextUtils.isEmpty(this.hlsUrl)) {
            val addParams = HashMap<String, String?>()
            addParams["enter_from_merge"] = this.enterRoomConfig!!.mRoomsData.enterFromMerge
            addParams["enter_method"] = this.enterRoomConfig!!.mRoomsData.enterMethod
            addParams["action_type"] = "draw"
            addParams["stream_info"] = this.hlsUrl
            addParams["options"] = this.streamOptions
            ServiceLocator7.get(IWatchLiveService::class.java).reportEvent(addParams)
        }
        // Detection runs only on offline or in-house hosts. When the cached user matches the
        // current one, a cached true starts detection and a cached false skips it. Without a
        // match, the anchor view is recorded and both detection and the permission helper are
        // started.
        if (
            ServiceLocator7.get(IHostAppContext::class.java).isOffline() ||
            ServiceLocator7.get(IHostAppContext::class.java).isLiveInhouse()
        ) {
            val userId = UserService.getInstance().user().getCurrentUserId()
            // The cached user id is converted to long before comparing; a different user makes the
            // cache count as absent.
            val DetectedInCache = if (userId == DetectCache.userId.toLong()) {
                DetectCache.detected
            } else {
                null
            }

            if (DetectedInCache != null) {
                if (true == DetectedInCache) {
                    startAnchorDetect()
                }
            } else {
                DetectState.anchorView = this.layoutView
                startAnchorDetect()
                DetectPermissionHelper.startDetect(mainHandler as BPEAHandler)
            }

            val userId2 = UserService.getInstance().user().getCurrentUserId()
            // Permission is re-fetched when the user changed or no permission is known.
            // DetectState.userId is updated right after subscribing, before the response arrives,
            // so a repeat create for the same user does not send a second request.
            if (userId2 != DetectState.userId || DetectState.permission == null) {
                ServiceLocator9.getInstance()
                (ServiceLocator9.create(
                    RoomRetrofitApi::class.java,
                ) as RoomRetrofitApi).checkDetectPermission(userId2)
                    .compose(ResponseMapper())
                    .subscribe(DetectResultConsumer(mainHandler), DetectErrorConsumer(mainHandler))
                DetectState.userId = userId2
            }
            // Runs on every offline or in-house entry, whatever the cache held.
            DetectReporter.onEnterRoom(roomId)
        }
        // This observer is bound to the fragment itself, unlike the player observers above, which
        // use the channel's lifecycleOwner.
        dataChannel!!.observe(this, AllLinkMicWindowRenderedEvent::class.java, LinkMicRenderedObserver(this))
        // Only click entries with preview logging enabled update the preview session. A missing
        // previewId or session leaves all the fields unchanged.
        if (!LivePreviewNonPlayEventLogSetting.isDisable() &&
            TextUtils.equals(enterRoomConfig!!.mRoomsData.actionType, "click")
        ) {
            val previewId = enterRoomConfig!!.mLogData.previewCtrSessionId
            val previewDuration = enterRoomConfig!!.mLogData.previewWatchDuration
            if (previewId != null) {
                val sessions = PreviewCtrLogger.sessions
                sessions[previewId]?.clickState = 1
                sessions[previewId]?.watchDuration = previewDuration
                sessions[previewId]?.entered = true
            }
        }

        // Both flush triggers run on every create, with no condition of their own here.
        AppLogFlushOptSetting.watchRoomFlush()
        AppLogFlushOptSetting.gapTimeFlush()
        // The flag is put as false unconditionally at the end of setup.
        dataChannel?.put(ChannelKeyBoolean::class.java, false)
        Logger13.info(
            "GiftCustomerCamera",
            "" + this.dataChannel + " create camera on " + CameraThreadHolder.cameraThread().getName()
        )
        // The anchor avatar is preloaded only when the setting asks for it at create time and the
        // room fragment has an anchorsScene.
        if (LiveAnchorAvatarPreloadSetting.preloadWhenCreate() &&
            (this.roomFragment as LiveRoomFragment).anchorsScene != null
        ) {
            preloadAnchorAvatar()
        }
    }

}
