/*
 * Runs one of ten deferred jobs chosen by taskType, reading that job's arguments from argLong,
 * first and second, whose types differ per case and are cast inside run, so a mismatched pairing
 * fails with ClassCastException. The jobs cover four things: forwarding an intent or an update
 * package to a handler, starting playback on a player, releasing an encoded video frame, and
 * writing log or monitor events. One more job applies camera parameters only when their version is
 * still the latest. Each branch is wrapped in TraceLogger.begin and end with a label of its own,
 * and several rethrow errors unless ExceptionFilter.shouldSwallow accepts them.
 */
package Y

import X.CameraCaptureManager
import X.CameraLog
import X.CameraParams
import X.ExceptionFilter
import X.FrameBuffer
import X.GeckoUpdateListener2
import X.ILyraxPlayerFrameInfoImpl
import X.ILyraxPlayerPlayStatsTracker
import X.InteractLogService
import X.LiveLogService
import X.LyraxPlayer
import X.PlayerState
import X.RtcPushVideoSink
import X.StatsRecord
import X.StringBuilderUtils
import X.TextureVideoClient
import X.TraceLogger
import X.ViewUtils
import android.content.Intent
import com.bytedance.common.wschannel.client.AbsWsClientService
import com.bytedance.geckox.model.UpdatePackage
import com.ss.android.ttvecamera.TECameraCapture
import com.ss.android.ttvecamera.d0
import com.ss.lyrax.ILyraxEngine
import com.ss.lyrax.ILyraxSubscriber
import com.ss.lyrax.audio.LyraxAudioStallDetectConfig
import com.ss.lyrax.engine.LyraxAttributeKey
import com.ss.lyrax.utils.LyraxValue
import com.ss.lyrax.video.LyraxVideoDecodeStallDetectConfig
import com.ss.ttlivestreamer.core.opengl.GLThreadManager
import com.ss.ttlivestreamer.core.utils.AVLog
import org.json.JSONException
import org.json.JSONObject

// Runs one of several deferred tasks, chosen by taskType.
class ARunnableS15S0200100_19_I1(var argLong: Long, var first: Any?, var second: Any?, val taskType: Int) : Runnable {
    /**
     * Prefixes taskType so log output shows which job the runnable carries, for example "3_"
     * followed by the default class-and-hash text.
     */
    override fun toString(): String {
        return taskType.toString() + "_" + super.toString()
    }

    /**
     * A taskType outside 0 to 9 matches no branch, so run does nothing, not even tracing.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                // Cases 0 and 1 make the same handleIntent call with first as the intent and
                // argLong as the extra argument, and differ only in their trace label.
                TraceLogger.begin("AbsWsClientService@d58f.onStartCommand$1")
                try {
                    (second as AbsWsClientService).handleIntent(first as Intent?, argLong)
                } catch (e: Throwable) {
                    // A rethrown error skips the TraceLogger.end below, so that trace section is
                    // left open; the same holds in cases 1, 2, 6 and 7.
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AbsWsClientService@d58f.onStartCommand$1")
            }

            1 -> {
                TraceLogger.begin("AbsWsClientService@d58f.handleMsg$1")
                try {
                    (second as AbsWsClientService).handleIntent(first as Intent?, argLong)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.end("AbsWsClientService@d58f.handleMsg$1")
            }

            // Passes first as a nullable TECameraCapture and argLong straight through to
            // setShutterTime on second.
            2 -> {
                TraceLogger.begin("TECameraServer@d252.setShutterTime$1")
                try {
                    (second as d0).setShutterTime(first as TECameraCapture?, argLong)
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.end("TECameraServer@d252.setShutterTime$1")
            }

            3 -> {
                // In this case first is the player, argLong the play time, and second an optional
                // StatsRecord to reuse.
                val player = first as LyraxPlayer
                val playTime = argLong
                val trackRecord = second as StatsRecord?
                TraceLogger.begin("LyraxPlayerImpl@d373.play\$1L")
                // Only the trace calls run when the player is already PLAYED, so a repeated play
                // request is a no-op.
                if (player.playerState != PlayerState.PLAYED) {
                    // Each engine call re-reads player.engine and is skipped when it is null, so a
                    // missing engine drops all five settings without error.
                    if (player.isAuctionAudience) {
                        val iLyraxEngine: ILyraxEngine? = player.engine
                        if (iLyraxEngine != null) {
                            // A null accessGroupId is sent as an empty string; the same value also
                            // feeds LIVE_ROOM_ID below.
                            var auctionGroupId: String? = player.accessGroupId
                            if (auctionGroupId == null) {
                                auctionGroupId = ""
                            }
                            iLyraxEngine.setLyraxAttribute(
                                LyraxAttributeKey.ACCESS_GROUP_ID,
                                LyraxValue(auctionGroupId)
                            )
                        }
                        val iLyraxEngine2: ILyraxEngine? = player.engine
                        if (iLyraxEngine2 != null) {
                            iLyraxEngine2.setLyraxAttribute(
                                LyraxAttributeKey.LIVE_ROLE,
                                LyraxValue("audience")
                            )
                        }
                        val iLyraxEngine3: ILyraxEngine? = player.engine
                        if (iLyraxEngine3 != null) {
                            var accessGroupId: String? = player.accessGroupId
                            if (accessGroupId == null) {
                                accessGroupId = ""
                            }
                            iLyraxEngine3.setLyraxAttribute(
                                LyraxAttributeKey.LIVE_ROOM_ID,
                                LyraxValue(accessGroupId)
                            )
                        }
                        val iLyraxEngine4: ILyraxEngine? = player.engine
                        if (iLyraxEngine4 != null) {
                            iLyraxEngine4.setLyraxAttribute(
                                LyraxAttributeKey.AB_LABEL,
                                LyraxValue(player.liveConfig.abLabel)
                            )
                        }
                        val iLyraxEngine5: ILyraxEngine? = player.engine
                        if (iLyraxEngine5 != null) {
                            iLyraxEngine5.setBusinessID("ecommerce_auction_audience_lowlatency")
                        }
                    }
                    // The stats tracker either adopts the record passed in second or creates a
                    // fresh one, and createdRecord tells which happened.
                    val playStatsTracker: ILyraxPlayerPlayStatsTracker? = player.playTracker
                    if (playStatsTracker != null) {
                        val record: StatsRecord? = trackRecord
                        if (record == null) {
                            playStatsTracker.createdRecord = true
                            playStatsTracker.record = StatsRecord()
                        } else {
                            playStatsTracker.createdRecord = false
                            playStatsTracker.record = record
                            // onRecordLoaded fires only for a record that already has a load time,
                            // and loaded mirrors that same test.
                            if (record.loadTime != 0L) {
                                playStatsTracker.onRecordLoaded()
                            }
                            playStatsTracker.loaded = playStatsTracker.record.loadTime != 0L
                        }
                        // Builds a play id only when the record has none, as baseKey, time and
                        // tracker hash joined by dots, for example "live.1700000000000.12345";
                        // with a null or empty baseKey the id stays unset.
                        if (playStatsTracker.record == null || playStatsTracker.record.playId == null || playStatsTracker.record.playId.length == 0) {
                            val baseKey: String? = playStatsTracker.baseKey
                            if (!(baseKey == null || baseKey.length == 0)) {
                                val currentTimeMillis: Long = System.currentTimeMillis()
                                val record2: StatsRecord? = playStatsTracker.record
                                if (record2 != null) {
                                    val acquireBuilder: java.lang.StringBuilder =
                                        StringBuilderUtils.acquireBuilder()
                                    record2.playId = StringBuilderUtils.buildAndRelease(
                                        acquireBuilder.append(playStatsTracker.baseKey).append('.').append(currentTimeMillis)
                                            .append('.').append(playStatsTracker.hashCode())
                                    )
                                }
                            }
                        } else {
                            val record3: StatsRecord? = playStatsTracker.record
                            if (record3 != null) {
                                record3.playId = record3.playId
                            }
                        }
                        // playTimeMs is refreshed on every play, but start_play is sent only while
                        // playStartTime is still 0, so it goes out once per record.
                        playStatsTracker.playTimeMs = playTime
                        val record4: StatsRecord? = playStatsTracker.record
                        if (record4 != null && record4.playStartTime == 0L) {
                            record4.playStartTime = playTime
                            playStatsTracker.sendEvent(
                                JSONObject().put(
                                    "event_key",
                                    "start_play"
                                )
                            )
                        }
                    }
                    // The subscriber is subscribed before either stall detector is enabled; a null
                    // subscriber skips all three calls.
                    val iLyraxSubscriber: ILyraxSubscriber? = player.subscriber
                    iLyraxSubscriber?.subscribe()
                    val iLyraxSubscriber2: ILyraxSubscriber? = player.subscriber
                    iLyraxSubscriber2?.enableAudioRenderStallDetect(
                        LyraxAudioStallDetectConfig(true, 200)
                    )
                    val iLyraxSubscriber3: ILyraxSubscriber? = player.subscriber
                    iLyraxSubscriber3?.enableVideoDecodeStallDetect(
                        LyraxVideoDecodeStallDetectConfig(
                            player.stallDetectFirst,
                            player.stallDetectSecond
                        )
                    )
                    // This check must come before the state is set to PLAYED, because frame info
                    // resumes only when playback returns from PAUSED.
                    if (player.playerState == PlayerState.PAUSED) {
                        val iLyraxPlayerFrameInfoImpl: ILyraxPlayerFrameInfoImpl? =
                            player.frameInfo
                        if (iLyraxPlayerFrameInfoImpl != null) {
                            iLyraxPlayerFrameInfoImpl.onResume()
                        }
                    }
                    player.playerState = PlayerState.PLAYED
                    val delaySeconds: Int = player.delaySeconds
                    // With delaySeconds of 3 the task is posted 3000 ms later; the runnable is
                    // created once and reused, and nothing is posted when handler is null.
                    if (delaySeconds > 0) {
                        if (player.delayedTask == null) {
                            player.delayedTask = ARunnableS115S0100000_19_I1(player, 146)
                        }
                        val delayedTask = player.delayedTask
                        if (delayedTask != null) {
                            player.handler?.let {
                                ViewUtils.postDelayed(
                                    delaySeconds * 1000L,
                                    it,
                                    delayedTask
                                )
                            }
                        }
                    }
                }
                TraceLogger.end("LyraxPlayerImpl@d373.play\$1L")
            }

            4 -> {
                // In this case first is the sink, second the frame buffer and argLong the
                // timestamp passed to the perf tracker.
                val sink = first as RtcPushVideoSink
                val frameBuffer: FrameBuffer? = second as FrameBuffer?
                val timeMs: Long = argLong
                val traceMethodName: String = "ClientImpl@5fd5.initRtcVideoSink\$1\$updateVideoFrame\$1L"
                TraceLogger.begin(traceMethodName)
                GLThreadManager.getMainGlHandle()
                // The encoder is flushed before the perf tracker records timeMs and before the
                // frame buffer is released.
                sink.session.encoder.flush()
                val tECameraPerfTracker = sink.session.perfTracker
                if (tECameraPerfTracker != null) {
                    tECameraPerfTracker.track(12, timeMs)
                }
                // When RTC is enabled the release carries a tag such as "RtcEncode_12345" from the
                // sink's hash; second must be non-null in both branches or the double-bang throws
                // NullPointerException.
                if (sink.session.isRtcEnabled()) {
                    val acquireBuilder2: java.lang.StringBuilder =
                        StringBuilderUtils.acquireBuilder()
                    frameBuffer!!.release(
                        StringBuilderUtils.buildAndRelease(
                            acquireBuilder2.append("RtcEncode_").append(sink.hashCode())
                        )
                    )
                } else {
                    frameBuffer!!.release()
                }
                TraceLogger.end(traceMethodName)
            }

            5 -> {
                // Case 5 repeats case 4 for a TextureVideoClient, with the same order of flush,
                // tracking and release.
                val client = first as TextureVideoClient
                val timeMs: Long = argLong
                val frameBuffer2: FrameBuffer? = second as FrameBuffer?
                val traceMethodName2: String =
                    "ClientImpl@5fd5.initRtcVideoCallback\$1\$updateVideoFrame\$1L"
                TraceLogger.begin(traceMethodName2)
                GLThreadManager.getMainGlHandle()
                client.session.encoder.flush()
                val tECameraPerfTracker2 = client.session.perfTracker
                if (tECameraPerfTracker2 != null) {
                    tECameraPerfTracker2.track(12, timeMs)
                }
                // The tag again comes from the client's hash, and a null second throws
                // NullPointerException in either branch.
                if (client.session.isRtcEnabled()) {
                    val acquireBuilder3: java.lang.StringBuilder =
                        StringBuilderUtils.acquireBuilder()
                    frameBuffer2!!.release(
                        StringBuilderUtils.buildAndRelease(
                            acquireBuilder3.append("RtcEncode_").append(client.hashCode())
                        )
                    )
                } else {
                    frameBuffer2!!.release()
                }
                TraceLogger.end(traceMethodName2)
            }

            6 -> {
                // Hands argLong and the nullable UpdatePackage in first to the handler held by the
                // listener in second.
                TraceLogger.begin("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$1")
                try {
                    (second as GeckoUpdateListener2).handler.applyUpdate(
                        argLong, first as UpdatePackage?
                    )
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.end("UIThreadGeckoUpdateListener@bac8.onUpdateSuccess$1")
            }

            7 -> {
                // The reporting logic lives in reportConnectionTimes, which reads first and second
                // itself.
                TraceLogger.begin("InteractLogService@7e74.onInteractConnectionTimeCount$1")
                try {
                    reportConnectionTimes()
                } catch (e: Throwable) {
                    if (!ExceptionFilter.shouldSwallow(e)) {
                        throw e
                    }
                }
                TraceLogger.end("InteractLogService@7e74.onInteractConnectionTimeCount$1")
            }

            8 -> {
                // In this case argLong is the version stamped when the params were posted, and it
                // is compared with the manager's latest paramsVersion.
                val cameraCaptureManager = first as CameraCaptureManager
                val cameraParams = second as CameraParams
                val version: Long = argLong
                TraceLogger.begin("CameraCaptureManager@b43e.updateParams\$1L")
                // The camera state is read before any checks; later only a value of 3 leads to a
                // restart.
                val cameraState = cameraCaptureManager.cameraCapture.getCameraState(true)
                val sb: java.lang.StringBuilder = StringBuilderUtils.acquireBuilder()
                    .append("updateParams ")
                    .append("TECameraCapture: ")
                    .append(cameraCaptureManager.cameraCapture).append(" updateParams, ")
                    .append("params = ").append(cameraParams).append(", ")
                    .append("CameraCaptureManager: ").append(cameraCaptureManager).append('}')
                CameraLog.log(1, "CameraCaptureManager", StringBuilderUtils.buildAndRelease(sb))
                // Params posted with an older version than the latest are stale.
                if (version != cameraCaptureManager.paramsVersion.get()) {
                    CameraLog.log(
                        1,
                        "CameraCaptureManager",
                        StringBuilderUtils.buildAndRelease(
                            StringBuilderUtils.acquireBuilder()
                                .append("updateParams: skip stale params = ")
                                .append(cameraParams)
                                .append(" version = ")
                                .append(version)
                                .append(" latest = ")
                                .append(cameraCaptureManager.paramsVersion.get())
                        )
                    )
                } else {
                    // The old params and previous state flag are kept so that a version change
                    // during the update can be rolled back.
                    val oldParams = cameraCaptureManager.currentParams
                    val versionState = cameraCaptureManager.versionState
                    val previousState = versionState.lastState
                    // The state flag is recorded before the equality check, so even unchanged
                    // params update lastState.
                    versionState.lastState = cameraParams.mStateFlag
                    // Equality is decided by CameraParams.equals; equal params are only logged,
                    // with no restart.
                    if (oldParams == cameraParams) {
                        CameraLog.log(
                            1,
                            "CameraCaptureManager",
                            StringBuilderUtils.buildAndRelease(
                                StringBuilderUtils.acquireBuilder()
                                    .append("updateParams: params is same, no need to update, params = ")
                                    .append(cameraParams)
                            )
                        )
                    } else {
                        cameraCaptureManager.currentParams = cameraParams
                        // In any camera state other than 3, the new params are stored without
                        // restarting.
                        if (cameraState == 3) {
                            // The version is read again because a newer post may have arrived
                            // since the first check; in that case both currentParams and lastState
                            // go back to their earlier values.
                            if (version != cameraCaptureManager.paramsVersion.get()) {
                                cameraCaptureManager.currentParams = oldParams
                                versionState.lastState = previousState
                                CameraLog.log(
                                    1,
                                    "CameraCaptureManager",
                                    StringBuilderUtils.buildAndRelease(
                                        StringBuilderUtils.acquireBuilder()
                                            .append("updateParams: skip restart preview for stale params = ")
                                            .append(cameraParams)
                                            .append(" version = ")
                                            .append(version)
                                            .append(" latest = ")
                                            .append(cameraCaptureManager.paramsVersion.get())
                                    )
                                )
                            } else {
                                // The camera is restarted before the preview, and both calls carry
                                // the "param_changed" reason.
                                cameraCaptureManager.restartCamera("param_changed")
                                cameraCaptureManager.restartPreview("param_changed")
                            }
                        }
                    }
                }
                TraceLogger.end("CameraCaptureManager@b43e.updateParams\$1L")
            }

            9 -> {
                // In this case first is the log service, argLong the event time, and second an
                // optional message object.
                val logService = first as LiveLogService
                val time: Long = argLong
                val message = second as JSONObject?
                TraceLogger.begin("VeLiveLogService@5388.reportPushStreamResult\$1L")
                // When buildLog returns null nothing is reported; a JSONException while adding the
                // key also drops the report.
                val buildLog: JSONObject? = logService.buildLog(time, message)
                if (buildLog != null) {
                    try {
                        buildLog.put("event_key", "push_stream_result")
                        logService.reporter.report(buildLog)
                    } catch (e: JSONException) {
                    }
                }
                TraceLogger.end("VeLiveLogService@5388.reportPushStreamResult\$1L")
            }
        }
    }

    /**
     * first must hold a LongArray of at least two entries, the time to interact and the time back
     * to broadcast, and second the InteractLogService; a shorter array throws
     * ArrayIndexOutOfBoundsException, which is not caught here.
     */
    fun reportConnectionTimes() {
        val callback: String
        val monitorLog: JSONObject?
        val interactLogService = second as InteractLogService
        // The log name depends on engineApi: with it the log is "rtc_engine_api_callback" and the
        // connection-time name goes into the "api" field, and without it the log is named
        // "rtc_interact_connection_time" directly.
        val hasEngineApi = interactLogService.engineApi != null
        if (hasEngineApi) {
            callback = "rtc_engine_api_callback"
            monitorLog = interactLogService.createLog(argLong, callback)
        } else {
            callback = "rtc_interact_connection_time"
            monitorLog = interactLogService.createLog(argLong, callback)
        }
        // A null log from createLog ends the method without reporting.
        if (!(monitorLog == null)) {
            val jsonObject: JSONObject = JSONObject()
            try {
                // For the array [120, 80], message becomes the string form of
                // {"from_live_broadcast_to_interact":120,"from_interact_to_live_broadcast":80}.
                val longArray: LongArray = first as LongArray
                jsonObject.put("from_live_broadcast_to_interact", longArray[0])
                    .put("from_interact_to_live_broadcast", longArray[1])
                monitorLog.put("message", ViewUtils.jsonToString(jsonObject))
                if ((second as InteractLogService).engineApi != null) {
                    monitorLog.put("api", "rtc_interact_connection_time")
                }
            } catch (e: JSONException) {
                // A JSONException is logged and the method returns, so a partly filled log is
                // never reported.
                AVLog.ioe("live_client_monitor_log", e.toString())
                return
            }
            (second as InteractLogService).report(monitorLog)
        }
    }
}
