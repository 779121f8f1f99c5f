/*
 * Runs the anchor's video broadcast page: initBroadcast sets up the stream session, page timing,
 * the treasure box, short-touch binding and screen recording, and endLive tears the live down.
 * Closing goes through confirmCloseLive, which either defers work by one second on the view or
 * calls endLive(true), stopLive and closeRoom at once. The popup and cancel paths only send
 * analytics events. endLive keeps its one-time work behind the endMessageSent and liveEnded flags,
 * and it zeroes the gift-effect counters after reporting them. Screen-capture permission results
 * come back through onFragmentActivityResult and go to LiveRecordManager, which initBroadcast
 * points at this fragment.
 */
package com.bytedance.android.livesdk.broadcast.video

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.widget.FrameLayout
import app.ui.AbilityHost2
import app.ui.AiCoachManager
import app.ui.AiCoachState
import app.ui.AppContext
import app.ui.AssetDownloader
import app.ui.BattleStateListener
import app.ui.BooleanUtils
import app.ui.BroadcastContext
import app.ui.BroadcastController
import app.ui.BroadcastEndLayoutHelper
import app.ui.BroadcastFragmentCallbacks
import app.ui.BroadcastInteractionListener
import app.ui.BroadcastModeArgs
import app.ui.BroadcastPageConfig
import app.ui.BroadcastSupport
import app.ui.BroadcastTimer
import app.ui.DefaultStateFactory
import app.ui.DisconnectEvent
import app.ui.EventFactory
import app.ui.FragmentHolder7
import app.ui.GroupChatEntryHelper
import app.ui.GsonHolder3
import app.ui.LazyHolder
import app.ui.LazyValue
import app.ui.LiveActionDispatcher
import app.ui.LiveActionType
import app.ui.LiveConfigHelper
import app.ui.LiveEventTracker3
import app.ui.LiveIllegalPresenter
import app.ui.LiveLifecycleCallbacks
import app.ui.LiveRoomBinder
import app.ui.LiveRoomLifecycle
import app.ui.LiveSettingsEntry
import app.ui.LiveStatsReporter
import app.ui.LiveTimeTracker
import app.ui.Logger13
import app.ui.OfflineModeChecker
import app.ui.PopupHost
import app.ui.RecordEventLogger
import app.ui.RecordLayoutHolder
import app.ui.RedDotType
import app.ui.RedDotType2
import app.ui.RestartLiveHelper
import app.ui.RoomDataKey
import app.ui.RuntimeEventListener
import app.ui.ScopeProvider
import app.ui.ServiceLocator7
import app.ui.SettingsHolder3
import app.ui.ToastUtils
import app.runnables.DelayedActionRunnable
import app.runnables.ViewPostRunnable
import com.bytedance.android.live.broadcast.BaseBroadcastFragment
import com.bytedance.android.live.broadcast.api.log.BroadcastTimeLog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.shorttouch.service.IShortTouchService
import com.bytedance.android.livesdk.api.revenue.treasurebox.ITreasureBoxService
import com.bytedance.android.livesdk.broadcast.RestartLiveChannel
import com.bytedance.android.livesdk.broadcast.end.BroadcastEndPreLayoutSetting
import com.bytedance.android.livesdk.broadcast.record.LiveRecordManager
import com.bytedance.android.livesdk.broadcast.record.match.LiveMatchRecordHelper
import com.bytedance.android.livesdk.common.StreamFeatureManager
import com.bytedance.android.livesdk.dataChannel.PauseLiveChannel
import com.bytedance.android.livesdk.dataChannel.ServerTimeGapChangeEvent
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.livesetting.LiveLogSampleConfigSetting
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorTtlhThreadPriorityChangeABSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveGroupChatCreateEntrySetting
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveMatchRecordSwitch
import com.bytedance.android.livesdk.livesetting.roomfunction.LiveShortTouchApiMergeSetting
import com.bytedance.android.livesdk.livesetting.watchlive.TestEnableLiveCoreSetting
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.LiveMessageID
import com.bytedance.android.livesdkapi.message.LiveMessageSEI
import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.basics.findCert
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import kotlin.jvm.internal.AwS551S0100000_17_I1
import org.json.JSONObject

/**
 * 主播视频开播页面Fragment
 */
class LiveBroadcastFragment : BaseBroadcastFragment(), FragmentHolder7, WeakHandler.IHandler, LiveLifecycleCallbacks, LiveRoomLifecycle, BroadcastInteractionListener, BroadcastFragmentCallbacks, BattleStateListener, Handler.Callback, AbilityHost2, ScopeProvider {
    // AI Coach Manager
    var aiCoachManager: AiCoachManager? = null

    /**
     * Receives onLiveEnd from endLive. It is not assigned in this class.
     */
    var presenter: LiveIllegalPresenter? = null
    /**
     * Becomes true in endLive and is never reset here. It stops a second group-chat update and
     * silences the reconnect toast once the live has ended.
     */
    var liveEnded = false
    /**
     * A start time in milliseconds. endLive reports gift-effect stats only when this is above
     * zero, then clears it.
     */
    var giftEffectStartTime = 0L
    /**
     * The total gift-effect time used as the numerator of gift_effect_live_ratio. endLive resets
     * it to zero.
     */
    var giftEffectDuration = 0L
    /**
     * Ensures at most one end_room SEI message per fragment instance.
     */
    var endMessageSent = false
    /**
     * Created in initBroadcast only when TestEnableLiveCoreSetting is enabled. Otherwise it stays
     * null, and every call on it here is skipped by safe calls.
     */
    var liveSettingsEntry: LiveSettingsEntry? = null
    /**
     * Receives the close-live notice and every forwarded activity result.
     */
    var interactionFragment: VideoBroadcastInteractionFragment? = null
    /**
     * cancelPendingRunnable removes pendingRunnable from this handler. When the handler is null,
     * nothing is removed.
     */
    var bpeaHandler: BPEAHandler? = null
    var pendingRunnable: ViewPostRunnable? = null
    var anchorFlag = false
    lateinit var cpuStateResetTask: ViewPostRunnable
    /**
     * initBroadcast reads this only under AnchorTtlhThreadPriorityChangeABSetting V1. It must be
     * assigned before then, or the lateinit access throws.
     */
    lateinit var lazyDataHolder: LazyValue

    /**
     * With fullCleanup true, the broadcast timer and the lazy holder are also reset. Everything
     * else runs on every call.
     */
    fun endLive(fullCleanup: Boolean) {
        // 发送结束直播消息
        if (!endMessageSent) {
            // The flag is set before the message is built, so a repeated endLive call skips the
            // whole block.
            endMessageSent = true
            val message = LiveMessageSEI()
            message.timestamp = System.currentTimeMillis()
            val uniqueID = LiveMessageID()
            uniqueID.primaryID = roomId.toString()
            uniqueID.messageScene = "end_room"
            message.uniqueID = uniqueID
            // The SEI message is serialized with Gson and wrapped in a JSONObject. It is sent only
            // if a session exists, and endMessageSent is still consumed when it does not.
            liveSettingsEntry?.sendMessage("live_message_sei", "1610665990",
                JSONObject(GsonProtectorUtils.toJson(GsonHolder3.gson, message)), false)
        }

        // 取消所有待执行的回调
        getHandler().removeCallbacksAndMessages(null)

        presenter?.onLiveEnd()

        // Reads liveEnded before it is set just below, so only the first endLive call updates the
        // group-chat entry.
        if (!liveEnded && LiveGroupChatCreateEntrySetting.enable()) {
            GroupChatEntryHelper.instance.update(ServiceLocator7.getService(IInteractService::class.java).isLinkMode())
        }
        liveEnded = true
        LiveActionDispatcher.complete(LiveActionType.CreateLive)
        // 发送礼物动画展示日志
        if (giftEffectStartTime > 0L) {
            // Example: start 1,000,000 ms, now 1,600,000 ms, effect 150,000 ms gives duration_room
            // 600000 and a ratio of 0.25. Both counters are cleared before the effect check, so a
            // zero effect time also discards the start time.
            val roomDuration = System.currentTimeMillis() - giftEffectStartTime
            val effectDuration = giftEffectDuration
            giftEffectDuration = 0L
            giftEffectStartTime = 0L
            if (effectDuration > 0L) {
                val addDuration = EventFactory.createSampled("livesdk_gift_effect_show_summary", LiveLogSampleConfigSetting.getSAMPLE_0())
                addDuration.withDataChannel(dataChannel)
                addDuration.put(roomDuration.toString(), "duration_room")
                addDuration.put(effectDuration.toString(), "duration_gift_effect")
                addDuration.put((effectDuration * 1.0 / roomDuration).toString(), "gift_effect_live_ratio")
                // The value is "1" only when the channel holds true. A null or false value gives
                // "0".
                addDuration.put(if (BooleanUtils.isTrue(dataChannel.get(UserIsAnchorChannel::class.java) as Boolean?)) "1" else "0", "is_anchor")
                addDuration.put("video", "room_type")
                addDuration.send()
            }
        }

        BroadcastController.reset()

        // Cleanup AI Coach resources
        val aiManager = aiCoachManager
        if (aiManager != null) {
            // Cancel the running job
            aiManager.job?.LIZ(null)
            // The reference is dropped after cancelling, so a later endLive does not cancel the
            // same job again.
            aiManager.job = null

            // Disconnect any active session
            if ((aiManager.getStore().getState() as AiCoachState).activeSession != null) {
                Logger13.info("AiCoachBroadcastManager", "onBroadcastStop: active session found, disconnecting")
                aiManager.getStore().dispatch(DisconnectEvent("end_live"))
            }

            Logger13.info("AiCoachBroadcastManager", "onBroadcastStop: cleanup done")
        }
        // Runs unless a restart is flagged. The state is raised to 6 but never lowered: 3 becomes
        // 6, and 8 stays 8.
        if (DataChannelGlobal.get(RestartLiveChannel::class.java) != true) {
            RestartLiveHelper.setEnabled(false)
            if (LiveConfigHelper.state.get() < 6) {
                LiveConfigHelper.updateState(6)
            }
        }
        if (fullCleanup) {
            val lazyHolder = getLazyHolder()
            // The timer fields and tracker are cleared only when LazyHolder is enabled. isRunning
            // is cleared in either case.
            if (LazyHolder.isEnabled()) {
                BroadcastSupport.release()
                lazyHolder.getTracker().reset()
                BroadcastTimer.startTime = 0L
                BroadcastTimer.pauseTime = 0L
                BroadcastTimer.totalTime = 0L
                BroadcastTimer.pauseCount = 0
                BroadcastTimer.lastUpdateTime = 0L
                BroadcastTimer.sessionId = ""
                BroadcastTimer.source = ""
                BroadcastTimer.paused = false
                BroadcastTimer.retryCount = 0
            }
            lazyHolder.isRunning = false
        }
    }

    /**
     * 确认关闭直播
     */
    fun confirmCloseLive(closeType: Int, cert: Cert?) {
        // Logs the confirmation and notifies the link-control widget before either close path
        // runs.
        val eventBuilder = EventFactory.create("anchor_close_live_confirm")
        eventBuilder.withDataChannel(dataChannel)
        eventBuilder.put("video_live", "live_type")
        eventBuilder.send()
        interactionFragment?.linkControlWidget?.onCloseLive()
        // The flag must be non-null, because the !! operator throws on null.
        if (AppContext.getInstance().delayCloseEnabled!!) {
            val currentView = view
            if (currentView != null) {
                // The close is deferred by 1000 ms through DelayedActionRunnable, which receives
                // closeType and the caller's cert. If the view is null, the delayed path does
                // nothing.
                HandlerHook.viewPostDelay(currentView, DelayedActionRunnable(closeType, this, cert, 2), 1000L)
            }
        } else {
            // The immediate path does local cleanup first, then stops the stream and closes the
            // room. It uses a cert looked up here, so the cert parameter matters only on the
            // delayed path.
            endLive(true)
            stopLive(1)
            closeRoom(findCert("bpea-429", 1476788483), null)
            val creator = getRoom().creator
            if (creator != null) {
                // Sent only when the room has a creator, so that roomContinue can be read.
                LiveStatsReporter.report(10001, getLiveMode(), roomId, anchorFlag, creator.roomContinue, 0)
            }
        }
        // Runs on both paths, including when the delayed close was skipped.
        SettingsHolder3.getInstance().setState(0)
    }

    /**
     * 上报关播取消
     */
    fun reportCloseLiveCancel(closeType: Int, subOnlyLive: Boolean) {
        // Lays out the end page in advance, with the V2 variant when that flag is set, so it is
        // ready if the anchor closes later.
        if (BroadcastEndPreLayoutSetting.enable()) {
            if (BroadcastEndPreLayoutSetting.isV2()) {
                BroadcastEndLayoutHelper.preLayoutV2()
            } else {
                BroadcastEndLayoutHelper.preLayout()
            }
        }
        val eventBuilder = EventFactory.create("anchor_close_live_cancel")
        eventBuilder.withDataChannel(dataChannel)
        eventBuilder.put("video_live", "live_type")
        // sub_only_live_strategy is added only for sub-only lives with closeType 5 or 6. Other
        // close types leave it out.
        if (subOnlyLive) {
            if (closeType == 5) {
                eventBuilder.put("high_acu", "sub_only_live_strategy")
            } else if (closeType == 6) {
                eventBuilder.put("high_subscribers", "sub_only_live_strategy")
            }
        }
        // has_sub_only_live is always present: 1 when subOnlyLive is true, otherwise 0.
        eventBuilder.put(if (BooleanUtils.isTrue(subOnlyLive)) 1 else 0, "has_sub_only_live")
        eventBuilder.send()
    }

    /**
     * 取消待执行的Runnable
     */
    fun cancelPendingRunnable() {
        val handler: Handler? = bpeaHandler
        if (handler != null) {
            handler.removeCallbacks(pendingRunnable)
        }
    }

    /**
     * The toast, the error event and the reconnect metric fire only while the live is not ended
     * and the pause channel holds true.
     */
    override fun onStreamReconnect() {
        if (!liveEnded && BooleanUtils.isTrue(dataChannel.get(PauseLiveChannel::class.java) as Boolean?)) {
            ToastUtils.show(2131855334, context)
            val eventBuilder = EventFactory.create("livesdk_anchor_network_error")
            eventBuilder.put("1", "error_type")
            eventBuilder.send()
            LiveEventTracker3.obtain("ttlive_reconnect_stream").report()
        }
        // Runs on every reconnect, whatever the checks above decided.
        updateLiveState(2)
    }

    override fun initBroadcast() {
        // MethodIDManager.end at the bottom runs only when begin returned true, so the two calls
        // stay paired.
        val tracked = MethodIDManager.begin(71897)
        AssetDownloader.getMonitorService().getPageMonitor()
            .onPageLoad(activity, view, BroadcastPageConfig.DEFAULT)
        BroadcastTimeLog.record("live_page_load", System.currentTimeMillis().toString())
        // This page-load time is taken after the monitor call, so it can be slightly later than
        // the logged timestamp.
        LiveTimeTracker.pageLoadTime = System.currentTimeMillis()

        BroadcastContext.getInstance().init()

        // The session is built first, then the thread priority, CPU state, stream features,
        // pending events, video widget and offline mode are applied in that order.
        if (TestEnableLiveCoreSetting.enable()) {
            liveSettingsEntry = setupBroadcastSession() as LiveSettingsEntry?
            if (AnchorTtlhThreadPriorityChangeABSetting.isV1()) {
                DefaultStateFactory.applyPriority(lazyDataHolder.value as RuntimeEventListener?, true, 0L)
            }
            applyCpuStateSetting()
            // Any exception from resolving or applying stream features is swallowed, and setup
            // continues.
            runCatching {
                liveSettingsEntry?.setStreamFeatures(StreamFeatureManager.resolve(getRoom()?.streamFeatures))
            }
            dispatchPendingEvents()
            initVideoWidget()
            if (OfflineModeChecker.isOfflineAndEnabled()) {
                liveSettingsEntry?.mediaController?.setMode(BroadcastModeArgs.DEFAULT)
            }
        }
        val rootView = view
        if (rootView != null) {
            // Posted to the view's queue, so it runs after the current frame's work. It is skipped
            // when the view is null.
            HandlerHook.viewPost(rootView, ViewPostRunnable(this, 226))
        }
        val global = DataChannelGlobal
        val room = global.get(RoomDataKey::class.java) as Room?
        if (room != null && room.owner.secUid != null) {
            ServiceLocator7.getService(ITreasureBoxService::class.java)
                .initTreasureBox(room.id, room.owner.secUid, dataChannel, this, false)
            if (LiveShortTouchApiMergeSetting.enable()) {
                ServiceLocator7.getService(IShortTouchService::class.java).bindChannel(dataChannel, room.id, this)
            }
        }
        // The observer is tied to this fragment as lifecycle owner.
        global.observe(ServerTimeGapChangeEvent::class.java, this, AwS551S0100000_17_I1(this, 884))
        AssetDownloader.getGiftService().fetchGiftAnchorPanelActivityInfo(getRoom(), dataChannel)
        val liveRecordConfig = getRoom().liveRecordConfig
        // Recording is set up only when canRecord is true. A missing config counts as false.
        if (BooleanUtils.isTrue(liveRecordConfig?.canRecord)) {
            RedDotType.LIVE_BROADCAST_RECORD_LIVE.setValid(true)
            RedDotType2.RECORD_LIVE.load(dataChannel, PopupHost(this))
            val manager = LiveRecordManager
            // The fragment is assigned before its view is read below, and onFragmentActivityResult
            // later uses it to find the data channel.
            LiveRecordManager.fragment = this
            lifecycle.addObserver(manager)
            LiveRecordManager.appStateCallback = AssetDownloader.getAppStateService()
                .registerAppEnterForeBackgroundCallback(manager)
            val recordView = LiveRecordManager.fragment?.view
            // The layout holder is created only when the root view is a FrameLayout. Otherwise the
            // previous value is kept.
            if (recordView is FrameLayout) {
                LiveRecordManager.layoutHolder = RecordLayoutHolder(recordView)
            }
            LiveRecordManager.weakHandler =
                    com.bytedance.android.livesdkapi.depend.handler.WeakHandler(manager)
            // This may be null when the session was not created above.
            LiveRecordManager.liveStream = liveSettingsEntry
            if (LiveMatchRecordSwitch.enable()) {
                // 比赛录屏控制
                LiveMatchRecordHelper(this, dataChannel)
            }
        }
        LiveRoomBinder.bind(this, dataChannel)
        if (tracked) MethodIDManager.end()
    }

    /**
     * 上报关播弹窗
     */
    fun reportCloseLivePopup(closeType: Int, subOnlyLive: Boolean) {
        // Sends the same fields as the cancel report, but without laying out the end page in
        // advance.
        val eventBuilder = EventFactory.create("anchor_close_live_popup")
        eventBuilder.withDataChannel(dataChannel)
        eventBuilder.put("video_live", "live_type")
        if (subOnlyLive) {
            if (closeType == 5) {
                eventBuilder.put("high_acu", "sub_only_live_strategy")
            } else if (closeType == 6) {
                eventBuilder.put("high_subscribers", "sub_only_live_strategy")
            }
        }
        eventBuilder.put(if (BooleanUtils.isTrue(subOnlyLive)) 1 else 0, "has_sub_only_live")
        eventBuilder.send()
    }

    /**
     * Fragment结果回调（用于录屏权限等）
     */
    override fun onFragmentActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result reaches the interaction fragment first, whatever its request code.
        interactionFragment?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 30001) {
            // 录屏权限回调
            val manager = LiveRecordManager
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // An OK result with no data intent does nothing.
                    if (data != null) {
                        // 结果不为空说明已授权
                        RecordEventLogger.log(
                            LiveRecordManager.fragment?.dataChannel, "click_allow",
                            "screen_capture")
                        // The capture intent is stored before capture starts. Capture begins only
                        // if the recording fragment still has a data channel.
                        LiveRecordManager.captureIntent = data
                        val channel = LiveRecordManager.fragment?.dataChannel
                        if (channel != null) {
                            manager.startCapture(channel)
                        }
                    }
                }
                // Any result code other than OK or CANCELED is ignored.
                Activity.RESULT_CANCELED -> {
                    // 用户拒绝授权
                    ToastUtils.show(2131858146)
                    RecordEventLogger.log(
                        LiveRecordManager.fragment?.dataChannel, "click_not_allow",
                        "screen_capture")
                }
            }
        }
    }

    companion object {
        /**
         * A single flag shared by all instances and exposed to Java as a static field.
         */
        @JvmField
        var isFragmentVisible: Boolean = false
    }
}
