/*
 * Holds the state for one live room page and prepares, refreshes and tears it down. The room, data
 * channel, enter-room config and widget references live in mutable fields that the methods share.
 * prepareEnterRoom copies request ids, orientation and commerce flags from enterRoomConfig into
 * the room and the data channel, and clears the one-shot config values. It then stops early, hands
 * off to an asynchronous layout inflate, or carries on to applyOrientation. retryRoomEnter runs
 * that path again, while hideInteractionFragment, cancel, resetEndCard and releaseRoomState each
 * tear down one part of the page. prepareEnterRoom and hideInteractionFragment use dataChannel
 * with !!, so it must be set before either runs.
 */
package com.bytedance.android.livesdk.chatroom.ui

import app.ui.ViewUtils
import app.ui.LayoutInflateItem
import app.ui.LayoutInflateHelper
import app.ui.DecoderHelper
import app.ui.LayoutLoadCallback
import app.ui.StringBuilderUtils
import app.ui.ListUtils
import app.ui.Logger5
import app.ui.BattleStateListener
import app.ui.AbilityHost2
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.ResourceUtils
import app.ui.ScopeChecker
import app.ui.AbilityBinder
import app.ui.ViewVisibility
import app.ui.Logger13
import app.ui.AppContext
import app.ui.EmptyExtras
import app.ui.MonitorService
import app.ui.ViewUtils4
import app.ui.LayoutInflateListener
import app.ui.ScrollCardContainer
import app.ui.CardType
import app.ui.ImageLoader3
import app.ui.DragLayoutFinder
import app.ui.AudioController
import app.ui.BattleData
import app.ui.LivePlayCallback
import app.ui.LiveRoomState
import app.ui.RoomSwitcher
import app.ui.RoomLifecycleListener
import app.ui.RoomEventListener
import app.ui.FragmentHost3
import app.ui.DataChannelAware
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.TabCallback
import app.ui.CommerceProvider
import app.ui.EnterRoomHelper2
import app.ui.ExitReason
import app.ui.VisibilityEvent3
import app.ui.LiveStartFlagKey
import app.ui.RoomExtrasHelper
import app.ui.EnterRoomSessionKey
import app.ui.ExtraSchemaKey
import app.ui.PreviewEntranceKey
import app.ui.EcPreviewKey
import app.ui.AutoOpenProductBagKey
import app.ui.ProductBagPageParamsKey
import app.ui.AutoOpenBagTrackKey
import app.ui.EcCommonExtraKey
import app.ui.OptAutoRouteKey
import app.ui.ExtraDataHelper
import app.ui.TtlsAutoOpenBagKey
import app.ui.TtlsAnchorProductIdKey
import app.ui.InteractionFragmentCallback
import app.ui.MediaControl
import app.ui.TaskRegistry
import app.ui.LinkServiceKey
import app.ui.TotalDefaultTypeToken
import app.ui.UserInfoWidgetVisibleListener
import app.ui.PreloadWidgetFactory
import app.ui.PauseWidgetListener
import app.ui.InputHelper
import app.ui.WidgetHolder2
import app.ui.WidgetTracker
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.programmedlive.IProgrammedLiveService
import com.bytedance.android.live.room.VideoOrientationChangeChannel
import com.bytedance.android.live.scope.LiveFragmentScope
import com.bytedance.android.live.userinfowidget.IUserInfoWidgetService
import com.bytedance.android.livesdk.LiveRoomFragment
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.comp.api.game.linkmic.IGameLinkMicService
import com.bytedance.android.livesdk.comp.api.logger.service.ILoggerService
import com.bytedance.android.livesdk.dataChannel.HideInteractionEvent
import com.bytedance.android.livesdk.dataChannel.LiveEndDismissDialogEvent
import com.bytedance.android.livesdk.dataChannel.PIPStatusData
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserInfoWidgetVisible
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livefinishcard.LiveEndPageOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkGuestConnectionOverLeaveRoomCacheDataSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveFollowToRecommendWidgetOptExp
import com.bytedance.android.livesdk.livesetting.performance.LiveInteractLayerCheckReportSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveInteractViewAsyncOpt
import com.bytedance.android.livesdk.livesetting.performance.LivePreloadRoomImageSetting
import com.bytedance.android.livesdk.livesetting.watchlive.RecommendEndAtFollowingSetting
import com.bytedance.android.livesdk.livesetting.widget.LivePreloadNextRoomWidgetsSetting
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdk.widget.RecommendSwipeNewWidget
import com.bytedance.android.livesdk.widget.RecommendSwipeOptWidget
import com.bytedance.android.livesdk.widget.preload.LivePreloadUserInfoWidget
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.android.livesdkapi.host.user.IHostPad
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.widgetloadpriority.PreLoadInteractionLayer
import com.ss.android.ugc.aweme.ecommercelive.common.biz.sea.ability.ISeaLiveContextAbility
import java.util.concurrent.CopyOnWriteArrayList
import online.lihon.tiktok.R
import org.json.JSONObject

open class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware, LiveRoomCallbacks,
    RoomLifecycleListener, RoomEventListener, BattleStateListener, LiveRoomCallbacks2,
    LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    /**
     * Cleared at the end of hideInteractionFragment when present.
     */
    var preLoadInteractionLayer: PreLoadInteractionLayer? = null
    /**
     * Set only by bindAbility, and only when the bound class is exactly ISeaLiveContextAbility.
     */
    var seaLiveContext: ISeaLiveContextAbility? = null
    var dataChannel: DataChannel? = null
    @JvmField
    var room: Room? = null
    /**
     * Worked out in prepareEnterRoom from the player, inputHelper and the game-live check, then
     * published together with rotation.
     */
    var isVideoLandscape = false
    var rotation = 0

    @JvmField
    var enterRoomSession: EnterRoomHelper2? = null
    var player: AudioController? = null
    var liveRoomState: LiveRoomState? = null
    var interactionFragment: AbsAudienceInteractionFragment? = null
    var enterSessionId: String? = null
    /**
     * Passed to room.setUserFrom in prepareEnterRoom.
     */
    var endTime: Long = 0
    var recommendSwipeOptWidget: RecommendSwipeOptWidget? = null
    var recommendSwipeEndCardWidget: LiveEndCardWidget? = null
    var recommendSwipeNewWidget: RecommendSwipeNewWidget? = null
    var rootView: View? = null
    var preloadUserInfoWidget: LivePreloadUserInfoWidget? = null
    var widgetHolder: WidgetHolder2? = null
    var hasResumed = false
    var widgetTracker: WidgetTracker? = null
    var inputHelper: InputHelper? = null
    /**
     * In the shown code this value is only written into the preloadNextAnchorInfo debug log as the
     * vp position.
     */
    var orientation = 0
    var enterRoomConfig: EnterRoomConfig? = null
    var liveRoomChoose: RoomSwitcher? = null

    // 1 means portrait
    var screenOrientation = 1
    var logPb: String? = null
    var started = false
    var stopped = false
    var ttlsSrActionId: String? = null
    var ttlsCommerceReportInfo: String? = null
    val pendingTags: MutableList<String> = ArrayList()
    var enterRoomStartTime2: Long = 0
    /**
     * resetEndCard treats 1 as a shown end card that must be dismissed, and it always sets the
     * value back to -1.
     */
    var endCardState = -1
    /**
     * Emptied by cancel.
     */
    val pendingBattleData: MutableList<BattleData> = ArrayList()
    var taskStarted = false
    var exitReason: ExitReason? = null
    var extraData: HashMap<String, Any?>? = null
    var decoderHelper: DecoderHelper? = null
    var pauseWidgetListener: PauseWidgetListener? = null
    /**
     * Set to false by cancel and read by isTaskRunning.
     */
    var taskRunning = false
    var preloaded = false
    var enterTimestamp: Long? = null
    var commerceProvider: CommerceProvider? = null
    /**
     * One-shot gate for updateOwnerAvatar: a load happens only while this is true, and the load
     * sets it back to false.
     */
    var avatarLoadPending = false
    /**
     * retryRoomEnter posts this callback with a delay after storing the room in it.
     */
    val tabCallback = TabCallback(this)

    /**
     * Records the sea live context when the class matches, and always forwards to AbilityBinder so
     * that every other ability is still bound.
     */
    final override fun bindAbility(obj: Any?, cls: Class<*>?) {
        if (cls == ISeaLiveContextAbility::class.java) seaLiveContext = obj as ISeaLiveContextAbility?
        AbilityBinder.bind(this, obj, cls)
    }

    /**
     * Moves the entry data into the room and the data channel, then makes sure the interaction
     * layer exists. liveRoom must be non-null because it is dereferenced with !!. enterRoomConfig
     * must also be set.
     */
    fun prepareEnterRoom(
        autoPlay: Boolean,
        liveRoom: Room?
    ) {
        // The room callback is optional and is told first, before any channel writes.
        if (getRoomCallback() != null) {
            getRoomCallback()!!.prepareEnter()
        }
        // In picture-in-picture the view with id j03 is hidden. The async path below uses that
        // same view as the parent for the inflated layout.
        if (dataChannel!!.get(PIPStatusData::class.java)) {
            Logger13.info("picture_in_picture", "hide abs interaction fragment")
            ViewVisibility.setVisibility(View.GONE, rootView!!.findViewById<View>(R.id.j03))
        }
        // liveRoom!! is evaluated here only when autoPlay is false, because && short-circuits. The
        // game link-mic service is bound only for studio or third-party streams that are not
        // autoplayed.
        if (!autoPlay && (liveRoom!!.streamType == LiveMode.LIVE_STUDIO || liveRoom.streamType == LiveMode.THIRD_PARTY)) {
            ServiceLocator7.getService(IGameLinkMicService::class.java)
                .bindDataChannel(dataChannel)
        }
        // The request id from the config's log data is kept in enterSessionId and also written
        // into the room with the guest request id, log_pb and user-from.
        enterSessionId = enterRoomConfig!!.mLogData.requestId
        liveRoom!!.setRequestId(enterSessionId)
        liveRoom.setGuestRequestId(enterRoomConfig!!.mLogData.guestRequestId)
        liveRoom.setLog_pb(logPb)
        liveRoom.setUserFrom(endTime)
        RoomExtrasHelper.attach(liveRoom, dataChannel!!)

        // The room is published only after its ids and log fields are set, so the value placed on
        // RoomChannel already carries them.
        dataChannel!!.update(
            RoomChannel::class.java,
            liveRoom
        )
        dataChannel!!.put(
            EnterRoomSessionKey::class.java,
            enterRoomSession
        )

        // Example: with no player the start value is false, and with no inputHelper that value is
        // kept. A player reporting horizontal video gives true. Vertical video still gives true
        // when isLandscapeGameLive() is true, because of the final OR.
        isVideoLandscape = player?.isVideoHorizontal() ?: false
        isVideoLandscape = (inputHelper?.adjustLandscape(isVideoLandscape, room) ?: isVideoLandscape) ||
                isLandscapeGameLive()
        val extras = EmptyExtras.EMPTY
        dataChannel!!.update(
            VideoOrientationChangeChannel::class.java,
            VisibilityEvent3(isVideoLandscape, rotation)
        )
        // screenOrientation 1 gives "portrait"; any other value, for example 2, gives "landscape".
        liveRoom.setRoomOrientation(if (screenOrientation == 1) "portrait" else "landscape")
        dataChannel!!.put(
            ExtraSchemaKey::class.java,
            enterRoomConfig!!.mRoomsData.extraSchema
        )
        val config = enterRoomConfig
        // True only when the preview entrance is non-null and equals 3. A null entrance gives
        // false.
        dataChannel!!.put(
            PreviewEntranceKey::class.java,
            config != null && config.mLogData.livePreviewEnterEntrance != null && config.mLogData.livePreviewEnterEntrance == 3
        )
        dataChannel!!.put(EcPreviewKey::class.java, enterRoomConfig!!.mECData.hasShownEcPreviewCard)
        dataChannel!!.put(
            AutoOpenProductBagKey::class.java,
            enterRoomConfig!!.mECData.autoOpenProductBag
        )
        dataChannel!!.put(
            ProductBagPageParamsKey::class.java,
            enterRoomConfig!!.mECData.productBagPageParams
        )
        dataChannel!!.put(
            AutoOpenBagTrackKey::class.java,
            enterRoomConfig!!.mECData.autoOpenProductBagTrackParams
        )
        dataChannel!!.put(
            EcCommonExtraKey::class.java,
            enterRoomConfig!!.mECData.ecCommonExtraParam
        )
        dataChannel?.put(
            OptAutoRouteKey::class.java,
            enterRoomConfig!!.mECData.optAutoRouteSchemeRouting
        )

        // The schema is cleared after it is published, so a later call with the same config does
        // not publish the same schema again.
        if (!TextUtils.isEmpty(enterRoomConfig!!.mRoomsData.extraSchema)) {
            enterRoomConfig!!.mRoomsData.extraSchema = ""
        }

        // Runs after all EC values are on the channel. The check uses the room field, not the
        // liveRoom argument.
        if (commerceProvider != null && commerceProvider!!.shouldCollectExtras(room)) {
            extraData = ExtraDataHelper.collect(dataChannel!!)
        }
        // Reset the product bag params once they are passed on
        enterRoomConfig!!.mECData.productBagPageParams = "{}"
        enterRoomConfig!!.mECData.autoOpenProductBag = 0
        enterRoomConfig!!.mECData.autoOpenProductBagTrackParams = "{}"

        // The three ttls values follow the same pattern as the product bag values: they are
        // published first and then reset in the config.
        dataChannel!!.put(
            TtlsAutoOpenBagKey::class.java,
            enterRoomConfig!!.mRoomsData.ttlsAutoOpenBag
        )
        dataChannel!!.put(
            TtlsAnchorProductIdKey::class.java,
            enterRoomConfig!!.mRoomsData.ttlsBagAutoAnchorProductId
        )
        dataChannel!!.put(
            TotalDefaultTypeToken::class.java,
            enterRoomConfig!!.mRoomsData.ttlsAnchorProductInsertTop
        )

        // Resetting these values after publishing means a second entry with this config does not
        // open the bag or anchor the product again.
        enterRoomConfig!!.mRoomsData.ttlsAutoOpenBag = 0
        enterRoomConfig!!.mRoomsData.ttlsBagAutoAnchorProductId = ""
        enterRoomConfig!!.mRoomsData.ttlsAnchorProductInsertTop = 0
        // 互动层加载
        // 互动层已经添加了return
        if (interactionFragment != null) {
            // The flag is set to false before returning, so applyOrientation and the callback
            // binding below are skipped when a fragment already exists.
            dataChannel!!.put(LiveStartFlagKey::class.java, false)
            return
        }
        // Reports only when the setting is on and the call comes from a thread other than the main
        // thread. The Throwable is created only so that its stack trace records the calling path.
        if (LiveInteractLayerCheckReportSetting.getValue() && Looper.myLooper() != Looper.getMainLooper()) {
            try {
                val monitorService: MonitorService? =
                    ServiceLocator7.getService(ILoggerService::class.java).getMonitorService()
                if (monitorService != null) {
                    val jSONObject = JSONObject()
                    jSONObject.put("interact_type", "interact_layer")
                    jSONObject.put("extra", Log.getStackTraceString(Throwable("")))
                    monitorService.monitorEvent(
                        "interact_metric",
                        "ttlive_livesdk_interact_metric",
                        jSONObject,
                        JSONObject(),
                        JSONObject()
                    )
                }
            } catch (e: Exception) {
                // Reporting is best effort
            }
        }
        // Async inflate path. It applies only to pad devices or portrait screens, when the layout
        // is neither cached nor already inflated, and when a container and a decoder helper both
        // exist.
        if (LiveInteractViewAsyncOpt.enable()) {
            val isPad = ServiceLocator7.getService(IHostPad::class.java).isPad()
            val isPadOrPortrait: Boolean = isPad || screenOrientation == 1
            val layoutContainer = rootView?.findViewById<ViewGroup>(R.id.j03)
            // Whether the interaction layer is already inflated or being inflated
            val isInteractionLayerPreloaded = synchronized(LayoutInflateHelper.INSTANCE) {
                val cachedViews: CopyOnWriteArrayList<LayoutInflateItem>? =
                    LayoutInflateHelper.cachedViews.get(R.layout.gt_)
                if (cachedViews == null || cachedViews.isEmpty()) {
                    val item: LayoutInflateItem? = LayoutInflateHelper.inflateItems.get(R.layout.gt_)
                    item != null && item.inflatedView != null
                } else {
                    true
                }
            }
            val decoderHelper = DecoderHelper.current
            // The helper is kept in a field as well as used locally below.
            this.decoderHelper = decoderHelper
            // Inflate the interaction layer asynchronously and continue once it is ready
            if (isPadOrPortrait && !isInteractionLayerPreloaded && layoutContainer != null && decoderHelper != null) {
                // The listener captures autoPlay and liveRoom. It is stored in pauseWidgetListener
                // and handed to the decoder helper below.
                val listener = PauseWidgetListener(this, autoPlay, liveRoom)
                pauseWidgetListener = listener
                // When asyncLoader is null, no listener is registered and no request is queued,
                // but the method still reaches the return below.
                if (decoderHelper.asyncLoader != null) {
                    // An existing key means a listener list was already registered for this
                    // layout. The new listener is added to it and no second request is queued.
                    if (decoderHelper.listeners.containsKey(R.layout.gt_)) {
                        var listeners = decoderHelper.listeners.get(R.layout.gt_)
                        if (listeners == null) {
                            listeners = ArrayList()
                        }
                        listeners.add(listener)
                        decoderHelper.listeners.put(R.layout.gt_, listeners)
                    } else {
                        // The first listener for this layout registers a new list and builds one
                        // load request.
                        decoderHelper.listeners.put(
                            R.layout.gt_,
                            ListUtils.mutableListOf<LayoutInflateListener>(listener)
                        )
                        val asyncLoader = decoderHelper.asyncLoader
                        if (asyncLoader != null) {
                            val owner = decoderHelper.owner
                            val callback = LayoutLoadCallback(decoderHelper)
                            // The request is filled with this layout, the container as parent,
                            // priority 0, the callback and the owner, and is marked async and
                            // reusable before it is enqueued.
                            val request = asyncLoader.dispatcher.obtainRequest()
                            request.loader = asyncLoader
                            request.layoutId = R.layout.gt_
                            request.priority = 0
                            request.parent = layoutContainer
                            request.callback = callback
                            request.owner = owner
                            request.async = true
                            request.reusable = true
                            asyncLoader.dispatcher.enqueue(request)
                            return
                        }
                    }
                }
                // Every branch inside this block returns, so applyOrientation and the callback
                // binding are left out of this call.
                return
            }
        }
        // Reached on the synchronous path, or when any of the async conditions failed.
        applyOrientation(autoPlay)
        // Outside portrait the preloaded widget is unloaded and the field is cleared.
        // preloadNextAnchorInfo returns early while the field is non-null, so clearing it lets
        // that method load a widget again.
        if (screenOrientation != 1 && preloadUserInfoWidget != null) {
            getWidgetManager().unload(preloadUserInfoWidget)
            preloadUserInfoWidget = null
        }
        // A fragment existing here means it appeared during the steps above. It then gets a
        // callback bound to liveRoom.
        if (interactionFragment != null) {
            interactionFragment!!.interactionCallback = InteractionFragmentCallback(this, liveRoom)
        }
    }

    /**
     * Works only when updatePreloadState() returns true and no interaction fragment exists.
     * liveRoomChoose must be a LiveRoomFragment for the cast to succeed.
     */
    fun retryRoomEnter(liveRoom: Room?) {
        if (updatePreloadState() && interactionFragment == null) {
            // For the current page, entry runs at once with autoPlay false and then starts the
            // interaction. For any other page, the room is stored in tabCallback, which is posted
            // 20 ms later on uiHandler.
            if ((liveRoomChoose as LiveRoomFragment).isCurrentItem(this)) {
                prepareEnterRoom(false, getOrCreateRoom())
                if (liveRoom != null) {
                    startInteraction(liveRoom)
                }
            } else {
                // With a null liveRoom, tabCallback keeps whatever room it held before.
                if (liveRoom != null) {
                    tabCallback.room = liveRoom
                }
                ViewUtils.postDelayed(20L, uiHandler, tabCallback)
            }
        }
    }

    /**
     * Does nothing when there is no state or the state is already destroyed.
     */
    fun releaseRoomState() {
        if (liveRoomState == null || liveRoomState!!.destroyed) {
            return
        }
        // Passing null to removeCallbacksAndMessages drops every pending callback and message on
        // that handler before the view is hidden.
        liveRoomState!!.handler.removeCallbacksAndMessages(null)
        if (liveRoomState?.destroyed == false && liveRoomState!!.view.getVisibility() != View.GONE) {
            ViewUtils.setVisibility(liveRoomState!!.view, View.GONE)
        }
    }

    /**
     * Does nothing unless the end card setting is enabled.
     */
    fun resetEndCard() {
        if (!LiveEndPageOptSetting.isEndCardEnable()) {
            return
        }
        if (recommendSwipeEndCardWidget != null && endCardState == 1) {
            recommendSwipeEndCardWidget!!.dismiss()
        }
        // Only state 1 hides the scatter and clears the drag layout's end-card flag. The state is
        // then reset to -1 in every case.
        if (endCardState == 1) {
            this.setScatterVisible(false)
            val dragLayout = DragLayoutFinder.findDragLayout(DragLayoutFinder.findRoot(activity))
            if (dragLayout != null) {
                dragLayout.setIsEndCardShowing(false)
            }
        }
        endCardState = -1
        val view = rootView
        // The half-screen end card is hidden only when the root view is a ScrollCardContainer and
        // scroll-up intercept is enabled.
        if (view is ScrollCardContainer) {
            if (isScrollUpInterceptEnabled()) {
                view.hideCard(CardType.LIVE_END_HALF_SCREEN_CARD)
            }
        }
        preloadUserInfoWidget?.likeCountView?.let { ViewUtils4.clear(it) }
    }

    /**
     * Preloads the owner's avatar for an autoplayed room. It returns when any part of the avatar
     * path is null, when the url list is empty, when autoPlay is false, or when there is no data
     * channel.
     */
    fun updateOwnerAvatar(autoPlay: Boolean, liveRoom: Room?) {
        if (liveRoom == null || liveRoom.owner == null || liveRoom.owner.avatarThumb == null ||
            liveRoom.owner.avatarThumb.urls == null || liveRoom.owner.avatarThumb.urls.size < 1 || !autoPlay || dataChannel == null
        ) {
            return
        }
        val iUserInfoWidgetService =
            ServiceLocator7.getService(IUserInfoWidgetService::class.java)
        // Comparing with false means a null anchor flag also skips the load. Anchors, rooms the
        // user info service says to skip, and programmed lives are all excluded.
        if (false == dataChannel!!.get(UserIsAnchorChannel::class.java) &&
            iUserInfoWidgetService != null && !iUserInfoWidgetService.shouldSkipAvatar(liveRoom) &&
            !ServiceLocator7.getService(IProgrammedLiveService::class.java).isProgrammedLive()
        ) {
            if (!avatarLoadPending) {
                return
            }
            avatarLoadPending = false
            val builder = ImageLoader3.getInstance().load("user_info_avatar", liveRoom.owner.avatarThumb.urls)
            builder.highPriority = true
            builder.scaleType = ImageView.ScaleType.CENTER_CROP
            // When avatar preloading is off, the image is resized to a 32 dp square. At a density
            // of 3 that is 96 by 96 pixels.
            if (!LivePreloadRoomImageSetting.getConfig().preloadAvatar) {
                val avatarWidth = ResourceUtils.dpToPx(32F).toInt()
                val avatarHeight = ResourceUtils.dpToPx(32F).toInt()
                builder.width = avatarWidth
                builder.height = avatarHeight
                builder.resize = true
            }
            builder.submit()
        }
    }

    /**
     * Loads a user info widget for the room after the current position. It returns when the data
     * channel, the chooser or its room provider is missing.
     */
    final override fun preloadNextAnchorInfo() {
        if (dataChannel == null || liveRoomChoose == null || (liveRoomChoose as LiveRoomFragment).roomProvider == null) {
            return
        }
        Logger13.debug(
            "c-preload",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append(getDebugHashInfo()).append(" preloadAnchorInfo: vp position: ")
                    .append(orientation).append(" ,getCurrentPosition: ")
                    .append(getRoomCallback()!!.getCurrentPosition()).append(1)
            )
        )
        // Example: a current position of 4 looks up the room at 5. A null room ends the method.
        val room =
            (liveRoomChoose as LiveRoomFragment).roomProvider!!.getRoomAt(getRoomCallback()!!.getCurrentPosition() + 1)
                ?: return
        // At most one preloaded widget is kept. A non-null field blocks further loads until it is
        // cleared.
        if (room.owner == null || preloadUserInfoWidget != null) {
            return
        }
        val followInfo = room.owner.followInfo
        // When the follower-only setting is on, an owner with followStatus 0 is skipped. A missing
        // followInfo does not block the load.
        if (LivePreloadNextRoomWidgetsSetting.onlyFollowerEnable() && followInfo != null && followInfo.followStatus == 0L) {
            return
        }
        val manager = getWidgetManager()
        // A cached widget is reused and gets new args before it is loaded into soq. Otherwise a
        // new widget is loaded directly and its result is stored.
        val widget = manager.getRecyclableWidgetFromCacheOrNew(
            LivePreloadUserInfoWidget::class.java,
            arrayOf<Any?>(room),
            PreloadWidgetFactory()
        ) as LivePreloadUserInfoWidget?
        preloadUserInfoWidget = widget
        if (widget != null) {
            widget.args = arrayOf<Any?>(room)
            manager.load(R.id.soq, widget)
        } else {
            preloadUserInfoWidget = manager.load(
                R.id.soq,
                LivePreloadUserInfoWidget::class.java,
                true,
                arrayOf<Any?>(room)
            )
        }
        // Each call that gets this far registers another observer on UserInfoWidgetVisible.
        dataChannel!!.observe(this, UserInfoWidgetVisible::class.java, UserInfoWidgetVisibleListener(this, manager))
    }

    /**
     * Clears the task flags and the pending battle data. Media controls are released only when an
     * interaction fragment exists.
     */
    final override fun cancel() {
        Logger13.info("jdoe-test", "livePlayFragment cancel")
        taskStarted = false
        pendingBattleData.clear()
        val fragment = interactionFragment
        if (fragment != null) {
            // The cast assumes TaskRegistry.controls is a HashSet of MediaControl. Any other
            // runtime type throws here.
            @Suppress("UNCHECKED_CAST")
            for (control in TaskRegistry.controls as HashSet<MediaControl>) {
                control.release()
            }
        }
        taskRunning = false
    }

    /**
     * The experiment decides which widget receives the update. When the chosen widget is absent,
     * nothing happens.
     */
    final override fun updateRecommendSwipe(enabled: Boolean) {
        RecommendEndAtFollowingSetting.getValue()
        if (LiveFollowToRecommendWidgetOptExp.getInExp()) {
            val widget = recommendSwipeOptWidget
            if (widget != null) {
                widget.updateSwipe(enabled)
            }
        } else {
            val widget = recommendSwipeNewWidget
            if (widget != null) {
                widget.updateSwipe(enabled)
                return
            }
        }
    }

    final override fun checkParentScope() {
        // Checks this fragment against LiveFragmentScope through ScopeChecker.
        ScopeChecker.check(this, arrayOf<Class<*>>(LiveFragmentScope::class.java))
    }

    /**
     * Forwards the fixed value 6, the leave source and exitReason to the session. When no session
     * exists it does nothing, and getRoomCallback() must not be null.
     */
    final override fun notifyLeaveRoom() {
        val session = enterRoomSession
        if (session != null) {
            session.onLeaveRoom(6, getRoomCallback()!!.getLeaveSource(), exitReason)
        }
    }

    /**
     * Does nothing when there is no interaction fragment.
     */
    final override fun hideInteractionFragment(fromUser: Boolean) {
        if (interactionFragment == null) {
            return
        }
        // The leave-room cache data is saved on the channel before the fragment is hidden, so it
        // is stored before onHide runs.
        if (LiveSdkGuestConnectionOverLeaveRoomCacheDataSetting.isEnable()) {
            dataChannel!!.put(
                LinkServiceKey::class.java,
                ServiceLocator7.getService(IInteractService::class.java).getLeaveRoomCacheData()
            )
        }
        interactionFragment!!.onHide(fromUser)
        val fragment = interactionFragment!!
        // Both events go to the fragment's own data channel, not to this fragment's channel.
        fragment.dataChannel.post(HideInteractionEvent::class.java)
        fragment.dataChannel.post(LiveEndDismissDialogEvent::class.java)
        Logger13.info(
            "leave_mic_opt",
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("LivePlayFragment_hideInteractionFragment ")
                    .append(dataChannel!!.hashCode())
            )
        )
        // The fragment transaction runs only while this fragment is not destroyed. A throw is
        // logged and reported, not rethrown, so the cleanup below still runs.
        if (!mStatusDestroyed) {
            try {
                AppContext.getInstance().hidingInteraction = true
                // A boost of 2000 is requested on the host before the transaction runs.
                ServiceLocator7.getService(IHostPerformanceOpt::class.java).requestBoost(2000L)
                val transaction = childFragmentManager.LJIIJ()
                transaction.LJIJ(interactionFragment)
                transaction.LJIILIIL()
            } catch (e: Throwable) {
                Logger13.error(e.message)
                Logger5.reportThrowable(e, "HideInteractionFragmentException")
            }
        }
        val layer = preLoadInteractionLayer
        if (layer != null) {
            layer.clear()
        }
        // Clearing the field lets a later prepareEnterRoom go past its early return and set up the
        // interaction layer again.
        interactionFragment = null
    }

    /**
     * Returns false after cancel until the flag is set again.
     */
    final override fun isTaskRunning(): Boolean {
        return taskRunning
    }

    final override fun isPreloaded(): Boolean {
        return preloaded
    }
}
