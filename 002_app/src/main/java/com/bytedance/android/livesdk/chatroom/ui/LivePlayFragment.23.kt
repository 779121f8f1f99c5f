/*
 * Decides what a live room does once its pre-entry data and/or the player's first frame are ready:
 * it schedules the interaction-layer preload, enters the room or fetches the user's room, and then
 * starts playback. prepareNextStep reads the pre-enter cache, the player's decode status and the
 * enter-room config, all held in the fields below. Every delayed preload goes through uiHandler
 * under the single code MSG_PRE_LOAD_NEXT_LAYER, so pending requests can be checked for and
 * cleared. Room entry and user-room fetching come before the player start, and the player is not
 * started for an official mic room that has not yet been entered.
 */
package com.bytedance.android.livesdk.chatroom.ui

import android.hardware.display.DisplayManager
import android.os.Message
import android.text.TextUtils
import app.ui.AbilityHost2
import app.ui.AudioController
import app.ui.BattleStateListener
import app.ui.BlockStateManager
import app.ui.CaptionController
import app.ui.DisplayEventListener
import app.ui.EnterRoomApiCallback
import app.ui.EnterRoomCache
import app.ui.EnterTimeTracker
import app.ui.FragmentHost3
import app.ui.DataChannelAware
import app.ui.LazyValue
import app.ui.LiveLog
import app.ui.LivePlayCallback
import app.ui.LiveRoomCallbacks
import app.ui.LiveRoomCallbacks2
import app.ui.LiveRoomCallbacks3
import app.ui.LoadTiming
import app.ui.Logger13
import app.ui.PreEnterCache
import app.ui.RoomEnterCallback
import app.ui.RoomEventListener
import app.ui.RoomLifecycleListener
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.UserRoomFetchTask
import app.ui.ViewUtils
import app.ui.WidgetType
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.watchlive.LiveDrawPreEnterRoomDelayTime
import com.bytedance.android.livesdk.livesetting.watchlive.LiveFixFirstUidEnterRoomSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LivePwrOptV3Setting
import com.bytedance.android.livesdk.livesetting.watchlive.firstscreen.LiveInteractionLayerDelayExp
import com.bytedance.android.livesdk.ui.BaseFragment
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.StreamUrlExtra
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.widgets.widgetloadpriority.PreLoadInteractionLayer
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector

class LivePlayFragment : BaseFragment(), FragmentHost3, DataChannelAware,
    LiveRoomCallbacks, RoomLifecycleListener, RoomEventListener, BattleStateListener,
    LiveRoomCallbacks2, LivePlayCallback, LiveRoomCallbacks3, AbilityHost2, ScopeProvider {
    // Once the preloaded room and/or the first frame are ready: schedules the interaction layer,
    // enters the room or fetches the user's room, then starts the stream.
    fun prepareNextStep(entryMode: Int, forceReenter: Boolean) {
        // Copied into locals so the null checks can smart-cast; later steps re-read mPreEnterCache
        // with !!, relying on it being unchanged since this check.
        val preEnterCache = mPreEnterCache
        val hasCache = preEnterCache != null && preEnterCache.entry != null
        val player = _mPlayer
        // Only a decode status of exactly 1 counts as a first frame here; a null player counts as
        // no frame.
        val hasFirstFrame = player != null && player.getDecodeStatus() == 1
        LiveLog.`object`(TAG, "prepareNextStep -> roomId=$roomId, userId=$userId, roomEntered=$hasCache, firstFrame=$hasFirstFrame")
        if (hasFirstFrame) {
            // When updatePreloadState() is true the layer preloads at once, with the entry data
            // only if a cached entry exists.
            if (updatePreloadState()) {
                mInteractionLayer?.preLoadNextRoomInteractionLayer(hasFirstFrame, hasCache, if(hasCache) mPreEnterCache!!.entry.data else null)
            } else if (hasCache && ((LiveInteractionLayerDelayExp.enable()) || isDrawEnter())) {
                // Clears any earlier pending preload so at most one stays queued from this path.
                uiHandler.removeMessages(MSG_PRE_LOAD_NEXT_LAYER)
                var msg = Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data)
                // The widget delay counts only under the V2 power setting; otherwise it is 0 and
                // the message is sent at once.
                val delayTime = if (LivePwrOptV3Setting.enableV2()) LivePwrOptV3Setting.getWidgetLoadDelay() else 0
                if (LivePwrOptV3Setting.enableV2() && (delayTime > 0) && (getRoomCallback() != null) && (getRoomCallback()?.isPreloadEnabled()!!)) {
                    // The delay is capped at 132 ms: a configured 300 gives 132, while 50 stays
                    // 50. It applies only when a room callback exists and reports preload enabled.
                    ViewUtils.sendMessageDelayed(uiHandler, msg, Math.min(delayTime, 132).toLong())
                } else {
                    ViewUtils.sendMessage(uiHandler, msg)
                }
            }
            val room = mRoom
            // Rooms that disable screen recording flag the report helper and watch display
            // changes; with no context the listener is silently not registered.
            if ((room != null) && (room.disableScreenRecord)) {
                mReportHepler.putFlag(WidgetType.ROOM_DISABLE_RECORD, true)
                var context = getContext()
                if (context != null) {
                    var system = ViewUtils.getSystemService(context, "display")
                    var displayManager = system as DisplayManager
                    mDisplayManager = displayManager
                    displayManager.registerDisplayListener(mDisplayListener, null)
                    // Records that the listener is registered, so the registration can be tracked
                    // later.
                    mDisplayListenerRegistered = true
                }
            }
        }
        if (hasCache) {
            var delayDuration = 0
            // Binds the cached room before any preload scheduling, so the layer works against the
            // bound room.
            bindRoom(false, mPreEnterCache!!.entry.data)
            if (updatePreloadState()) {
                mInteractionLayer?.preLoadNextRoomInteractionLayer(hasFirstFrame, hasCache,
                    mPreEnterCache!!.entry.data)
            }
            // Schedules a preload only if none is pending and the immediate preload path is off,
            // so the earlier block and this one do not both queue a preload.
            if (!uiHandler.hasMessages(MSG_PRE_LOAD_NEXT_LAYER) && !updatePreloadState()) {
                val dataChannel = mDataChannel
                if (dataChannel != null) {
                    var channelValue = dataChannel.get(RoomChannel::class.java)
                    var roomChannel = channelValue as Room?
                    if (roomChannel != null && entryMode == 1 && roomChannel.decisions != null && roomChannel.decisions.dataV2 != null) {
                        val enterLoadTiming = roomChannel.decisions.dataV2.get("enter_load_timing")
                        if (enterLoadTiming != null) {
                            // A missing enter_load_delay_ms value falls back to 0.
                            val loadTiming = LoadTiming(enterLoadTiming, roomChannel.decisions?.dataV2?.get("enter_load_delay_ms")?.let { CastIntegerProtector.parseInt(it) } ?: 0)
                            // "enter_room" posts the preload after the enter delay.
                            if (loadTiming.timing == "enter_room") {
                                ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), loadTiming.enterDelay.toLong())
                            } else if (loadTiming.timing == "stream_success") {
                                // "stream_success" waits the stream delay while no frame has
                                // decoded; once a frame exists it uses the enter delay instead.
                                if (!hasFirstFrame) {
                                    ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), loadTiming.streamDelay.toLong())
                                } else {
                                    ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), loadTiming.enterDelay.toLong())
                                }
                            } else {
                                // Unknown timing uses the default delay: the experiment's value
                                // keyed by "draw" or "click", else the draw pre-enter delay for
                                // draw entries, else 0. The same fallback repeats in each branch
                                // below.
                                if (LiveInteractionLayerDelayExp.enable()) {
                                    delayDuration = LiveInteractionLayerDelayExp.getDelayDuration(if(isDrawEnter()) "draw" else "click")
                                } else if (isDrawEnter()) {
                                    delayDuration = LiveDrawPreEnterRoomDelayTime.getValue()
                                }
                                ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), delayDuration.toLong())
                            }
                        } else {
                            if (LiveInteractionLayerDelayExp.enable()) {
                                delayDuration = LiveInteractionLayerDelayExp.getDelayDuration(if(isDrawEnter()) "draw" else "click")
                            } else if (isDrawEnter()) {
                                delayDuration = LiveDrawPreEnterRoomDelayTime.getValue()
                            }
                            ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), delayDuration.toLong())
                        }
                    } else {
                        if (LiveInteractionLayerDelayExp.enable()) {
                            delayDuration = LiveInteractionLayerDelayExp.getDelayDuration(if(isDrawEnter()) "draw" else "click")
                        } else if (isDrawEnter()) {
                            delayDuration = LiveDrawPreEnterRoomDelayTime.getValue()
                        }
                        ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), delayDuration.toLong())
                    }
                } else {
                    if (LiveInteractionLayerDelayExp.enable()) {
                        delayDuration = LiveInteractionLayerDelayExp.getDelayDuration(if(isDrawEnter()) "draw" else "click")
                    } else if (isDrawEnter()) {
                        delayDuration = LiveDrawPreEnterRoomDelayTime.getValue()
                    }
                    ViewUtils.sendMessageDelayed(uiHandler, Message.obtain(uiHandler, MSG_PRE_LOAD_NEXT_LAYER, mPreEnterCache!!.entry.data), delayDuration.toLong())
                }
            }
            // Resets the block state once the cached entry has been handled.
            BlockStateManager.reset()
        }
        val enterRoomConfig = mEnterRoomConfig
        // With no config the id is 0, which forces the user-room path.
        val enterRoomId = if (enterRoomConfig != null) enterRoomConfig.mRoomsData.enterRoomId else 0L
        // Enters directly only with a non-zero room id and when the config is not in
        // prefetch-user-room mode.
        if (enterRoomConfig != null && enterRoomId != 0L && !enterRoomConfig.mRoomsData.isPreFetchUserRoom) {
            enterRoom(enterRoomId, forceReenter)
        } else {
            var realUserId = if (enterRoomConfig != null) { enterRoomConfig.mRoomsData.enterUserId } else { 0L }
            // A user id of 0 or less is reported as error 106 only if a tracker exists; the fetch
            // below still runs with that id, and any exception from reporting is just logged.
            if (realUserId <= 0) {
                try {
                    val tracker = apiTimeTracker
                    if (tracker != null) {
                        tracker.recordFailure(106,
                            "roomId is 0L , user id <= 0",
                            source,
                            this.roomId,
                            this.streamUrl)
                        reportEnterError(106,
                            this.roomId,
                            "roomId is 0L, user id <= 0")
                    }
                } catch (exception: Exception) {
                    Logger13.error(TAG, exception)
                }
            }
            val callback = RoomEnterCallback(this)
            val callbackHolder: LazyValue<EnterRoomApiCallback> = EnterRoomApiCallback.holder
            // Reuses an in-flight fetch for this user: its task becomes mLoadingState and the
            // callback is registered. Every branch clears isPreFetchUserRoom and differs only in
            // which step comes first.
            if (EnterRoomCache.getInstance().hasCache(realUserId)) {
                mLoadingState = EnterRoomCache.getInstance().getFetchTask(realUserId)
                val currentConfig = mEnterRoomConfig
                if ((currentConfig != null) && currentConfig.mRoomsData.curIsMicRoom) {
                    currentConfig.mRoomsData.isPreFetchUserRoom = false
                    EnterRoomCache.getInstance().register(callback)
                } else if (mOrientation == 0 && LiveFixFirstUidEnterRoomSetting.enabled()) {
                    mEnterRoomConfig!!.mRoomsData.isPreFetchUserRoom = false
                    EnterRoomCache.getInstance().register(callback)
                } else {
                    EnterRoomCache.getInstance().register(callback)
                    mEnterRoomConfig!!.mRoomsData.isPreFetchUserRoom = false
                }
            } else if (mLoadingState == null) {
                val currentConfig = mEnterRoomConfig
                // The sec uid comes from the config when present, otherwise an empty string is
                // passed.
                val fetchTask = if((currentConfig != null)) UserRoomFetchTask(
                    callback,
                    realUserId,
                    currentConfig.mRoomsData.secUid,
                ) else UserRoomFetchTask(callback, realUserId, "")
                mLoadingState = fetchTask
                fetchTask.start()
                LiveLog.`object`(TAG, "startFetchUserRoom -> roomId=$roomId, userId=$userId")
            }
        }
        val micRoomConfig = mEnterRoomConfig
        if (((micRoomConfig != null) && micRoomConfig.mRoomsData.curIsMicRoomFromOfficial)
            && !hasCache) {
            // A mic room opened from the official entry is not played until its room has been entered
            LiveLog.`object`(TAG, "mEnterRoomConfig != null && mEnterRoomConfig.mRoomsData.curIsMicRoomFromOfficial && !roomEntered=true");
            // Returning here skips both player starts below.
            return
        }
        // An HLS URL takes precedence over the plain stream URL; after either start, the stream id
        // is handed to the pull-stream player listener.
        if (!TextUtils.isEmpty(this.hlsUrl)) {
            startPlayerWithStreamUrls(this.hlsUrl, defaultResolution, liveMode, srConfig,false, null , false)
            ServiceLocator7.get(IPullStreamService::class.java).getPlayerListener().
            setStreamId(this.streamId)
        } else if (!TextUtils.isEmpty(this.streamUrl)) {
            // The FLV URL is passed along with the stream URL.
            startPlayer(this.streamUrl, liveMode, srConfig, flvUrl,false , null , false)
            ServiceLocator7.get(IPullStreamService::class.java).getPlayerListener().
            setStreamId(this.streamId)
        }
    }

    private val TAG: String = "LivePlayFragment"
    /**
     * The single message code shared by every preload post and by the removal before the immediate
     * send.
     */
    private val MSG_PRE_LOAD_NEXT_LAYER: Int = 28
    var mInteractionLayer: PreLoadInteractionLayer? = null
    var mDataChannel: DataChannel? = null
    var roomId: Long = 0
    var mRoom: Room? = null
    var userId: Long = 0
    var streamUrl: String? = null
    var flvUrl: String? = null
    var hlsUrl: String? = null
    var defaultResolution: String? = null
    var srConfig: StreamUrlExtra.SrConfig? = null
    var liveMode: LiveMode? = null
    /**
     * Non-null with an entry means the room was pre-entered; its entry data is what gets bound and
     * preloaded.
     */
    var mPreEnterCache: PreEnterCache? = null
    /**
     * Its decode status decides whether a first frame exists.
     */
    var _mPlayer: AudioController? = null
    /**
     * The user-room fetch currently tracked, either reused from the cache or started here.
     */
    var mLoadingState: UserRoomFetchTask? = null
    var apiTimeTracker: EnterTimeTracker? = null
    var streamId: String? = null
    var mIsResumed: Boolean = false
    var mDisplayManager: DisplayManager? = null
    var mListener: RoomEventListener? = null
    var mOrientation: Int = 0
    var mEnterRoomConfig: EnterRoomConfig? = null
    /**
     * The entry source reported with enter failures.
     */
    var source: String  = "other"
    var isStarted: Boolean = false
    var mStateFlag: Boolean = false
    var mLastRoomId: Long? = null
    var mBackgroundLoaded: Boolean = false
    /**
     * Set to true only after the display listener has actually been registered.
     */
    var mDisplayListenerRegistered: Boolean = false
    val mReportHepler: CaptionController = CaptionController()
    val mDisplayListener: DisplayEventListener = DisplayEventListener(this)
}
