/*
 * Receives room callbacks from the RTC engine and turns them into updates on the owning
 * InteractClient: events and errors sent through its callback helper, optional mix callbacks,
 * stats written into shared network state, user and stream registries, and log records. Each
 * handler reads the client's collaborators through the single client field when it is called, so a
 * field replaced on the client is seen by the next callback. Shared collections and network state
 * are changed inside synchronized blocks on those objects. Logging and heavier follow-up work are
 * posted to the main or worker thread as runnables, and the logging runnables carry timestamps
 * taken before posting. A successful room join starts mixing, resets the publisher and starts
 * rendering, while the user and stream callbacks keep join, publish and online state in step for
 * later mixing and stats.
 */
package app.ui;

import Y.ARunnableS0S0100200_19_I1;
import Y.ARunnableS0S2100100_19_I1;
import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS15S0200100_19_I1;
import Y.ARunnableS17S0100100_19_I1;
import Y.ARunnableS3S1101000_19_I1;
import Y.ARunnableS70S0200000_19_I1;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.JSONObjectProtectorUtils;
import com.ss.bytertc.engine.RTCStream;
import com.ss.bytertc.engine.SubscribeConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.data.AVSyncState;
import com.ss.bytertc.engine.data.ForwardStreamEventInfo;
import com.ss.bytertc.engine.data.ForwardStreamStateInfo;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandlerAdapter;
import com.ss.bytertc.engine.type.LocalStreamStats;
import com.ss.bytertc.engine.type.LocalVideoStats;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.NetworkQualityStats;
import com.ss.bytertc.engine.type.RTCRoomStats;
import com.ss.bytertc.engine.type.RemoteStreamStats;
import com.ss.bytertc.engine.type.StreamRemoveReason;
import com.ss.lyrax.transcoder.LyraxTranscoderFeatureEvent;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state of its own beyond the client: every callback works on that client's fields, so
 * one handler serves one client.
 */
public final class RoomEventHandler
extends IRTCRoomEventHandlerAdapter {
    /**
     * Set once in the constructor and never null-checked afterwards, so constructing with null
     * makes every callback that touches it throw NullPointerException.
     */
    public final InteractClient client;

    public RoomEventHandler(InteractClient interactClient) {
        this.client = interactClient;
    }

    @Override
    public final void onFeatureEvent(LyraxTranscoderFeatureEvent event) {
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        // Events without a type are dropped before any logging, because the type's value() is the
        // first field written to the JSON record; a missing callback helper also drops the event,
        // since there is nowhere to deliver it.
        if (clientEventCallback == null || event == null || event.eventType == null) {
            return;
        }
        // The API-callback log record is built only when pass-through config exists; delivery to
        // the helper below happens either way.
        if (interactClient.passCfg != null) {
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put("eventType", event.eventType.value());
                jSONObject.put("featureName", event.featureName);
                jSONObject.put("errorCode", event.errorCode);
                jSONObject.put("message", event.message);
            }
            catch (JSONException jSONException) {
                // the event is still logged with the fields put so far
            }
            AVLog.logApiCall("rtc_engine_api_callback", "onFeatureEvent", jSONObject);
        }
        clientEventCallback.notifyFeature(this.client, event);
    }

    @Override
    public final void onForwardStreamEvent(ForwardStreamEventInfo[] cb) {
        AVLog.debugTrace(new Object[0]);
        ClientEventCallback clientEventCallback = this.client.callbackHelper;
        if (clientEventCallback == null) {
            return;
        }
        // Each forwarded-stream event becomes one notification with code 304 carrying the event
        // value and its room id; an empty array sends nothing.
        for (ForwardStreamEventInfo forwardStreamEventInfo : cb) {
            clientEventCallback.notifyEvent(this.client, 304, 0L, 0L, forwardStreamEventInfo.event, forwardStreamEventInfo.roomId);
        }
    }

    @Override
    public final void onForwardStreamStateChanged(ForwardStreamStateInfo[] cb) {
        AVLog.debugTrace(new Object[0]);
        ClientEventCallback clientEventCallback = this.client.callbackHelper;
        if (clientEventCallback == null) {
            return;
        }
        for (ForwardStreamStateInfo forwardStreamStateInfo : cb) {
            // The three known forward states map to separate codes 301, 302 and 303, each carrying
            // the state's error and room id; any other state is skipped, so no notification is
            // sent for it.
            switch (forwardStreamStateInfo.state) {
                case FORWARD_STREAM_STATE_IDLE:
                    clientEventCallback.notifyEvent(this.client, 301, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                    break;
                case FORWARD_STREAM_STATE_SUCCESS:
                    clientEventCallback.notifyEvent(this.client, 302, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                    break;
                case FORWARD_STREAM_STATE_FAILURE:
                    clientEventCallback.notifyEvent(this.client, 303, 0L, 0L, forwardStreamStateInfo.error, forwardStreamStateInfo.roomId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onLeaveRoom(RTCRoomStats rTCRoomStats) {
        long l;
        AVLog.debugTrace(new Object[0]);
        InteractLogService interactLogService = this.client.debugLogger;
        // leftRoom is set on the calling thread, ahead of the posted log tasks.
        interactLogService.leftRoom = true;
        // Elapsed time since the start mark, which is then cleared; a repeated leave, or a leave
        // with no start mark, reports 0. For example, a start at 10000 and a leave at 13500 gives
        // 3500.
        if (interactLogService.startTime != 0L) {
            l = System.currentTimeMillis() - interactLogService.startTime;
            interactLogService.startTime = 0L;
        } else {
            l = 0L;
        }
        // The wall-clock time is captured here, not inside the runnable, so the log entry records
        // when the callback arrived rather than when the main thread runs it.
        long l2 = System.currentTimeMillis();
        InteractThreadUtils.postToMain(new ARunnableS0S0100200_19_I1(interactLogService, l2, l, 0));
        // A fresh two-slot array is handed to the second main-thread task together with a new
        // timestamp; nothing in this method reads it afterwards.
        long[] lArray = new long[2];
        interactLogService = this.client.debugLogger;
        l2 = System.currentTimeMillis();
        InteractThreadUtils.postToMain(new ARunnableS15S0200100_19_I1(l2, lArray, interactLogService, 7));
        InteractClient interactClient = this.client;
        // The leave notification with code 5 goes out only when the client's roiHolder3 flag is
        // set.
        if (interactClient.roiHolder3) {
            interactClient.callbackHelper.notifyEvent(interactClient, 5, 0L, 0L);
        }
    }

    @Override
    public final void onLocalStreamStats(LocalStreamStats localStreamStats) {
        StatsHost statsHost = this.client.auxHolder;
        int n = localStreamStats.txQuality;
        // Only the transmit quality is copied into the shared network state here, under its
        // monitor, so it never interleaves with the averaging done in onRoomStats.
        NetworkState3 networkState = statsHost.netState;
        if (networkState != null) {
            synchronized (networkState) {
                networkState.txQuality = n;
            }
        }
        // Counters are refreshed after the latest video stats are stored.
        this.client.auxHolder.updateVideoStats(localStreamStats.videoStats);
        this.client.auxHolder.updateCounters();
        FrameStatsRecorder frameStatsRecorder = this.client.mixServiceHolder;
        // Encoded frame width and height are recorded under the link-mic duration type whenever a
        // frame recorder is attached.
        if (frameStatsRecorder != null) {
            LocalVideoStats videoStats = localStreamStats.videoStats;
            frameStatsRecorder.record(DurationType.DURATION_TYPE_LINKMIC, videoStats.encodedFrameWidth, videoStats.encodedFrameHeight);
        }
        InteractClient interactClient = this.client;
        MixEventCallback mixEventCallback = interactClient.mixCallback;
        // The mix callback is cast to VideoSizeCallback, so any other MixEventCallback
        // implementation would throw ClassCastException here; the arguments are the local uid held
        // in interactHolder plus transmit and receive quality.
        if (mixEventCallback != null) {
            Object[] objectArray = new Object[]{interactClient.interactHolder, localStreamStats.txQuality, localStreamStats.rxQuality};
            ((VideoSizeCallback)mixEventCallback).notifyArgs(interactClient, 12, objectArray);
        }
        interactClient = this.client;
        // Unlike the message handlers, this does not check callbackHelper for null, so the helper
        // must be set before stats start arriving.
        interactClient.callbackHelper.notifyEvent(interactClient, 12, 0L, 0L, interactClient.interactHolder, localStreamStats.txQuality, localStreamStats.rxQuality);
    }

    @Override
    public final void onRemoteStreamStats(RemoteStreamStats remoteStreamStats) {
        // A missing uid is replaced in the stats object itself, so every listener and notification
        // below receives a non-null id.
        if (TextUtils.isEmpty(remoteStreamStats.uid)) {
            remoteStreamStats.uid = "";
        }
        RtcEventListener rtcEventListener = this.client.auxHolder.rtcListener;
        // The video-stats listener is called only when one is attached.
        if (rtcEventListener != null) {
            rtcEventListener.onRemoteVideoStats(remoteStreamStats);
        }
        StatsHost statsHost = this.client.auxHolder;
        if (statsHost.audioListener != null) {
            statsHost.rtcListener.onRemoteAudioStats(remoteStreamStats);
        }
        InteractClient interactClient = this.client;
        MixEventCallback mixEventCallback = interactClient.mixCallback;
        // Each remote uid reports its quality pair with the same code 12 and argument layout as
        // the local path.
        if (mixEventCallback != null) {
            Object[] objectArray = new Object[]{remoteStreamStats.uid, remoteStreamStats.txQuality, remoteStreamStats.rxQuality};
            ((VideoSizeCallback)mixEventCallback).notifyArgs(interactClient, 12, objectArray);
        }
        interactClient = this.client;
        interactClient.callbackHelper.notifyEvent(interactClient, 12, 0L, 0L, remoteStreamStats.uid, remoteStreamStats.txQuality, remoteStreamStats.rxQuality);
        interactClient = this.client;
        // Code 1 carries the remote audio jitter buffer delay in the first long slot.
        interactClient.callbackHelper.notifyEvent(interactClient, 1, remoteStreamStats.audioStats.jitterBufferDelay, 0L);
        interactClient = this.client;
        // Code 24 passes the whole stats object, for consumers that need more than the fields
        // extracted above.
        interactClient.callbackHelper.notifyEvent(interactClient, 24, 0L, 0L, 0, remoteStreamStats);
    }

    @Override
    public final void onRoomStats(RTCRoomStats rTCRoomStats) {
        AVLog.debugTrace(new Object[0]);
        NetworkState3 networkState = this.client.auxHolder.netState;
        if (networkState != null) {
            synchronized (networkState) {
                // running averages over all samples received so far
                float f = networkState.txAudioKbps;
                float f2 = rTCRoomStats.txAudioKBitRate;
                int n = networkState.sampleCount;
                // Cumulative mean update: new = (sample + old * n) / (n + 1). For example, an old
                // average of 100 over 3 samples and a new sample of 140 give (140 + 300) / 4 =
                // 110; at n = 0 the result is just the sample.
                float f3 = n;
                int n2 = n + 1;
                float f4 = n2;
                networkState.txAudioKbps = (f2 + f * f3) / f4;
                networkState.rxAudioKbps = (rTCRoomStats.rxAudioKBitRate + networkState.rxAudioKbps * f3) / f4;
                networkState.txVideoKbps = (rTCRoomStats.txVideoKBitRate + networkState.txVideoKbps * f3) / f4;
                networkState.rxVideoKbps = (rTCRoomStats.rxVideoKBitRate + networkState.rxVideoKbps * f3) / f4;
                // Totals, loss rates, jitter, rtt and user count are not averaged; they hold only
                // the latest sample.
                networkState.txKbps = rTCRoomStats.txKBitRate;
                networkState.rxKbps = rTCRoomStats.rxKBitRate;
                networkState.txLostRate = rTCRoomStats.txLostrate;
                networkState.rxLostRate = rTCRoomStats.rxLostrate;
                networkState.txJitter = rTCRoomStats.txJitter;
                networkState.rxJitter = rTCRoomStats.rxJitter;
                networkState.rtt = rTCRoomStats.rtt;
                networkState.users = rTCRoomStats.users;
                // The count is bumped last, after all four averages have used the old n as their
                // weight.
                networkState.sampleCount = n2;
            }
        }
        InteractClient interactClient = this.client;
        // Code 2 carries the latest, not averaged, video transmit rate in the long slot and the
        // audio transmit rate as an extra argument.
        interactClient.callbackHelper.notifyEvent(interactClient, 2, rTCRoomStats.txVideoKBitRate, 0L, rTCRoomStats.txAudioKBitRate);
    }

    @Override
    public final void onNetworkQuality(NetworkQualityStats networkQualityStats, NetworkQualityStats[] remoteQualities) {
        // Only the local transmit quality is reported, together with the reporter's own last
        // level; the remote quality array is not used.
        NetworkQualityReporter networkQualityReporter = this.client.liveEngineHolder.get().getSessionState().getQualityReporter();
        if (networkQualityReporter != null) {
            networkQualityReporter.report(networkQualityStats.txQuality, networkQualityReporter.lastState.level);
        }
    }

    /**
     * Binary room messages are dropped here; only text room messages reach the callback helper.
     */
    @Override
    public final void onRoomBinaryMessageReceived(String string, ByteBuffer byteBuffer) {
    }

    /**
     * Room error codes are not forwarded; join failures reach the client through
     * onRoomStateChanged instead.
     */
    @Override
    public final void onRoomError(int n) {
    }

    @Override
    public final void onRoomMessageReceived(String string, String string2) {
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            // Text room messages are forwarded as code 204 with both strings; the trailing 0 fills
            // the extra argument slot.
            clientEventCallback.notifyEvent(interactClient, 204, 0L, 0L, string, string2, 0);
        }
    }

    @Override
    public final void onRoomMessageSendResult(long l, int n) {
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            // Send results come back as code 203 with the long and int values from the engine.
            clientEventCallback.notifyEvent(interactClient, 203, 0L, 0L, l, n, 0);
        }
    }

    @Override
    public final void onRoomStateChanged(String roomId, String string, int n, String cb) {
        int n2 = 0;
        int n3 = 0;
        AVLog.debugTrace(roomId, string, cb);
        // Only a zero code is a successful join whose extra info is parsed as JSON; a non-zero
        // code goes straight to the error path below.
        if (n == 0) {
            try {
                JSONObject jSONObject = new JSONObject(cb);
                // Both keys must be present; otherwise joinType and elapsed stay 0 for the log
                // line, no join timing is recorded, and the success path still runs.
                if (jSONObject.has("join_type") && jSONObject.has("elapsed")) {
                    n2 = JSONObjectProtectorUtils.getInt(jSONObject, "join_type");
                    n3 = JSONObjectProtectorUtils.getInt(jSONObject, "elapsed");
                    // Join type 0: the duration since the start mark is stored and logged; unlike
                    // onLeaveRoom, the start mark is kept.
                    if (n2 == 0) {
                        InteractLogService interactLogService = this.client.debugLogger;
                        long l;
                        if (interactLogService.startTime != 0L) {
                            l = System.currentTimeMillis() - interactLogService.startTime;
                            interactLogService.joinDurationMs = l;
                        } else {
                            l = 0L;
                        }
                        long l2 = System.currentTimeMillis();
                        InteractThreadUtils.postToMain(new ARunnableS0S0100200_19_I1(interactLogService, l2, l, 2));
                        // joining is cleared on the calling thread right after the log task is
                        // posted.
                        interactLogService.joining = false;
                        LiveEngine liveEngine = this.client.engineSource.provider.get();
                        // Tracing happens only when a live engine exists and its config enables
                        // join tracing.
                        if (liveEngine != null && liveEngine.getSessionState().liveConfig.joinTraceEnabled) {
                            TraceUtils.trace("joinChannel");
                        }
                    } else if (n2 == 1) {
                        InteractLogService interactLogService = this.client.debugLogger;
                        long l = System.currentTimeMillis();
                        InteractThreadUtils.postToMain(new ARunnableS17S0100100_19_I1(l, interactLogService, 9));
                        return;
                    }
                }
            }
            catch (JSONException jSONException) {
                // Malformed extra info is printed and ignored; the method continues with joinType
                // and elapsed as far as they were read.
                System.out.println(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("Exception : ").append(jSONException.toString())));
            }
        }
        StringBuilder stringBuilder = StringBuilderUtils.obtain().append("onJoinChannelSuccess[channel:").append(roomId).append(",id:").append(string).append(",errorCode").append(n).append(",joinType").append(n2).append(", elapsed:").append(n3);
        AVLog.ioi("ClientImpl", StringBuilderUtils.finish(stringBuilder.append("]")));
        // Any non-zero code is a failed join. It is reported as error -3 carrying the engine code,
        // and -999 is also stored as the session's last error code when a live engine exists.
        if (n != 0) {
            if (n == -999) {
                LiveEngine liveEngine = this.client.liveEngineHolder.get();
                if (liveEngine != null) {
                    liveEngine.getSessionState().lastErrorCode = n;
                }
            }
            InteractClient interactClient = this.client;
            interactClient.callbackHelper.notifyError(interactClient, -3, n, 0L, new Exception(StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onJoinRoomResult error, code: ").append(n))));
            return;
        }
        // On success, code 4 is sent first, then a mix stream request is issued before the
        // publisher and renderer are touched.
        InteractClient interactClient = this.client;
        interactClient.callbackHelper.notifyEvent(interactClient, 4, 0L, 0L);
        this.client.requestMixStream(true, false);
        interactClient = this.client;
        if (interactClient.config.mediaType == StreamMediaType.VIDEO) {
            InteractVideoClient interactVideoClient = interactClient.remoteHolder;
            if (interactVideoClient != null) {
                // The lock is the video client object, and the identity check confirms it is still
                // the client's current remoteHolder, since that field may have been replaced
                // between the read and taking the lock.
                synchronized (interactVideoClient) {
                    if (interactVideoClient == this.client.remoteHolder) {
                        // Publishing is turned off while the publisher session's stream tag is
                        // cleared, then turned back on; the cast requires the publisher to be a
                        // VideoPublisher.
                        interactVideoClient.publishEnabled = false;
                        IVideoPublisher videoPublisher = interactVideoClient.publisher;
                        if (videoPublisher != null) {
                            ((VideoPublisher)videoPublisher).session.streamTag = "";
                        }
                        interactVideoClient.publishEnabled = true;
                    }
                }
            }
        }
        // A follow-up runnable bound to this handler is posted to the worker thread.
        InteractThreadUtils.postToWorker(new ARunnableS115S0100000_19_I1(this, 183));
        interactClient = this.client;
        // The render helper is created lazily on the first successful join and reused afterwards.
        if (interactClient.renderHelper == null) {
            interactClient.renderHelper = new RenderHelper(interactClient);
        }
        RenderHelper renderHelper = interactClient.renderHelper;
        AVLog.debugTrace(renderHelper, renderHelper.started);
        // started keeps later joins from scheduling the helper a second time. The helper is posted
        // to the main handler when one exists, otherwise to the worker handler; if neither exists
        // it is marked started without being scheduled.
        if (!renderHelper.started) {
            renderHelper.started = true;
            if (InteractThreadUtils.getHandler() != null) {
                InteractThreadUtils.postToMain(renderHelper);
            } else if (renderHelper.client.config.workerHandler != null) {
                InteractThreadUtils.postToWorker(renderHelper);
            }
        }
    }

    /**
     * Stream add events are ignored; remote users are tracked through onUserJoined and the publish
     * callbacks.
     */
    @Override
    public final void onStreamAdd(RTCStream rTCStream) {
    }

    @Override
    public final void onStreamPublishSuccess(String string, boolean bl) {
        // The boxed zero fills both trailing arguments of the code 105 publish-success event.
        Integer zero = 0;
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            clientEventCallback.notifyEvent(interactClient, 105, 0L, 0L, string, zero, zero);
        }
    }

    @Override
    public final void onStreamRemove(RTCStream rTCStream, StreamRemoveReason streamRemoveReason) {
    }

    @Override
    public final void onStreamStateChanged(String string, String string2, int n, String string3) {
    }

    @Override
    public final void onStreamSubscribed(int n, String string, SubscribeConfig subscribeConfig) {
    }

    /**
     * Token expiry is not acted on here.
     */
    @Override
    public final void onTokenWillExpire() {
    }

    @Override
    public final void onUserBinaryMessageReceived(String string, ByteBuffer byteBuffer) {
        // Binary user messages go out as code 21 with the buffer itself, and the callback helper
        // is not null-checked first.
        InteractClient interactClient = this.client;
        interactClient.callbackHelper.notifyEvent(interactClient, 21, 0L, 0L, string, byteBuffer);
    }

    @Override
    public final void onUserBizSessionId(String string, String string2) {
        AVLog.debugTrace(string, string2);
        InteractLogService interactLogService = this.client.debugLogger;
        // The timestamp is taken before posting so the log records when the callback arrived; the
        // posted task also receives both strings.
        long l = System.currentTimeMillis();
        InteractThreadUtils.postToMain(new ARunnableS0S2100100_19_I1(string, string2, l, interactLogService, 2));
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            clientEventCallback.notifyEvent(interactClient, 27, 0L, 0L, string, string2);
        }
    }

    @Override
    public final void onUserJoined(UserInfo userInfo, int n) {
        StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onUserJoined:").append(userInfo == null ? null : userInfo.getUid()));
        AVLog.debugTrace(userInfo.getUid(), n);
        StreamRegistry streamRegistry = this.client.statsHolder;
        String string = userInfo.uid;
        // The uid is added to the stream registry at most once; the check and the add run under
        // the collection's lock, so concurrent joins cannot insert duplicates.
        synchronized (streamRegistry.streamIds) {
            if (!streamRegistry.streamIds.contains(string)) {
                streamRegistry.streamIds.add(string);
            }
        }
        // The local user's own join is registered above but otherwise only logged, and the method
        // stops before the online, listener and talking updates.
        if (userInfo.getUid().equals(this.client.interactHolder)) {
            AVLog.iow("ClientImpl", "Received my onUserJoined");
            return;
        }
        if (this.client.rtcInited) {
            StringBuilder stringBuilder = StringBuilderUtils.obtain().append("client has been disposed,should not handle callback. uid:").append(userInfo.getUid()).append(" config:");
            InteractClient interactClient = this.client;
            RTCEngineWrapper engineWrapper = interactClient.engineHolder;
            AVLog.logKibana(6, "ClientImpl", StringBuilderUtils.finish(stringBuilder.append(engineWrapper != null ? engineWrapper.getRoomId() : interactClient.roomHolder2).append(" ext info:").append(userInfo.extraInfo).append(" client:").append(this.client)), null);
        }
        // A remote user is marked online, added to the stats listener and to the talking ids, then
        // the rest of the join handling runs on the worker thread with the user info.
        this.client.debugLogger.setUserOnline(userInfo.getUid(), true);
        StatsHost statsHost = this.client.auxHolder;
        string = userInfo.getUid();
        RtcEventListener rtcEventListener = statsHost.rtcListener;
        if (rtcEventListener != null) {
            rtcEventListener.addUser(string);
        }
        this.client.updateTalkingIds(userInfo.getUid(), true);
        InteractThreadUtils.postToWorker(new ARunnableS70S0200000_19_I1(userInfo, this, 81));
    }

    @Override
    public final void onUserLeave(String string, int n) {
        AVLog.debugTrace(string, n);
        StreamRegistry streamRegistry = this.client.statsHolder;
        // Removal happens before the self check, so the local uid also leaves the registry.
        synchronized (streamRegistry.streamIds) {
            streamRegistry.streamIds.remove(string);
        }
        InteractClient interactClient = this.client;
        BaseInteractConfig config = interactClient.config;
        // For an anchor in PK render mode with client-side mixing, the mix output is resized to
        // the current encoder width and height whenever any user leaves, including the local user.
        if (config.role == UserRole.ANCHOR && config.renderMode == RenderMode2.PK && interactClient.isClientMixMode()) {
            interactClient = this.client;
            if (interactClient.mixCallback != null) {
                VideoEncoderConfig videoEncoderConfig = interactClient.getVideoEncoderConfig();
                MixEventCallback mixEventCallback = this.client.mixCallback;
                if (mixEventCallback != null) {
                    int width = videoEncoderConfig.width;
                    int height = videoEncoderConfig.height;
                    ((VideoSizeCallback)mixEventCallback).adjustVideoSize(true, width, height);
                }
            }
        }
        // For the local user the method stops here, after the registry and mix resize steps.
        if (string.equals(this.client.interactHolder)) {
            AVLog.iow("ClientImpl", "Received my onUserOffline");
            return;
        }
        this.client.debugLogger.setUserOnline(string, false);
        RtcEventListener rtcEventListener = this.client.auxHolder.rtcListener;
        if (rtcEventListener != null) {
            rtcEventListener.removeUser(string);
        }
        this.client.updateTalkingIds(string, false);
        this.client.talkingHolder.remove(string);
        // Time in the room is added to seqCounter only when positive, then the join time entry is
        // removed. A join at 1000 ms and a leave at 4000 ms adds 3000; a clock that moved
        // backwards adds nothing.
        if (this.client.userJoinTimes.containsKey(string)) {
            Long joinTime = this.client.userJoinTimes.get(string);
            if (joinTime != null) {
                long l = System.currentTimeMillis() - joinTime;
                if (l > 0L) {
                    this.client.seqCounter.addAndGet(l);
                }
            }
            this.client.userJoinTimes.remove(string);
        }
        // The remaining leave handling runs on the worker thread with the int code and the uid.
        InteractThreadUtils.postToWorker(new ARunnableS3S1101000_19_I1(this, n, string, 2));
    }

    @Override
    public final void onUserMessageReceived(String string, String string2) {
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            // Text user messages use code 202, and send results below use code 201, alongside the
            // room message codes 204 and 203.
            clientEventCallback.notifyEvent(interactClient, 202, 0L, 0L, string, string2, 0);
        }
    }

    @Override
    public final void onUserMessageSendResult(long l, int n) {
        AVLog.debugTrace(new Object[0]);
        InteractClient interactClient = this.client;
        ClientEventCallback clientEventCallback = interactClient.callbackHelper;
        if (clientEventCallback != null) {
            clientEventCallback.notifyEvent(interactClient, 201, 0L, 0L, l, n, 0);
        }
    }

    /**
     * Screen publish events are ignored.
     */
    @Override
    public final void onUserPublishScreen(String string, MediaStreamType mediaStreamType) {
    }

    @Override
    public final void onUserPublishStream(String string, MediaStreamType mediaStreamType) {
        // The verbose remote log is written only when the debug flag is on; the trace below always
        // runs.
        if (DebugFlags18.isEnabled()) {
            AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onUserPublishStream() called with: uid = [").append(string).append("], type = [").append(mediaStreamType).append("]")), null);
        }
        AVLog.debugTrace(string, mediaStreamType);
        InteractClient interactClient;
        // Audio, video and both are handled by separate ifs. Audio gives code 16 and video code
        // 15, each with FALSE as the last argument, where the unpublish handler passes TRUE.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 16, 0L, 0L, string, Boolean.FALSE);
            this.client.debugLogger.logStreamEvent(0, "onUserPublishStreamAudio", string);
        }
        // Only video, alone or with audio, triggers a new mix stream request.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 15, 0L, 0L, string, Boolean.FALSE);
            this.client.debugLogger.logStreamEvent(0, "onUserPublishStreamVideo", string);
            this.client.requestMixStream(true, false);
        }
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 16, 0L, 0L, string, Boolean.FALSE);
            this.client.debugLogger.logStreamEvent(0, "onUserPublishStreamAudio", string);
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 15, 0L, 0L, string, Boolean.FALSE);
            this.client.debugLogger.logStreamEvent(0, "onUserPublishStreamVideo", string);
            this.client.requestMixStream(true, false);
        }
        // publishedStates records video publishing only; an audio-only publish leaves any earlier
        // entry unchanged.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO || mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
            StreamRegistry streamRegistry = this.client.statsHolder;
            synchronized (streamRegistry.publishedStates) {
                streamRegistry.publishedStates.put(string, Boolean.TRUE);
            }
        }
    }

    @Override
    public final void onUserPublishStream(StreamKey streamKey, boolean bl, MediaStreamType mediaStreamType) {
        // Handles only secondary streams; a null key, a null index or a missing aux stream manager
        // is logged and ignored.
        if (streamKey != null && streamKey.getStreamIndex() != null && this.client.auxHolder2 != null) {
            // Indexes below the second stream index return without a log.
            if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
                InteractClient interactClient = this.client;
                String userId = streamKey.getUserId();
                int n = streamKey.getStreamIndex().value();
                // The computed aux stream id is stored on the client, so a later secondary publish
                // overwrites it; code 29 reports the user id and that stream id.
                interactClient.auxStreamId = AuxStreamManager.makeStreamId(n, userId);
                interactClient = this.client;
                interactClient.callbackHelper.notifyEvent(interactClient, 29, 0L, 0L, streamKey.getUserId(), this.client.auxStreamId);
            }
            return;
        }
        AVLog.iow("ClientImpl", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore invalid onUserPublishStream callback, streamKey:").append(streamKey).append(" type:").append(mediaStreamType).append(" auxStreamManager:").append(this.client.auxHolder2)));
    }

    @Override
    public final void onUserUnpublishScreen(String string, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
    }

    @Override
    public final void onUserUnpublishStream(String string, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
        AVLog.debugTrace(string, mediaStreamType);
        // As with publishing, the verbose log depends on the debug flag, while codes 16 and 15 now
        // carry TRUE.
        if (DebugFlags18.isEnabled()) {
            AVLog.logKibana(4, "ClientImpl", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("onUserUnpublishStream() called with: uid = [").append(string).append("], type = [").append(mediaStreamType).append("], reason = [").append(streamRemoveReason).append("]")), null);
        }
        InteractClient interactClient;
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 16, 0L, 0L, string, Boolean.TRUE);
            this.client.debugLogger.logStreamEvent(1, "onUserUnPublishStreamAudio", string);
        }
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 15, 0L, 0L, string, Boolean.TRUE);
            this.client.debugLogger.logStreamEvent(1, "onUserUnPublishStreamVideo", string);
            // While the anchor network engine is in use, unpublishing does not trigger a mix
            // request, unlike publishing.
            if (!this.client.engineHolder.useAnchorNetEngine()) {
                this.client.requestMixStream(true, false);
            }
        }
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 16, 0L, 0L, string, Boolean.TRUE);
            this.client.debugLogger.logStreamEvent(1, "onUserUnPublishStreamAudio", string);
            interactClient = this.client;
            interactClient.callbackHelper.notifyEvent(interactClient, 15, 0L, 0L, string, Boolean.TRUE);
            this.client.debugLogger.logStreamEvent(1, "onUserUnPublishStreamVideo", string);
            if (!this.client.engineHolder.useAnchorNetEngine()) {
                this.client.requestMixStream(true, false);
            }
        }
        // A video unpublish marks the uid FALSE rather than removing its entry.
        if (mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_VIDEO || mediaStreamType == MediaStreamType.RTC_MEDIA_STREAM_TYPE_BOTH) {
            StreamRegistry streamRegistry = this.client.statsHolder;
            synchronized (streamRegistry.publishedStates) {
                streamRegistry.publishedStates.put(string, Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onUserUnpublishStream(StreamKey streamKey, MediaStreamType mediaStreamType, StreamRemoveReason streamRemoveReason) {
        if (streamKey != null && streamKey.getStreamIndex() != null && this.client.auxHolder2 != null) {
            if (streamKey.getStreamIndex().value() >= StreamIndex.STREAM_INDEX_2ND.value()) {
                String userId = streamKey.getUserId();
                int n = streamKey.getStreamIndex().value();
                // The aux stream id is rebuilt from the key the same way as on publish, not read
                // from the client field, so it matches the stream being removed even if another
                // secondary stream was published later.
                String streamId = AuxStreamManager.makeStreamId(n, userId);
                InteractClient interactClient = this.client;
                // Code 30 is sent before the sink is destroyed and the stream is dropped from
                // remoteStreams.
                interactClient.callbackHelper.notifyEvent(interactClient, 30, 0L, 0L, streamKey.getUserId(), streamId);
                this.client.destroyAuxStreamSink(streamId);
                interactClient = this.client;
                if (interactClient.remoteStreams.containsKey(streamId)) {
                    interactClient.remoteStreams.remove(streamId);
                }
            }
            return;
        }
        AVLog.iow("ClientImpl", StringBuilderUtils.finish(StringBuilderUtils.obtain().append("ignore invalid onUserUnpublishStream callback, streamKey:").append(streamKey).append(" type:").append(mediaStreamType).append(" reason:").append(streamRemoveReason).append(" auxStreamManager:").append(this.client.auxHolder2)));
    }

    /**
     * Ban notices, room warnings, audio-video sync changes and audio bans are not handled by this
     * handler.
     */
    @Override
    public final void onVideoStreamBanned(String string, boolean bl) {
    }

    @Override
    public final void onRoomWarning(int n) {
    }

    @Override
    public final void onAVSyncStateChange(AVSyncState aVSyncState) {
    }

    @Override
    public final void onAudioStreamBanned(String string, boolean bl) {
    }
}
