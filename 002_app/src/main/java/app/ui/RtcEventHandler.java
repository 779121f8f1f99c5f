/*
 * Adapts the RTC engine's video event callbacks onto a shared InteractClient, and all of its state
 * lives on that client. Each callback reads from or writes to the client's holders, such as the
 * talking map, connection state, render flags, sinks and the engine wrapper. Events are either
 * logged, copied into stats records, handed to worker tasks or forwarded as numeric event codes
 * through the client's callbacks. Talking detection applies a volume threshold, and a change in
 * any user's talking state triggers a new mix-stream request. A change in hardware ROI support
 * makes the engine wrapper replay its latest encoder and performance settings.
 */
package app.ui;

import tasks.FirstFrameTask;
import tasks.NetworkTypeTask;
import tasks.VadReportTask;
import tasks.WarningTask;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.VideoStreamDescription;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.LocalAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteAudioPropertiesInfo;
import com.ss.bytertc.engine.data.RemoteVideoConfig;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.data.VideoFrameInfo;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandlerAdapter;
import com.ss.bytertc.engine.type.FirstFramePlayState;
import com.ss.bytertc.engine.type.FirstFrameSendState;
import com.ss.bytertc.engine.type.LocalStreamStats;
import com.ss.bytertc.engine.type.LocalVideoStats;
import com.ss.bytertc.engine.type.LocalVideoStreamError;
import com.ss.bytertc.engine.type.LocalVideoStreamState;
import com.ss.bytertc.engine.type.NetworkDetectionLinkType;
import com.ss.bytertc.engine.type.PerformanceAlarmMode;
import com.ss.bytertc.engine.type.PerformanceAlarmReason;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.bytertc.engine.type.RemoteStreamSwitch;
import com.ss.bytertc.engine.type.RemoteVideoState;
import com.ss.bytertc.engine.type.RemoteVideoStateChangeReason;
import com.ss.bytertc.engine.type.RtcUser;
import com.ss.bytertc.engine.type.SEIStreamUpdateEvent;
import com.ss.bytertc.engine.type.SourceWantedData;
import com.ss.bytertc.engine.utils.LogUtil;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.PushBase;

import java.util.List;

import org.json.JSONObject;

public final class RtcEventHandler extends IRTCVideoEventHandlerAdapter {
    /**
     * Client whose fields every callback reads and mutates; it is set once in the constructor and
     * never reassigned.
     */
    public final InteractClient client;

    public RtcEventHandler(InteractClient client) {
        this.client = client;
    }

    @Override
    public final void onAudioRouteChanged(AudioRoute route) {
        if (route != null) {
            AVLog.debugTrace(route.toString());
        }
    }

    @Override
    public final void onFirstLocalAudioFrame(StreamIndex streamIndex) {
        AVLog.debugTrace(0);
    }

    @Override
    public final void onFirstLocalVideoFrameCaptured(StreamIndex streamIndex, VideoFrameInfo info) {
        AVLog.debugTrace(new Object[]{info.getWidth(), info.getHeight()});
    }

    @Override
    public final void onLocalVideoStateChanged(StreamIndex streamIndex, LocalVideoStreamState state, LocalVideoStreamError err) {
        AVLog.debugTrace(new Object[]{state, err});
    }

    /**
     * Copies sender-side video stats into the record for an auxiliary stream, looked up by its
     * composed stream id. Only indices strictly above STREAM_INDEX_2ND are handled; the main and
     * second streams are ignored here. Nothing happens when auxHolder2, the stats map or the
     * record is absent.
     */
    @Override
    public final void onLocalStreamStats(StreamIndex streamIndex, LocalStreamStats stats) {
        if (streamIndex.value() > StreamIndex.STREAM_INDEX_2ND.value()) {
            AuxStreamManager asm = this.client.auxHolder2;
            if (asm != null) {
                String streamId = AuxStreamManager.makeStreamId(streamIndex.value(), asm.userId);
                StatsSource vsm = asm.sessionHolder;
                LocalVideoStats lv = stats.videoStats;
                // The session holder is cast to StatsHost, so it must be one, or a
                // ClassCastException is thrown.
                StatsMap statsHost = ((StatsHost) vsm).statsMap;
                if (statsHost != null) {
                    // Records are keyed by the same id that makeStreamId builds here from the
                    // stream index value and the aux user id.
                    VideoStatsRecord video = (VideoStatsRecord) statsHost.map.get(streamId);
                    if (video != null) {
                        video.bitrate = lv.sentKBitrate;
                        video.frameRate = lv.sentFrameRate;
                        video.width = lv.encodedFrameWidth;
                        video.height = lv.encodedFrameHeight;
                        video.hardwareCodec = lv.isHardwareCodec;
                        video.codecType = lv.codecType;
                    }
                }
            }
        }
    }

    @Override
    public final void onLogReport(String logType, JSONObject logContent) {
        // engineRef may yield null, and then only the client context receives the report.
        BaseLiveEngine engine = this.client.clientContext.engineRef.get();
        if (engine != null && engine.getLiveConfig().rtcLogReportEnabled) {
            engine.reportRtcLog(logContent);
        }
        // Runs whether or not the engine-side report was sent.
        this.client.clientContext.onLogReport(logType, logContent);
    }

    /**
     * Forwards remote stats for the second stream index and above to the stats listener; lower
     * indices are dropped. This uses >=, unlike the > check in onLocalStreamStats.
     */
    @Override
    public final void onRemoteStreamStats(StreamKey streamKey, RemoteStreamStats rss) {
        StreamIndex streamIndex = streamKey.getStreamIndex();
        if (streamIndex.value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
            RtcEventListener eventListener = this.client.statsHost.rtcEventListener;
            if (eventListener != null) {
                eventListener.onRemoteAuxStreamVideoStats(streamKey, rss);
            }
        }
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        AVLog.debugTrace(networkType);
        // The network type is stored before logging, so readers of networkState see the new value
        // even if the logging task is still queued.
        NetworkState3 networkState = this.client.statsHost.networkState;
        if (networkState != null) {
            networkState.networkType = networkType;
        }
        InteractLogService vlm = this.client.debugLogger;
        // Builds the decimal text of the type; for example 2 becomes "2".
        String networkPolicy = StringBuilderUtils.toText(StringBuilderUtils.create().append("").append(networkType));
        long currentTimeMillis = System.currentTimeMillis();
        InteractThreadUtils.execute(new NetworkTypeTask(currentTimeMillis, networkPolicy, vlm, 4));
    }

    @Override
    public final void onConnectionStateChanged(int state, int reason) {
        AVLog.debugTrace(new Object[]{state, reason});
        ClientCallback clientCallback = this.client.eventListener;
        // The connection state is stored before the task and the callback run, so any code they
        // reach sees the new state.
        this.client.connectionState = state;
        InteractThreadUtils.execute(new ConnectionStateTask(state, reason));
        if (clientCallback != null) {
            // Forwards event code 37 with the state as the first argument and a readable message;
            // for example state 3 and reason 0 give "onConnectionStateChanged: state 3, reason 0".
            clientCallback.onEvent(this.client, 37, state, 0, StringBuilderUtils.toText(StringBuilderUtils.create().append("onConnectionStateChanged: state ").append(state).append(", reason ").append(reason)));
        }
    }

    @Override
    public final void onUserStartVideoCapture(String roomId, String uid) {
        AVLog.debugTrace(new Object[]{uid, Boolean.valueOf(true)});
        // The four capture callbacks differ only in the flag passed here: 1 for start, 0 for stop.
        this.client.debugLogger.onCaptureEvent(1, "onUserStartVideoCapture", uid);
    }

    @Override
    public final void onUserStartAudioCapture(String roomId, String uid) {
        AVLog.debugTrace(new Object[]{uid, Boolean.valueOf(true)});
        this.client.debugLogger.onCaptureEvent(1, "onUserStartAudioCapture", uid);
    }

    @Override
    public final void onUserStopVideoCapture(String roomId, String uid) {
        AVLog.debugTrace(new Object[]{uid, Boolean.valueOf(false)});
        this.client.debugLogger.onCaptureEvent(0, "onUserStopVideoCapture", uid);
    }

    @Override
    public final void onUserStopAudioCapture(String roomId, String uid) {
        AVLog.debugTrace(new Object[]{uid, Boolean.valueOf(false)});
        this.client.debugLogger.onCaptureEvent(0, "onUserStopAudioCapture", uid);
    }

    /**
     * Takes each remote speaker's linear volume and decides whether they are talking, using the
     * configured threshold or 30 when it is not positive. It updates the talking map, requests a
     * new mix when any state flips (unless the anchor net engine or pass-through is in use), and
     * then reports all users in one event 9. The whole body is skipped when statsHost is null.
     */
    @Override
    public final void onRemoteAudioPropertiesReport(RemoteAudioPropertiesInfo[] remoteAudioPropertiesInfos, int totalRemoteVolume) {
        if (this.client.statsHost != null) {
            RtcEventListener listener = this.client.statsHost.rtcEventListener;
            if (listener != null) {
                listener.onAudioVolumeIndication(remoteAudioPropertiesInfos, totalRemoteVolume);
            }
            // The three arrays are parallel: entry idx of each describes the same stream, in the
            // engine's order.
            int count = remoteAudioPropertiesInfos.length;
            String[] userIds2 = new String[count];
            boolean[] talkings = new boolean[count];
            int[] volumes = new int[count];
            int threshold = 30;
            if (this.client.config.talkingThreshold > 0) {
                threshold = this.client.config.talkingThreshold;
            }
            boolean cur = false;
            for (int idx = 0; idx < count; idx++) {
                RemoteAudioPropertiesInfo info = remoteAudioPropertiesInfos[idx];
                String userId = info.streamKey.getUserId();
                // Streams above the main index are keyed by their composed aux id instead of the
                // bare user id, but only when auxHolder2 exists.
                if (info.streamKey.getStreamIndex().value() > StreamIndex.STREAM_INDEX_MAIN.value() && this.client.auxHolder2 != null) {
                    userId = AuxStreamManager.makeStreamId(info.streamKey.getStreamIndex().value(), info.streamKey.getUserId());
                }
                // Inclusive comparison: with threshold 30, a volume of exactly 30 counts as
                // talking here.
                boolean talking = info.audioPropertiesInfo.linearVolume >= threshold;
                userIds2[idx] = userId;
                talkings[idx] = talking;
                volumes[idx] = info.audioPropertiesInfo.linearVolume;
                // cur is never reset inside the loop, so once one user flips, every later user in
                // the same report is also logged.
                if (this.client.getTalkingState(userId) != talking) {
                    cur = true;
                }
                // The new state is stored after the comparison, so the next report compares
                // against this one.
                this.client.talkingHolder.put(userId, talking);
                if (cur) {
                    AVLog.debugTrace(StringBuilderUtils.toText(StringBuilderUtils.create().append(userId).append(" is ").append(talking ? "talking" : "not talking")));
                }
            }
            // At most one mix request is made per report, however many users changed.
            if (!this.client.engineHolder.useAnchorNetEngine() && !this.client.passCfg.isPassThrough()) {
                if (cur) {
                    this.client.requestMixStream(false, false);
                }
            }
            ClientCallback clientCallback = this.client.eventListener;
            if (clientCallback != null) {
                clientCallback.onEvent(this.client, 9, 0, 0, userIds2, talkings, volumes);
            }
        }
    }

    /**
     * Handles only entries for the main local stream and reports the local user under the client's
     * own id. Unlike the remote path, it uses a strict comparison: with threshold 30, volume 30 is
     * not talking and 31 is. Each matching entry fires its own event 9 carrying a single user.
     */
    @Override
    public final void onLocalAudioPropertiesReport(LocalAudioPropertiesInfo[] localAudioPropertiesInfos) {
        int count = localAudioPropertiesInfos.length;
        for (int idx = 0; idx < count; idx++) {
            LocalAudioPropertiesInfo info = localAudioPropertiesInfos[idx];
            if (info.streamIndex == StreamIndex.STREAM_INDEX_MAIN) {
                int threshold = 30;
                if (this.client.config.talkingThreshold > 0) {
                    threshold = this.client.config.talkingThreshold;
                }
                InteractClient interactClient = this.client;
                int volume = info.audioPropertiesInfo.linearVolume;
                boolean talking = volume > threshold;
                // localMirror holds the latest local talking state; the comparison below reads it,
                // so it must be written first.
                interactClient.localMirror = talking;
                String[] userIds = new String[]{interactClient.interactHolder};
                boolean[] talkings = new boolean[1];
                int[] volumes = new int[1];
                talkings[0] = talking;
                volumes[0] = volume;
                // The old state is read before the put below; reversing the order would hide every
                // change.
                boolean cur = this.client.getTalkingState(userIds[0]) != this.client.localMirror;
                this.client.talkingHolder.put(this.client.interactHolder, Boolean.valueOf(this.client.localMirror));
                VideoContentReporter autoCtlHandler = this.client.autoCtl;
                if (autoCtlHandler != null && this.client.contentReportConfig.enable) {
                    int vad = localAudioPropertiesInfos[idx].audioPropertiesInfo.vad;
                    // A negative vad value is skipped and never posted to the content reporter.
                    if (vad >= 0) {
                        HandlerHelper.post(autoCtlHandler.handler, new VadReportTask(autoCtlHandler, vad, 1));
                    }
                }
                if (!this.client.engineHolder.useAnchorNetEngine() && !this.client.passCfg.isPassThrough()) {
                    if (cur) {
                        this.client.requestMixStream(false, false);
                    }
                }
                ClientCallback clientCallback = this.client.eventListener;
                if (clientCallback != null) {
                    clientCallback.onEvent(this.client, 9, 0, 0, userIds, talkings, volumes);
                }
            }
        }
    }

    /**
     * Tracks whether a remote stream is carrying SEI only. On STREAM_ADD the main stream's render
     * id is flagged and its renderer drops frames; any other event clears both. When auxStreamTask
     * is set, the user's main sink is paused or resumed the same way. Nothing happens when the
     * engine reference is empty.
     */
    @Override
    public final void onSEIStreamUpdate(StreamKey streamKey, SEIStreamUpdateEvent streamAdd) {
        if (this.client.clientContext.engineRef.get() != null) {
            String userId2 = streamKey.getUserId();
            boolean addEvent = streamAdd == SEIStreamUpdateEvent.STREAM_ADD;
            if (this.client.isRunning()) {
                if (InteractClient.isMainStream(streamKey)) {
                    String renderId = this.client.buildRenderId(streamKey);
                    // An empty render id skips the flag and renderer updates, so only streams with
                    // a built id are tracked.
                    if (!TextUtils.isEmpty(renderId)) {
                        if (addEvent) {
                            this.client.flagsHolder.put(renderId, true);
                        } else {
                            this.client.flagsHolder.remove(renderId);
                        }
                        LyraxVideoRendererWrapper videoRenderer = this.client.findVideoRenderer(streamKey);
                        if (videoRenderer != null) {
                            videoRenderer.dropFrames = addEvent;
                        }
                    }
                }
            }
            if (this.client.auxStreamTask != null) {
                // Sinks are keyed by bare user id, so this affects that user's main sink whatever
                // the stream index.
                VideoSinkWrapper videoSink = (VideoSinkWrapper) this.client.mainSinks.get(userId2);
                if (videoSink != null) {
                    videoSink.paused = addEvent;
                }
                this.client.debugLogger.log("onSEIStreamUpdate", StringBuilderUtils.toText(StringBuilderUtils.create().append("").append(this).append("onlyConsumeSei").append(addEvent)));
            }
        }
    }

    /**
     * Acts only when support becomes true while pushMuted is set; otherwise it just logs both
     * values. It records ROI support on the hardware holder, copies the ROI config onto the engine
     * wrapper and, if enable or ratio changed, replays the last recorded encoder call and then the
     * last performance setting.
     */
    @Override
    public final void onHardwareROISupportStateUpdated(boolean isSupported) {
        boolean hasStatusChanged;
        AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.toText(StringBuilderUtils.create().append("onHardwareROISupportStateUpdated, isSupported:").append(isSupported)), null);
        if (isSupported && this.client.pushMuted) {
            this.client.hardwareHolder.updateRoiSupport(isSupported, RoiSwitchReason.ROI_SWITCH_REASON_HARDWARE_SUPPORT);
            if (!(this.client.hardwareRoi == null || this.client.engineHolder == null)) {
                RTCEngineWrapper engineWrapper = this.client.engineHolder;
                PushBase.HardwareRoi roiConfig = this.client.hardwareRoi;
                boolean roiConfigEnable = roiConfig.enable;
                double roiBitrateRatio = roiConfig.roiBitrateRatio;
                // Compares the wrapper's current values with the config before overwriting them;
                // for example, enabled true with ratio 0.5 against a config of true and 0.6 counts
                // as changed.
                if (engineWrapper.roiEnabled != roiConfigEnable || engineWrapper.roiRatio != roiBitrateRatio) {
                    hasStatusChanged = true;
                } else {
                    hasStatusChanged = false;
                }
                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.toText(StringBuilderUtils.create().append("updateRoiStatus enable:").append(roiConfigEnable).append(", roiBitrateRatio: ").append(roiBitrateRatio).append(", hasStatusChanged: ").append(hasStatusChanged)), null);
                engineWrapper.roiEnabled = roiConfigEnable;
                engineWrapper.roiRatio = roiBitrateRatio;
                // Replay also needs a performance monitor with a client context; without one the
                // new values are stored but not applied.
                if (hasStatusChanged && engineWrapper.performanceMonitor != null && engineWrapper.performanceMonitor.clientContext != null) {
                    PathwayTrace pathwayTrace = engineWrapper.performanceMonitor;
                    AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.toText(StringBuilderUtils.create().append("replayLatestVideoEncoderSettingPath mCurrentPath:").append(pathwayTrace.pathway.getPathName()).append(",lastTs: ").append(pathwayTrace.startMicros)), null);
                    switch (pathwayTrace.pathway) {
                        case Pathway_Sync_SetVideoEncoderConfig:
                            // Replays setVideoEncodeConfigs only when the first recorded param is
                            // an EncoderSettings array; otherwise it returns without replaying
                            // performance.
                            if (pathwayTrace.params.size() >= 1 && (ListProtector.get(pathwayTrace.params, 0) instanceof EncoderSettings[])) {
                                // frozen is held true only for the length of the replayed call and
                                // cleared right after it.
                                pathwayTrace.frozen = true;
                                ((ClientContextImpl) pathwayTrace.clientContext).engine.setVideoEncodeConfigs((EncoderSettings[]) ListProtector.get(pathwayTrace.params, 0));
                                pathwayTrace.frozen = false;
                                break;
                            } else {
                                return;
                            }
                        case Pathway_ConfigVideoParam:
                            pathwayTrace.frozen = true;
                            ((ClientContextImpl) pathwayTrace.clientContext).engine.applyVideoEncoderConfigs();
                            pathwayTrace.frozen = false;
                            break;
                        // Pathways other than the two handled here end the method without a
                        // performance replay.
                        default:
                            return;
                    }
                    // The performance config is replayed only when it was recorded after the
                    // encoder setting; for example lastMicros 500 against startMicros 400 replays,
                    // and 400 against 400 does not.
                    if (pathwayTrace.lastMicros <= pathwayTrace.startMicros || pathwayTrace.perfConfig == null) {
                        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.toText(StringBuilderUtils.create().append("not replayLatestVideoEncoderSettingPath perfConfig valid:").append(pathwayTrace.perfConfig != null).append(",lastPerfTs: ").append(pathwayTrace.lastMicros).append(",lastEncSetTs: ").append(pathwayTrace.startMicros)), null);
                        return;
                    }
                    // reported brackets the performance call the same way frozen brackets the
                    // encoder replay.
                    pathwayTrace.reported = true;
                    ((ClientContextImpl) pathwayTrace.clientContext).engine.setVideoPerformance(pathwayTrace.perfConfig);
                    pathwayTrace.reported = false;
                    AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.toText(StringBuilderUtils.create().append("replayLatestVideoEncoderSettingPath mPerfConfig:").append(pathwayTrace.perfConfig.toString())), null);
                }
            }
            return;
        }
        AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.toText(StringBuilderUtils.create().append("onHardwareROISupportStateUpdated, isSupported:").append(isSupported).append(", mClientStarted:").append(this.client.pushMuted)), null);
    }

    @Override
    public final void onWarning(int warn) {
        AVLog.debugTrace(warn);
        InteractLogService logger = this.client.debugLogger;
        long currentTimeMillis = System.currentTimeMillis();
        // The warning is logged on a worker thread with its arrival time, then forwarded at once
        // as event 6.
        InteractThreadUtils.execute(new WarningTask(logger, currentTimeMillis, warn, 1));
        this.client.callbackHelper.onEvent(this.client, 6, warn, 0, StringBuilderUtils.toText(StringBuilderUtils.create().append("onWarning, code: ").append(warn)));
    }

    @Override
    public final void onError(int e) {
        AVLog.debugTrace(e);
        // Engine errors reach the client as code -3, with the engine code as the first argument
        // and wrapped in an Exception whose message holds that code.
        this.client.callbackHelper.onError(this.client, -3, e, 0, new Exception(StringBuilderUtils.toText(StringBuilderUtils.create().append("onError, code: ").append(e))));
    }

    @Override
    public final void onFirstRemoteAudioFrame(StreamKey streamKey) {
        AVLog.debugTrace(new Object[]{streamKey.getUserId(), streamKey.getRoomId()});
        // Audio from the client's own user id is logged and ignored.
        if (streamKey.getUserId().equals(this.client.interactHolder)) {
            AVLog.iow("ClientImpl", "Received my onFirstRemoteAudioFrame");
            return;
        }
        this.client.debugLogger.setUserAudioState(streamKey.getUserId(), true);
        // The event carries ClientConstants.clientTag in the room slot, not the room id from the
        // stream key.
        String roomId = ClientConstants.clientTag;
        ClientCallback clientCallback = this.client.eventListener;
        if (clientCallback != null) {
            clientCallback.onEvent(this.client, 10, 0, 0, streamKey.getUserId(), roomId);
        }
    }

    @Override
    public final void onFirstRemoteVideoFrameRendered(StreamKey streamKey, VideoFrameInfo info) {
    }

    /**
     * Handles the first decoded frame from a remote user, skipping the client's own id. Auxiliary
     * indices get a sink and a registered id first, and the user's join time is recorded only
     * once. A FirstFrameTask then does the rest, either inline or on the worker.
     */
    @Override
    public final void onFirstRemoteVideoFrameDecoded(StreamKey streamKey, VideoFrameInfo info) {
        AVLog.debugTrace(new Object[]{streamKey.getUserId(), info.getWidth(), info.getHeight(), 0});
        AVLog.ioi("ClientImpl", "onFirstRemoteVideoFrame");
        if (streamKey.getUserId().equals(this.client.interactHolder)) {
            AVLog.iow("ClientImpl", "Received my onFirstRemoteVideoFrame");
            return;
        }
        if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
            this.client.createAuxStreamSink(streamKey.getUserId(), streamKey.getStreamIndex());
            this.client.registerAuxStreamId(streamKey.getStreamIndex(), streamKey.getUserId(), true);
        }
        this.client.debugLogger.setUserAudioState(streamKey.getUserId(), false);
        this.client.debugLogger.onUserVideo(streamKey.getUserId());
        // First-seen time per user; later frames leave the stored time unchanged.
        if (!this.client.userJoinTimes.containsKey(streamKey.getUserId())) {
            this.client.userJoinTimes.put(streamKey.getUserId(), Long.valueOf(System.currentTimeMillis()));
        }
        // The variant-34 task is taken only when the client is not running and no aux task exists.
        // It runs inline when there is no connectivity monitor or it reports no connection, and
        // otherwise it is posted to the worker.
        if (!this.client.isRunning()) {
            if (this.client.auxStreamTask == null) {
                Runnable task = new FirstFrameTask(this, streamKey, info, 34);
                ConnectivityMonitor cm = this.client.connectivityMonitor;
                if (cm == null || !cm.checker.isConnected()) {
                    task.run();
                    return;
                } else {
                    InteractThreadUtils.postToWorker(task);
                    return;
                }
            }
        }
        // All other cases post the variant-30 task to the worker thread.
        InteractThreadUtils.postToWorker(new FirstFrameTask(this, streamKey, info, 30));
    }

    @Override
    public final void onSimulcastSubscribeFallback(RemoteStreamSwitch streamSwitch) {
        AVLog.debugTrace();
    }

    @Override
    public final void onAudioProfanityDetectedCallback(String content) {
        ClientEventCallback clientEventCallback = this.client.callbackHelper;
        if (clientEventCallback != null) {
            clientEventCallback.onEvent(this.client, 50, 0, 0, content);
        }
    }

    @Override
    public final void onNetworkTimeSynchronized() {
        ClientCallback clientCallback = this.client.eventListener;
        if (clientCallback != null) {
            clientCallback.onEvent(this.client, 26, 0, 0);
        }
        AVLog.ioi("ClientImpl", "onNetworkTimeSynchronized");
    }

    @Override
    public final void onRemoteVideoSizeChanged(StreamKey streamKey, VideoFrameInfo info) {
        AVLog.debugTrace(new Object[]{streamKey.getUserId(), info.getWidth(), info.getHeight()});
        // Forwards event 19 with the user id and the new width and height.
        this.client.callbackHelper.onEvent(this.client, 19, 0, 0, streamKey.getUserId(), info.getWidth(), info.getHeight());
    }

    /**
     * Feeds bandwidth fallback or resume into one of two adapters and then always reports the
     * wanted size and frame rate. The composite adapter is used when the engine exists, live is
     * enabled and compositeHolder is set; otherwise it falls to the simulcast strategy. data is
     * dereferenced without a check.
     */
    @Override
    public final void onPerformanceAlarms(PerformanceAlarmMode mode, String roomId, PerformanceAlarmReason reason, SourceWantedData data) {
        AVLog.debugTrace();
        AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.toText(StringBuilderUtils.create().append("onPerformanceAlarms() called with: mode = [").append(mode).append("], roomId = [").append(roomId).append("], reason = [").append(reason).append("], data = [").append(data).append("]")), null);
        BaseLiveEngine engine = this.client.clientContext.engineRef.get();
        if (engine == null || !engine.isLiveEnabled() || this.client.compositeHolder == null) {
            PerformanceAdapter perAdapter = this.client.getSimulcastStrategy();
            // The simulcast adapter ignores performance-only reasons and acts only on the two
            // bandwidth reasons.
            if (!(perAdapter == null || reason == PerformanceAlarmReason.PERFORMANCE_FALLBACKED || reason == PerformanceAlarmReason.PERFORMANCE_RESUMED)) {
                if (reason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED || reason == PerformanceAlarmReason.BANDWIDTH_RESUMED) {
                    boolean fallbacked;
                    if (reason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED) {
                        fallbacked = true;
                    } else {
                        fallbacked = false;
                    }
                    // fallbacked is true for BANDWIDTH_FALLBACKED and false for BANDWIDTH_RESUMED.
                    perAdapter.onPerformanceChanged(data.width, data.height, data.frameRate, fallbacked);
                }
            }
        } else {
            QualityAdapter compositeAdapter = this.client.compositeHolder;
            if (reason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED || reason == PerformanceAlarmReason.BANDWIDTH_RESUMED) {
                boolean fallbacked;
                if (reason == PerformanceAlarmReason.BANDWIDTH_FALLBACKED) {
                    fallbacked = true;
                } else {
                    fallbacked = false;
                }
                compositeAdapter.onBandwidthChanged(data.width, data.height, data.frameRate, fallbacked);
            }
        }
        // mixCallback is cast to VideoSizeCallback and receives event 12 with width, height and
        // frame rate as a three-element array.
        if (this.client.mixCallback != null) {
            Object[] objArr = new Object[3];
            objArr[0] = Integer.valueOf(data.width);
            objArr[1] = Integer.valueOf(data.height);
            objArr[2] = data.frameRate;
            ((VideoSizeCallback) this.client.mixCallback).onEventData(this.client, 12, objArr);
        }
        ClientEventCallback clientEventCallback = this.client.callbackHelper;
        if (clientEventCallback != null) {
            clientEventCallback.onEvent(this.client, 13, 0, 0, data.width, data.height, data.frameRate);
        }
    }

    @Override
    public final void onNetworkDetectionResult(NetworkDetectionLinkType type, int quality, int rtt, double lostRate, int bitrate, int jitter) {
        ClientCallback clientCallback = this.client.eventListener;
        if (clientCallback != null) {
            // Passes every detection value through unchanged as event 25.
            clientCallback.onEvent(this.client, 25, 0, 0, type, quality, rtt, lostRate, bitrate, jitter);
        }
    }

    /**
     * Maps engine log levels to the numbers 2 (trace) through 6 (error). Text is written only when
     * a log device exists and the level is at least 6, so only LOG_LEVEL_ERROR reaches the device.
     * That write uses priority 5 and tag BYTE_RTC, with text such as "[6] message".
     */
    @Override
    public final void onLoggerMessage(LogUtil.LogLevel logLevel, String log, Throwable tr) {
        int level;
        switch (logLevel) {
            case LOG_LEVEL_TRACE:
                level = 2;
                LogDevice lt = AVLog.getLogIODevice();
                if (lt != null && level >= 6) {
                    lt.write(5, "BYTE_RTC", StringBuilderUtils.toText(StringBuilderUtils.create().append("[").append(level).append("] ").append(log)), tr);
                    return;
                }
                return;
            case LOG_LEVEL_DEBUG:
                level = 3;
                LogDevice lt2 = AVLog.getLogIODevice();
                if (lt2 != null && level >= 6) {
                    lt2.write(5, "BYTE_RTC", StringBuilderUtils.toText(StringBuilderUtils.create().append("[").append(level).append("] ").append(log)), tr);
                    return;
                }
                return;
            case LOG_LEVEL_INFO:
                level = 4;
                LogDevice lt22 = AVLog.getLogIODevice();
                if (lt22 != null && level >= 6) {
                    lt22.write(5, "BYTE_RTC", StringBuilderUtils.toText(StringBuilderUtils.create().append("[").append(level).append("] ").append(log)), tr);
                    return;
                }
                return;
            case LOG_LEVEL_WARNING:
                level = 5;
                LogDevice lt222 = AVLog.getLogIODevice();
                if (lt222 != null && level >= 6) {
                    lt222.write(5, "BYTE_RTC", StringBuilderUtils.toText(StringBuilderUtils.create().append("[").append(level).append("] ").append(log)), tr);
                    return;
                }
                return;
            case LOG_LEVEL_ERROR:
                level = 6;
                LogDevice lt2222 = AVLog.getLogIODevice();
                if (lt2222 != null && level >= 6) {
                    lt2222.write(5, "BYTE_RTC", StringBuilderUtils.toText(StringBuilderUtils.create().append("[").append(level).append("] ").append(log)), tr);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onVideoFrameSendStateChanged(String uid, RtcUser rtcUser, FirstFrameSendState firstFrameSendState) {
        super.onVideoFrameSendStateChanged(uid, rtcUser, firstFrameSendState);
    }

    /**
     * Forwards the remote video state by bare user id, so the stream index is dropped; statsHost
     * must be non-null here.
     */
    @Override
    public final void onRemoteVideoStateChanged(StreamKey streamKey, RemoteVideoState remoteVideoState, RemoteVideoStateChangeReason remoteVideoStateChangeReason) {
        AVLog.debugTrace(new Object[]{streamKey.getUserId(), remoteVideoState});
        String userId = streamKey.getUserId();
        RtcEventListener eventListener = this.client.statsHost.rtcEventListener;
        if (eventListener != null) {
            eventListener.onRemoteVideoStateChanged(userId, remoteVideoState, remoteVideoStateChangeReason);
        }
    }

    /**
     * Registers an aux sink for any index strictly between MAIN and MAX, a wider range than
     * onFirstRemoteVideoFrameDecoded uses; the play state itself is not read.
     */
    @Override
    public final void onVideoFramePlayStateChanged(StreamKey streamKey, String s1, FirstFramePlayState firstFramePlayState) {
        StreamIndex streamIndex = streamKey.getStreamIndex();
        if (streamIndex.value() > StreamIndex.STREAM_INDEX_MAIN.value() && streamIndex.value() < StreamIndex.STREAM_INDEX_MAX.value()) {
            this.client.createAuxStreamSink(streamKey.getUserId(), streamKey.getStreamIndex());
            this.client.registerAuxStreamId(streamKey.getStreamIndex(), streamKey.getUserId(), true);
        }
    }

    /**
     * Applies the last listed stream description as the remote video config for that user. For
     * example, with three descriptions the one at index 2 supplies the width, height and frame
     * rate. A null or empty list, or a missing engine wrapper, leaves the config unchanged.
     */
    @Override
    public final void onRemoteVideoInfoChanged(StreamKey streamKey, RTCStream rtcStream) {
        super.onRemoteVideoInfoChanged(streamKey, rtcStream);
        List<VideoStreamDescription> list = rtcStream.videoStreamDescriptions;
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                ListProtector.get(list, i);
            }
            VideoStreamDescription videoStreamDescription2 = ListProtector.get(list, list.size() - 1);
            // videoSize is a pair whose first value is used as the width and second as the height;
            // both are unboxed, so null parts would throw.
            RemoteVideoConfig remoteVideoConfig = new RemoteVideoConfig(videoStreamDescription2.videoSize.first.intValue(), videoStreamDescription2.videoSize.second.intValue(), videoStreamDescription2.frameRate);
            RTCEngineWrapper engineWrapper = this.client.engineHolder;
            if (engineWrapper != null) {
                engineWrapper.setRemoteVideoConfig(streamKey.getUserId(), remoteVideoConfig);
            }
        }
    }
}
