/*
 * Builds and sends one periodic performance event from the state held by a PerformanceManagerImpl,
 * running as a Runnable whose run wraps report in a trace section and an exception filter. report
 * first applies the optimisation gate, then refreshes the manager's metric snapshot and assembles
 * a string map from base, global and extra params plus the device metrics allowed for the message
 * type. Depending on isPrivateMsg and isEffectReport it builds either a base monitor event or a
 * heartbeat event enriched from GiftRenderLogger, render stats and device info. It then adds
 * shared fields, hands the map to listeners, and sends or flushes the builder. Several shared
 * counters and first-time markers are reset once reported, so each event covers the span since the
 * previous one.
 */
package app.ui

import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.telephony.TelephonyManager
import com.bytedance.android.livesdk.livesetting.broadcast.AnchorStreamJankABSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectAdaptiveSetting
import com.bytedance.android.livesdk.livesetting.effect.LiveEffectMessageSwitch
import com.bytedance.android.livesdk.livesetting.other.LivePerformanceOptSetting
import com.bytedance.android.livesdk.livesetting.performance.BuriedFieldReductionSetting
import com.bytedance.android.livesdk.livesetting.performance.LiveHostChargeSettings
import com.bytedance.android.livesdk.livesetting.performance.LivePublicScreenVisibilityPerformanceSetting
import com.bytedance.android.livesdk.livesetting.watchlive.LiveReportBroadcastAbnormalFinish
import com.bytedance.android.livesdk.model.RoomAuthStatus
import com.bytedance.android.livesdk.performance.PerformanceManagerImpl
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.android.livesdkapi.host.IHostPerformanceOpt
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import org.json.JSONArray
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps no state of its own: everything it reads, advances or resets belongs to the manager or to
 * shared objects such as GiftRenderLogger and StreamStallStats.
 */
class PerformanceReporter(
    @JvmField val manager: PerformanceManagerImpl,
) : Runnable {

    override fun run() {
        SectionTracer.begin("PerformanceManagerImpl@9c39.getPerformanceRunnable\$1")
        try {
            report()
        } catch (t: Throwable) {
            // A throwable the filter swallows falls through so the trace section below is still
            // closed; any other is rethrown and leaves run before the end call.
            if (!ExceptionFilter.shouldSwallow(t)) throw t
        }
        SectionTracer.end("PerformanceManagerImpl@9c39.getPerformanceRunnable\$1")
    }

    fun report() {
        // The optimisation gate is evaluated per message type, since isPrivateMsg is passed to
        // both the enable check and the interval check.
        val isOpt = LivePerformanceOptSetting.isEnable(manager.isPrivateMsg)
        if (isOpt) {
            // Under the optimisation setting the report never runs on the main thread; like the
            // other early returns here, this also skips the counter updates at the end of report.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                return
            }
            // This method sets hasReportedFirstMessageData but never clears it, so under the
            // setting a manager reports here at most once unless other code resets the flag;
            // failing the minimum-interval check against MIN_INTERVAL also returns without
            // reporting.
            if (manager.hasReportedFirstMessageData
                || !LivePerformanceOptSetting.checkMinInterval(manager.isPrivateMsg, manager.MIN_INTERVAL)
            ) {
                return
            }
            manager.hasReportedFirstMessageData = true
        }

        // The snapshot must be refreshed before the lastGet fields are read, otherwise the event
        // would carry values from the previous run.
        manager.refreshPerformanceData("livesdk_performance_monitor_base")
        val cpu = manager.lastGetCpu
        val pss = manager.lastGetPssMemory
        val thermal = manager.lastGetTemperature
        val stream = manager.lastGetTotalStream
        val battery = manager.lastInfoBattery
        val ambientLight = manager.lastInfoAmbientLight
        val extraInfo: Map<String, String>? = manager.curExtraInfo
        // ConcurrentHashMap rejects null keys and values, so every value put into logMap must be
        // non-null or the put throws.
        val logMap: MutableMap<String, String> = ConcurrentHashMap<String, String>()
        // Order matters on duplicate keys: base params, then global params, then curExtraInfo,
        // then extraInfo1, each later source overwriting the earlier value.
        manager.putBaseParams(logMap)
        PerformanceManagerImpl.putGlobalParams(logMap)
        if (extraInfo != null) {
            logMap.putAll(extraInfo)
        }
        val extraInfo1: Map<String, String>? = manager.extraInfo1
        if (extraInfo1 != null) {
            logMap.putAll(extraInfo1)
        }
        // Non-private reports carry cpu, pss, thermal and battery; private ones drop those four
        // and carry ambient_light instead, while stream goes into both.
        if (!manager.isPrivateMsg) {
            logMap["cpu"] = cpu
        }
        if (!manager.isPrivateMsg) {
            logMap["pss"] = pss
        }
        if (!manager.isPrivateMsg) {
            logMap["thermal"] = thermal
        }
        logMap["stream"] = stream
        if (!manager.isPrivateMsg) {
            logMap["battery"] = battery
        }
        if (manager.isPrivateMsg) {
            logMap["ambient_light"] = ambientLight
        }
        // Skipping the report leaves the report time untouched; the counters below are still advanced.
        run reporting@{
            try {
                // Returning here skips the whole event, including the listener calls and the
                // stall-counter reset, but the finish-log counters below still advance.
                if (manager.isEffectReport && !AppContext.instance().allowEffectReport) {
                    return@reporting
                }
                // The sub-scene list is serialised to a JSON string because logMap only holds
                // string values.
                if (!manager.subSceneList.isEmpty()) {
                    logMap.put("biz_sub_scene", JsonUtils5.toJsonString(manager.subSceneList))
                }
                val builder: EventBuilder2
                // Only a non-private, non-effect report takes this short path and becomes a
                // livesdk_performance_monitor_base event; every other combination builds a
                // livesdk_anchor_heartbeat event below.
                if (!manager.isPrivateMsg && !manager.isEffectReport) {
                    PerformanceManagerImpl.putCommonParams(logMap, true)
                    builder = EventBuilderFactory.create("livesdk_performance_monitor_base")
                    builder.addParams(logMap)
                } else {
                    // The effect flag is handed to GiftRenderLogger before its params are
                    // collected, and for effect reports broadcast_scene is removed from its
                    // commonParams first.
                    GiftRenderLogger.setEffectReport(manager.isEffectReport)
                    if (manager.isEffectReport) {
                        GiftRenderLogger.commonParams.remove("broadcast_scene")
                    }
                    logMap.putAll(PerformanceManagerImpl.getSharedReportParams())
                    logMap.putAll(GiftRenderLogger.collectParams())
                    // Example: with shouldDropBroadcastScene true and scene "pk", broadcast_scene
                    // is removed; with scene "dual_device_source" it is forced to that value
                    // whether or not the scene is dropped.
                    if (manager.shouldDropBroadcastScene() && manager.broadcastSceneForStat != "dual_device_source") {
                        logMap.remove("broadcast_scene")
                    } else if (manager.broadcastSceneForStat == "dual_device_source") {
                        logMap["broadcast_scene"] = "dual_device_source"
                    }
                    // These three getters write into GiftRenderLogger.commonParams rather than
                    // logMap, and a null getter or null result leaves the previous entry in place.
                    val frozenGetter = GiftRenderLogger.remoteVideoFrozenTimeGetter
                    if (frozenGetter != null) {
                        val res = frozenGetter.invoke() as JSONArray?
                        if (res != null) {
                            GiftRenderLogger.commonParams.put("remote_video_frozen", res.toString())
                        }
                    }
                    val e2eDelayGetter = GiftRenderLogger.remoteVideoE2eDelayGetter
                    if (e2eDelayGetter != null) {
                        val res1 = e2eDelayGetter.invoke() as JSONArray?
                        if (res1 != null) {
                            GiftRenderLogger.commonParams.put("remote_video_e2e_delay", res1.toString())
                        }
                    }
                    val audioDiagnosisGetter = GiftRenderLogger.localAudioDiagnosisGetter
                    if (audioDiagnosisGetter != null) {
                        val res2 = audioDiagnosisGetter.invoke() as JSONObject?
                        if (res2 != null) {
                            GiftRenderLogger.commonParams.put("local_audio_diagnosis_score", ViewUtils.jsonToString(res2))
                        }
                    }
                    // The adaptive strategy is described and then zeroed, so the next heartbeat
                    // only reports strategy changes and upgrade or downgrade counts made after
                    // this one.
                    val data: AdaptiveData? = GiftRenderLogger.adaptiveDataTracker
                    if (data != null) {
                        GiftRenderLogger.commonParams.put("live_adaptive_strategy", data.describe())
                        data.strategy = ""
                        data.reason = ""
                        data.level = 0
                        data.upgradeCount = 0
                        data.downgradeCount = 0
                    }
                    // Example: isUnitedPK "united_pk" with broadcast_scene "video_anchor_pk"
                    // rewrites the scene to "united_pk"; an empty isUnitedPK leaves it unchanged.
                    if (manager.isUnitedPK.length > 0 && "video_anchor_pk" == logMap["broadcast_scene"]) {
                        logMap["broadcast_scene"] = manager.isUnitedPK
                    }
                    // Any failure while reading the telephony service or the operator leaves
                    // carrier_name as an empty string instead of aborting the report.
                    var operatorName = ""
                    try {
                        val tm: Any? = ResourceUtils.getContext()?.let { ViewUtils.getSystemService(it, Context.TELEPHONY_SERVICE) }
                        if (tm is TelephonyManager) {
                            CarrierCache.loaded
                            operatorName = CarrierInfoReader.getOperatorName(tm) ?: ""
                        }
                    } catch (ignore: Exception) { }
                    logMap["carrier_name"] = operatorName
                    PerformanceManagerImpl.putCommonParams(logMap, false)
                    // Capture FPS values are added only for the dual-device scene, and a missing
                    // tracker or null value yields an empty string.
                    if (manager.broadcastSceneForStat == "dual_device_source") {
                        manager.extraInfoDualFalcon?.let {
                            logMap.putAll(it)
                        }
                        val inCapFps =
                            manager.capturePipeFPSTracker?.inputFps()?.toString() ?: ""
                        logMap["in_cap_fps"] = inCapFps
                        val outCapFps =
                            manager.capturePipeFPSTracker?.outputFps()?.toString() ?: ""
                        logMap["out_cap_fps"] = outCapFps
                        val previewFps =
                            manager.capturePipeFPSTracker?.previewFps()?.toString() ?: ""
                        logMap["preview_fps"] = previewFps
                    }
                    // isDualDevice is written as "0" on every heartbeat, including the
                    // dual_device_source case above.
                    logMap["isDualDevice"] = "0"
                    val channelIdGetter = manager.cameraShareHeartbeatData
                    if (channelIdGetter != null) {
                        val channelId: String? = channelIdGetter.invoke()
                        // Both a null channel id and the literal "0" are reported as an empty
                        // string.
                        logMap["channel_id"] = if (channelId == null || "0" == channelId) "" else channelId
                    }
                    if (LiveEffectAdaptiveSetting.enable()) {
                        logMap.putAll(GiftRenderLogger.getEffectAdaptiveParams())
                    }
                    if (LiveEffectMessageSwitch.enable()) {
                        // Extra levels are merged after the base levels, so a model present in
                        // both keeps its extra level in the JSON.
                        val effectModelInfo: MutableMap<String, Any?> = HashMap<String, Any?>()
                        effectModelInfo.putAll(GiftRenderLogger.effectModelLevels)
                        effectModelInfo.putAll(GiftRenderLogger.effectModelExtraLevels)
                        logMap["effect_model_current_level"] =
                            GsonProtectorUtils.toJson(GsonHolder2.gson, effectModelInfo)
                    }
                    // Example: if the PK rewrite set broadcast_scene to isUnitedPK, this step is
                    // skipped; otherwise a non-private, non-dropped report has the scene
                    // overwritten with manager.broadcastScene.
                    if (!manager.isPrivateMsg && !manager.shouldDropBroadcastScene()
                        && logMap["broadcast_scene"] != manager.isUnitedPK
                    ) {
                        logMap["broadcast_scene"] = manager.broadcastScene
                    }
                    val renderStatWrapper = manager.renderStatWrapper
                    if (renderStatWrapper != null) {
                        // Render stats are optional: a null wrapper, a null referent or null stats
                        // simply add nothing.
                        val stat = renderStatWrapper.get() as RenderStats?
                        if (stat != null) {
                            val stats: Map<String, String>? = stat.getStats(PerformanceManagerImpl.resolveStatsType(1))
                            stats?.let { logMap.putAll(it) }
                        }
                    }
                    logMap["screen_brightness"] = ScreenBrightnessReader.read(ResourceUtils.getContext()).toString()
                    if (LiveHostChargeSettings.enable()) {
                        manager.putChargeParams(logMap)
                    }
                    if (ServiceLocator3.getService(IHostAppContext::class.java).isLocalTest) {
                        DeviceStatsParams.fillDeviceStats(logMap)
                    }
                    // prepare is called before addParams, so the collected map is added to an
                    // already prepared builder.
                    builder = EventBuilderFactory.create("livesdk_anchor_heartbeat")
                    builder.prepare()
                    builder.addParams(logMap)
                    // Without render stats, effect_render_type and buffer_pool_block_cnt fall back
                    // to 0.
                    val renderTypeStat = manager.renderStatWrapper?.get() as RenderStats?
                    builder.putParam(renderTypeStat?.getRenderType() ?: 0, "effect_render_type")
                    val blockCountStat = manager.renderStatWrapper?.get() as RenderStats?
                    builder.putParam(blockCountStat?.getBufferPoolBlockCount() ?: 0, "buffer_pool_block_cnt")
                    // A null or false lastMediaInfo reports is_screen_recording as 0.
                    builder.putParam(if (ViewUtils3.isTrue(manager.lastMediaInfo)) 1 else 0, "is_screen_recording")
                    val extraInfo3: Map<String, String>? = manager.extraInfo3
                    if (extraInfo3 != null) {
                        logMap.putAll(extraInfo3)
                    }
                }
                // Listeners receive the final logMap for either event type, after all map-level
                // params are in place but before the builder-only params below.
                @Suppress("UNCHECKED_CAST")
                for (listener in manager.otherListeners as CopyOnWriteArrayList<(Map<String, String>) -> Unit>) {
                    listener.invoke(logMap)
                }
                // channel_id is also put on the builder here, so it reaches base monitor events
                // that never went through the heartbeat branch.
                val channelIdGetter = manager.cameraShareHeartbeatData
                if (channelIdGetter != null) {
                    val channelId: String? = channelIdGetter.invoke()
                    builder.putParam(if (channelId == null || "0" == channelId) "" else channelId, "channel_id")
                }
                val serverHeatLevelGetter = manager.heatLevelGetter
                builder.putParam(serverHeatLevelGetter?.getServerHeatLevel(manager.topToShowValue), "server_heat_level")
                // Example: sampleCount 5 and stall100Duration 1000 give 1000 / (5 * 2000) = 0.1;
                // the sampleCount check keeps the division away from zero.
                if (AnchorStreamJankABSetting.enableNormalRoom() && StreamStallStats.sampleCount != 0) {
                    val value100: Float = StreamStallStats.stall100Duration.toFloat() / (StreamStallStats.sampleCount * 2000)
                    val value200: Float = StreamStallStats.stall200Duration.toFloat() / (StreamStallStats.sampleCount * 2000)
                    val value500: Float = StreamStallStats.stall500Duration.toFloat() / (StreamStallStats.sampleCount * 2000)
                    builder.putFloatParam(value100, "stream_stall100_duration_ratio")
                    builder.putFloatParam(value200, "stream_stall200_duration_ratio")
                    builder.putFloatParam(value500, "stream_stall500_duration_ratio")
                    // The stall counters are cleared only after reporting, so each ratio covers
                    // the samples since the last report that included them.
                    StreamStallStats.stall100Duration = 0
                    StreamStallStats.stall200Duration = 0
                    StreamStallStats.stall500Duration = 0
                    StreamStallStats.sampleCount = 0
                }
                val clientHeatLevelGetter = manager.heatLevelGetter
                builder.putParam(clientHeatLevelGetter?.getClientHeatLevel(manager.topToShowValue), "client_heat_level")
                val bannerInfoWrapper = manager.bannerInfoWrapper
                if (bannerInfoWrapper != null) {
                    val bannerInfo = bannerInfoWrapper.get() as BannerInfo?
                    if (bannerInfo != null) {
                        builder.putParam(bannerInfo.bannerType, "banner_type")
                        builder.putParam(bannerInfo.getCurrentBannerId(), "current_banner_id")
                        builder.putParam(bannerInfo.getPrevBannerId(), "prev_banner_id")
                        builder.putParam(bannerInfo.getNextBannerId(), "next_banner_id")
                        builder.putParam(bannerInfo.getBannerList(), "banner_list")
                    }
                }
                manager.appendStreamInfo(builder)
                manager.appendHeatInfo(builder,
                    manager.topToShowValue
                )
                // The stored screen-play JSON is attached only when the room mode is
                // SCREEN_RECORD.
                if (manager.roomMode == LiveMode.SCREEN_RECORD) {
                    val lastScreenPlayInfo: JSONObject? = manager.lastScreenPlayInfo
                    if (lastScreenPlayInfo != null) {
                        builder.putJson(lastScreenPlayInfo)
                    }
                }
                manager.appendDeviceInfo(builder)
                val hpo: IHostPerformanceOpt? = ServiceLocator3.getService(IHostPerformanceOpt::class.java)
                if (hpo != null) {
                    builder.putParam(hpo.getDrmType(), "drm_type")
                }
                // The lite-mode state, post perf level and downgrade session id are omitted from
                // private messages.
                if (!manager.isPrivateMsg) {
                    builder.putParam(manager.currentLiteModePlayState, "adaptive_lite_mode_state")
                    builder.putParam(manager.lowPostPerfLevel, "post_perf_level")
                    builder.putParam(manager.degradeSessionId, "downgrade_session_id")
                }
                if (!manager.isPrivateMsg) {
                    val curManualVideoQualitySID: String? = manager.curManualVideoQualitySID
                    if (curManualVideoQualitySID != null) {
                        builder.putParam(curManualVideoQualitySID, "manual_videoquality_sid")
                    }
                }
                PerformanceManagerImpl.appendCommonEventParams(builder)
                if (LivePublicScreenVisibilityPerformanceSetting.getValue()) {
                    val room = DataChannelGlobal.instance.getData(RoomDataKey::class.java) as Room?
                    if (room != null) {
                        val roomAuthStatus: RoomAuthStatus? = room.roomAuthStatus
                        builder.putParam(if (ViewUtils3.isTrue(roomAuthStatus?.isEnableChat)) 1 else 0, "public_screen_visibility")
                    }
                }
                // This stores the builder reference itself, so params added after this line are
                // also visible through lastHeartbeatEvent.
                GiftRenderLogger.lastHeartbeatEvent =
                    builder
                // The first audience enter time is sent once: the time is zeroed and
                // firstEnterReported is set, so later reports skip it.
                if (!GiftRenderLogger.firstEnterReported && GiftRenderLogger.firstAudienceEnterTime != 0L) {
                    builder.putParam(
                        GiftRenderLogger.firstAudienceEnterTime,
                        "t_frist_audience_enter_room"
                    )
                    GiftRenderLogger.firstAudienceEnterTime = 0L
                    GiftRenderLogger.firstEnterReported = true
                }
                // Unlike the enter time, the first interactive time and type are not cleared here
                // and repeat on every report while both are set.
                if (GiftRenderLogger.firstInteractiveType != -1 && GiftRenderLogger.firstInteractiveTime != 0L) {
                    builder.putParam(
                        GiftRenderLogger.firstInteractiveTime,
                        "t_frist_audience_interactive"
                    )
                    builder.putParam(
                        GiftRenderLogger.firstInteractiveType,
                        "first_audience_interactive_type"
                    )
                }
                // The abnormal-finish task receives the params as they stand before the
                // buried-field strip and send.
                val reportParams: Map<String, String>? = builder.getParams()
                if (LiveReportBroadcastAbnormalFinish.enable() && reportParams != null) {
                    CoroutineLauncher.launch(
                        CoroutineScope3.scope,
                        DispatcherPool.worker,
                        null,
                        AbnormalFinishTask(reportParams, null),
                        2
                    )
                }
                // For event names listed as buried fields, those fields are stripped and the
                // builder is flushed instead of sent.
                if (BuriedFieldReductionSetting.isBuriedField(builder.getEventName())) {
                    builder.stripBuriedFields()
                    builder.flush()
                } else {
                    builder.send()
                }
                ConfigMap.settings
            } catch (e: Exception) {
                // A failure anywhere in building or sending is only logged, and nowReportTime is
                // still updated afterwards.
                Logger10.logException("LivePerformanceManager", e)
            }
            manager.nowReportTime = SystemClock.elapsedRealtime()
        }
        // A negative counter is left unchanged, while zero and above advance by one per run that
        // gets past the early gates.
        if (manager.appFinishLogCount >= 0) {
            manager.appFinishLogCount++
        }
        if (manager.currentLiteModeFinishLogCount >= 0) {
            manager.currentLiteModeFinishLogCount++
        }
    }
}
