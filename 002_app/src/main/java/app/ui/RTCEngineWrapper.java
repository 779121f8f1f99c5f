/*
 * Wraps one RTC engine (rtcVideo) and at most one room (rtcRoom) behind a single object that
 * itself implements the engine and room interfaces. The constructor applies push URLs, parses the
 * ext-info JSON through setRtcExtInfo, picks an app id, then either borrows the live pusher's
 * engine or builds a new one from a JSON parameter set. setRtcExtInfo and updateVideoParam copy
 * parsed values from a shared RtcInfoHolder into liveConfig and the encoder fields, which
 * applyVideoEncoderConfigs and setVideoEncodeConfig send to the engine. Most interface methods
 * forward to rtcVideo or rtcRoom, returning a failure status or 0 when that target is null.
 */
package app.ui;

import runnables.ActionRunnable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.bytedance.bpea.transmit.delegate.BPEAThread;
import com.ss.avframework.livestreamv2.core.interact.livertc.RTCPhoneStateListener;
import com.ss.bytertc.engine.GLESVersion;
import com.ss.bytertc.engine.IAudioFrameObserver;
import com.ss.bytertc.engine.IAudioFrameProcessor;
import com.ss.bytertc.engine.InternalVideoSourceConfig;
import com.ss.bytertc.engine.NetworkTimeInfo;
import com.ss.bytertc.engine.PostProcessParameter;
import com.ss.bytertc.engine.RTCRoom;
import com.ss.bytertc.engine.RTCRoomConfig;
import com.ss.bytertc.engine.RTCRoomInterface;
import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.RTCVideoInterface;
import com.ss.bytertc.engine.SubscribeVideoConfig;
import com.ss.bytertc.engine.UserInfo;
import com.ss.bytertc.engine.VideoCanvas;
import com.ss.bytertc.engine.VideoCodecDescription;
import com.ss.bytertc.engine.VideoDegradeConfig;
import com.ss.bytertc.engine.VideoEncoderConfig;
import com.ss.bytertc.engine.VideoResolutionConfig;
import com.ss.bytertc.engine.data.AudioContentTypeConfig;
import com.ss.bytertc.engine.data.AudioEncodeConfig;
import com.ss.bytertc.engine.data.AudioFormat;
import com.ss.bytertc.engine.data.AudioFrameCallbackMethod;
import com.ss.bytertc.engine.data.AudioProcessorMethod;
import com.ss.bytertc.engine.data.AudioPropertiesConfig;
import com.ss.bytertc.engine.data.AudioRenderType;
import com.ss.bytertc.engine.data.AudioRoute;
import com.ss.bytertc.engine.data.AudioSourceType;
import com.ss.bytertc.engine.data.ColorSpace;
import com.ss.bytertc.engine.data.ForwardStreamInfo;
import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.data.RemoteVideoConfig;
import com.ss.bytertc.engine.data.ReturnStatus;
import com.ss.bytertc.engine.data.RtcScene;
import com.ss.bytertc.engine.data.SEICountPerFrame;
import com.ss.bytertc.engine.data.StrategyGrade;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.data.StreamKey;
import com.ss.bytertc.engine.data.StreamPriority;
import com.ss.bytertc.engine.data.VideoPixelFormat;
import com.ss.bytertc.engine.data.VideoRotation;
import com.ss.bytertc.engine.data.VideoSolutionMode;
import com.ss.bytertc.engine.data.VideoSourceType;
import com.ss.bytertc.engine.data.VideoSuperResolutionMode;
import com.ss.bytertc.engine.handler.IExternalVideoEncoderEventHandler;
import com.ss.bytertc.engine.handler.IRTCRoomEventHandler;
import com.ss.bytertc.engine.handler.IRTCVideoEventHandler;
import com.ss.bytertc.engine.live.ChorusCacheSyncConfig;
import com.ss.bytertc.engine.live.IChorusCacheSyncObserver;
import com.ss.bytertc.engine.live.IMixedStreamObserver;
import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.bytertc.engine.loader.RTCNativeLibraryLoaderImpl;
import com.ss.bytertc.engine.mediaio.ILocalEncodedVideoFrameObserver;
import com.ss.bytertc.engine.mediaio.IRemoteEncodedVideoFrameObserver;
import com.ss.bytertc.engine.mediaio.RTCEncodedVideoFrame;
import com.ss.bytertc.engine.type.AudioSceneType;
import com.ss.bytertc.engine.type.BackgroundMode;
import com.ss.bytertc.engine.type.DivideModel;
import com.ss.bytertc.engine.type.DownLinkAudioSelectionPriority;
import com.ss.bytertc.engine.type.LinkMicType;
import com.ss.bytertc.engine.type.MediaStreamType;
import com.ss.bytertc.engine.type.MediaTypeEnhancementConfig;
import com.ss.bytertc.engine.type.MessageConfig;
import com.ss.bytertc.engine.type.PauseResumeControlMediaType;
import com.ss.bytertc.engine.type.PublishFallbackOption;
import com.ss.bytertc.engine.type.RemoteUserPriority;
import com.ss.bytertc.engine.type.SubscribeFallbackOptions;
import com.ss.bytertc.engine.type.SubscribeMediaType;
import com.ss.bytertc.engine.utils.AudioFrame;
import com.ss.bytertc.engine.utils.LogUtil;
import com.ss.bytertc.engine.video.IVideoSink;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.bytertc.engine.video.VideoCaptureConfig;
import com.ss.bytertc.engine.video.VideoDecoderConfig;
import com.ss.bytertc.engine.video.VideoExternalData;
import com.ss.bytertc.engine.video.VideoFrame;
import com.ss.bytertc.engine.video.impl.LyraxVideoFrame;
import com.ss.lyrax.audio.ILyraxAudioPlayer;
import com.ss.lyrax.subscriber.LyraxVideoRenderConfig;
import com.ss.lyrax.video.ILyraxVideoRenderer;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoDegradeConfig;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.ttlivestreamer.core.opengl.GLThreadManager;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TimeUtils;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.LiveSdkSetting;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Teardown comes in three levels: leaveRoom leaves the room and resets encoder configs,
 * stopInteractAndRelease also resets the holder and destroys the room, and doDestroy also shuts
 * down the scheduler and the engine. In some anchor-net modes the room or engine is kept rather
 * than destroyed.
 */
public final class RTCEngineWrapper implements FrameSinkMarker, RTCVideoInterface, RTCRoomInterface, RtcRoomFactory {
    /**
     * Static, so it is shared by every instance; it is set true only at the very end of a
     * constructor that obtained an engine, and no method in this class sets it back to false.
     */
    public static boolean isInitialized;
    /**
     * Video mode copied from RtcInfoHolder. applyVideoEncoderConfigs treats 0, 1 and 3 as valid,
     * the array form of setVideoEncoderConfig acts only on 0, and resetEncoderConfigs returns it
     * to 0.
     */
    public int liveVideoMode;
    public BPEAThread bpeaThread;
    /**
     * Created lazily by the first setRtcExtInfo call, and only if eventDispatcher and scheduler
     * already exist; it holds the parsed ext info, the first app id seen and the encoder configs
     * that this class copies out.
     */
    public RtcInfoHolder rtcInfoHolder;
    /**
     * The room this wrapper drives. createRoom or getAnchorNetRoom fill it, and only destroyRoom
     * sets it back to null; every room delegate returns 0 while it is null.
     */
    public RTCRoom rtcRoom;
    public ByteBuffer frameBuffer;
    public RtcEngineObserver engineObserver;
    /**
     * Set true once setVideoEncodeConfig or switchToLinkmicConfig has sent a config, whatever the
     * engine returned; no method here clears it.
     */
    public boolean encodeConfigSet;
    /**
     * When true, applyVideoEncoderConfigs multiplies maxBitrate by bitrateMultiplier before
     * sending; with the default multiplier 2.0, a maxBitrate of 1500 becomes 3000.
     */
    public boolean bitrateScaleEnabled;
    /**
     * Main, low and high slots start as the same preset object and are replaced together by
     * setRtcExtInfo; of the three, only the main slot is read when this class sends configs to the
     * engine.
     */
    public VideoEncoderConfig mainEncoderConfig;
    public VideoEncoderConfig lowEncoderConfig;
    public VideoEncoderConfig highEncoderConfig;
    /**
     * Starts as an empty RtcExtInfo; setRtcExtInfo then points it at the holder's own RtcExtInfo,
     * so a reset() through either reference clears the same object. Its channelId names the room
     * and is compared with the builder's channel id by isChannelChanged.
     */
    public RtcExtInfo liveConfig;
    /**
     * Tracks the room state; leaveRoom reads it under this object's lock and returns at once when
     * the state already says the channel was left.
     */
    public final ChannelStateTracker roomStateHolder;
    /**
     * Starts at MUTE_STATE_OFF and only MUTE_STATE_ON counts as muted. muteLocalAudio stores the
     * wanted local state here, and onCallEnd replays it to the room after a phone call.
     */
    public MuteState localAudioMuteState;
    /**
     * Remote counterpart read by isAllRemoteAudioMuted; muteAllRemoteAudio stores it, and
     * onCallEnd uses it to choose between pausing and resuming all subscribed audio.
     */
    public MuteState remoteAudioMuteState;
    /**
     * Registered with the engine by the constructor and also handed to RtcInfoHolder, whose
     * empty-input path and unexpected-mode errors reach the current handler through it.
     */
    public RtcEventDispatcher eventDispatcher;
    /**
     * When set, encoder maxBitrate is multiplied by roiRatio and then floored at minBitrate: with
     * maxBitrate 2000, ratio 0.8 and minBitrate 1800, the result is max(1600, 1800) = 1800. With
     * the default ratio 1.0 the bitrate is unchanged.
     */
    public boolean roiEnabled;
    public double roiRatio;
    /**
     * Used only when bitrateScaleEnabled is true; the float product is truncated to int, so 1001
     * times 2.0 gives 2002 and 333 times 1.5 gives 499.
     */
    public float bitrateMultiplier;
    /**
     * Records configuration calls (encoder config sets, the video-param pass and the performance
     * config with a microsecond timestamp) and reports through a callback bound to this wrapper.
     */
    public final PathwayTrace performanceMonitor;
    /**
     * Holds the constructor's LiveEngineContext; the mode checks read its anchor-net flag, params,
     * livePusher and liveSdkSetting, so most methods depend on it being present.
     */
    public final CameraConfig liveEngineBuilder;
    /**
     * Receives prepareInteract in the constructor, supplies the video strategy runner, and through
     * isVideoParamFixed can stop updateRtcInfo from touching video params.
     */
    public final BaseLiveEngine pushManager;
    /**
     * The ext-info string as passed to the constructor; getAppIdFromExtInfo rereads it, and later
     * setRtcExtInfo calls do not change it.
     */
    public final String sdkExtInfoJson;
    public final Context context;
    /**
     * Created in the constructor and handed to RtcInfoHolder as its executor; doDestroy queues one
     * last task on it and then shuts it down.
     */
    public final ScheduledExecutorService scheduler;
    /**
     * The engine. It stays null when the pusher supplies none or when the pusher exists but is
     * inactive, so delegates check it on every call.
     */
    public RTCVideoInterface rtcVideo;
    /**
     * Created only after an engine exists, with this wrapper passed in.
     */
    public RTCPhoneStateListener phoneStateListener;

    /**
     * Parameters: str is the ext-info JSON, obj goes unchanged to the engine factory, jSONObject
     * is the engine parameter set on the standalone route or the ab-label source on the borrowed
     * route, list holds push URLs and interactConfig supplies the role. When no engine was
     * obtained the constructor returns early, so handler registration, the phone listener, the
     * strategy runner and isInitialized are skipped.
     */
    public RTCEngineWrapper(Context context, String str, Object obj, JSONObject jSONObject, LiveEngineContext liveEngineContext, BaseLiveEngine baseLiveEngine, List list, InteractConfig interactConfig) {
        // All three slots share one preset object until setRtcExtInfo replaces them.
        VideoEncoderConfig videoEncoderConfig = VideoEncoderPresets.DEFAULT;
        this.mainEncoderConfig = videoEncoderConfig;
        this.lowEncoderConfig = videoEncoderConfig;
        this.highEncoderConfig = videoEncoderConfig;
        this.liveConfig = new RtcExtInfo();
        this.roomStateHolder = new ChannelStateTracker();
        MuteState muteState = MuteState.MUTE_STATE_OFF;
        this.localAudioMuteState = muteState;
        this.remoteAudioMuteState = muteState;
        RTCVideoInterface rTCVideoInterface = null;
        this.eventDispatcher = null;
        this.roiEnabled = false;
        this.roiRatio = 1.0d;
        this.bitrateMultiplier = 2.0f;
        this.performanceMonitor = new PathwayTrace(new EngineTraceCallback(this));
        this.liveEngineBuilder = liveEngineContext;
        this.pushManager = baseLiveEngine;
        // Runs before anything else in the constructor touches the push manager.
        baseLiveEngine.prepareInteract();
        this.sdkExtInfoJson = str;
        // The dispatcher here and the scheduler below must exist before setRtcExtInfo runs,
        // because RtcInfoHolder is built from both; if either were missing the holder would stay
        // null.
        this.eventDispatcher = new RtcEventDispatcher(null, this);
        this.context = context;
        this.scheduler = ExecutorFactory.createScheduledExecutor(new EngineThreadFactory(this));
        // Anchor-net with no channel id configured yet: push URLs go to the push manager, while a
        // null or empty list is only logged.
        if (liveEngineContext.isAnchorNet() && TextUtils.isEmpty(liveEngineContext.params.anchorNetConfig.channelId)) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("RTCEngineWrapper() initAnchorNetPusher, anchorNetUrls =").append(list)), null);
            if (list != null && list.size() > 0) {
                baseLiveEngine.setPushUrls(list);
            }
        }
        // Outside anchor-net mode URLs are applied the same way unless skipRtmpPusher is set; the
        // two conditions are opposite, so at most one setPushUrls call happens.
        if (!liveEngineContext.isAnchorNet()) {
            if (!liveEngineContext.params.skipRtmpPusher) {
                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("RTCEngineWrapper() initRtmpPusher, Urls =").append(list)), null);
                if (list != null && list.size() > 0) {
                    baseLiveEngine.setPushUrls(list);
                }
            }
        }
        // Runs before any engine exists, so liveConfig already holds the channel id that
        // useAnchorNetEngine and the access-group parameter need; the room step at its end does
        // nothing here because createRoom and getAnchorNetRoom both require rtcVideo.
        setRtcExtInfo(str, "constructor");
        // parseAppId yields null when the engine-config object is missing or the JSON fails, and
        // that null becomes the effective id unless a test id wins below.
        String parseAppId = parseAppId(str);
        LiveSdkSetting liveSdkSetting = liveEngineContext.liveSdkSetting;
        String effectiveAppId;
        if (liveSdkSetting != null) {
            // test app id first, then the AB-settings one when the debug flag is on, else the parsed one
            if (!liveSdkSetting.isLyraxAutotestEnabled() || TextUtils.isEmpty(effectiveAppId = liveEngineContext.liveSdkSetting.getTestAppId())) {
                // Reached when autotest is off or its test id is empty; the value assigned inside
                // the condition above is then overwritten.
                effectiveAppId = liveEngineContext.liveSdkSetting.ttlhABSettingsConfigs.getTestRtcAppId();
                if (!DebugFlags19.enabled || TextUtils.isEmpty(effectiveAppId)) {
                    effectiveAppId = parseAppId;
                }
            }
        } else {
            effectiveAppId = parseAppId;
        }
        // With anchor-net on and the channel unchanged, a non-null pusher selects the borrowed or
        // pusher-created engine; anchor-net with no pusher, a changed channel, or anchor-net off
        // all fall to the standalone branch.
        boolean z = useAnchorNetEngine();
        // Capture-pipeline stage written when no SDK settings exist.
        int i = -1;
        if (z && liveEngineContext.livePusher != null) {
            // Join-once mode borrows the pusher's engine instead of creating one; only the ab
            // label is applied to it.
            if (isAnchorNetNoRoomJoinRoomOnce()) {
                Object pusherRtcVideo = liveEngineContext.livePusher.getRtcVideo();
                // A null or non-RTCVideoInterface result goes to DebugFlags18.fatal; if that
                // returns, rtcVideo ends up null and the constructor stops early.
                if (!(pusherRtcVideo instanceof RTCVideoInterface) || (rTCVideoInterface = (RTCVideoInterface) pusherRtcVideo) == null) {
                    DebugFlags18.fatal("Fatal Error: Get pusherRtcVideo return null");
                }
                this.rtcVideo = rTCVideoInterface;
                // The ab label is forwarded only when non-empty, and a JSON failure drops it
                // silently.
                String optString = jSONObject.optString("rtc.ab_label", "");
                if (!TextUtils.isEmpty(optString)) {
                    try {
                        JSONObject jSONObject2 = new JSONObject();
                        jSONObject2.put("rtc.ab_label", optString);
                        rTCVideoInterface.setRuntimeParameters(jSONObject2);
                    } catch (JSONException unused) {
                    }
                }
            } else if (isPusherActive()) {
                // A configured GL version of 3 selects GLES 3; any other value, such as 2, selects
                // GLES 2.
                int configGLVersion = GLThreadManager.getConfigGLVersion();
                GLESVersion gLESVersion = GLESVersion.GLES_VERSION_2;
                if (configGLVersion == 3) {
                    gLESVersion = GLESVersion.GLES_VERSION_3;
                }
                LivePusher livePusher = liveEngineContext.livePusher;
                JSONObject jSONObject3;
                // A missing pusher parameter set becomes an empty object; the capture stage is
                // added only when absent, so a pusher-supplied value wins, and -1 is used when no
                // SDK settings exist.
                if (livePusher == null || (jSONObject3 = livePusher.getRtcVideoParams()) == null) {
                    jSONObject3 = new JSONObject();
                }
                try {
                    if (!jSONObject3.has("rtc.capture_pipeline_stage")) {
                        LiveSdkSetting liveSdkSetting2 = liveEngineContext.liveSdkSetting;
                        jSONObject3.put("rtc.capture_pipeline_stage", liveSdkSetting2 != null ? liveSdkSetting2.getCapturePipelineStage() : i);
                    }
                } catch (Exception unused2) {
                }
                // applyTestConfig adds the test keys to this same object and returns it; the log
                // then records the parsed and effective app ids side by side.
                JSONObject applyTestConfig = applyTestConfig(jSONObject3);
                logEffectiveConfig(parseAppId, effectiveAppId, applyTestConfig);
                this.rtcVideo = RTCVideo.createRTCVideoV2(context, effectiveAppId, null, obj, gLESVersion, applyTestConfig);
            } else {
                // Reached when the pusher exists but is inactive, since join-once mode needs an
                // active pusher; nothing is created and rtcVideo stays null.
                AVLog.logKibana(6, "RTCEngineWrapper", "legacy LivePusherV2 engine route is unreachable; actual pusher state is inconsistent", null);
            }
        } else {
            // These keys are written into the caller's JSONObject in place; a JSONException stops
            // the remaining puts, and keys already written stay.
            try {
                // The role is "host" only when interactConfig is non-null with role ANCHOR; a null
                // config counts as guest.
                UserRole userRole = UserRole.GUEST;
                String str2 = (interactConfig != null ? interactConfig.role : userRole) == UserRole.ANCHOR ? "host" : "guest";
                // The access group is the channel id that setRtcExtInfo stored a few steps
                // earlier.
                jSONObject.put("rtc.access_group_id", this.liveConfig.channelId);
                jSONObject.put("rtc.live_role", str2);
                jSONObject.put("rtc.in_anchor_net", isAnchorNetEnabled());
                // live_type is 1 for GAME_LIVE or when isGameMode is set, else 0.
                boolean isGameLive = liveEngineContext.params.liveMode == LiveMode2.GAME_LIVE || liveEngineContext.isGameMode;
                jSONObject.put("rtc.live_type", isGameLive ? 1 : 0);
                if (liveEngineContext.enableRtcLogCallback) {
                    jSONObject.put("rtc.enable_log_callback", true);
                }
                if (liveEngineContext.liveSdkSetting.ttlhABSettingsConfigs.enableRemoveSceneNone()) {
                    jSONObject.put("rtc.enable_remove_scene_none", true);
                }
                // The active-scene key is written only for values of 0 or more; -1, for example,
                // leaves it out.
                if (liveEngineContext.liveSdkSetting.ttlhABSettingsConfigs.getVideoStrategyActiveScene() >= 0) {
                    jSONObject.put("rtc.video_strategy_active_scene", liveEngineContext.liveSdkSetting.ttlhABSettingsConfigs.getVideoStrategyActiveScene());
                }
                if (PreGetConfigFlag.enabled) {
                    jSONObject.put("rtc.enable_pre_get_config", true);
                }
                // Written as true or false every time, unlike the flags above, which appear only
                // when on.
                jSONObject.put("rtc.enable_down_native_render", liveEngineContext.liveSdkSetting.ttlhABSettingsConfigs.enableDownNativeRender());
                if (!jSONObject.has("rtc.capture_pipeline_stage")) {
                    LiveSdkSetting liveSdkSetting3 = liveEngineContext.liveSdkSetting;
                    jSONObject.put("rtc.capture_pipeline_stage", liveSdkSetting3 != null ? liveSdkSetting3.getCapturePipelineStage() : i);
                }
            } catch (JSONException unused3) {
            }
            JSONObject applyTestConfig2 = applyTestConfig(jSONObject);
            logEffectiveConfig(parseAppId, effectiveAppId, applyTestConfig2);
            // Unlike the pusher route, the GL version stays UNKNOWN unless dynamic GL version is
            // enabled, in which case 3 maps to GLES 3 and anything else to GLES 2.
            GLESVersion gLESVersion2 = GLESVersion.GLES_VERSION_UNKNOWN;
            if (GLThreadManager.isDynamicGLVersionEnable()) {
                int configGLVersion2 = GLThreadManager.getConfigGLVersion();
                gLESVersion2 = GLESVersion.GLES_VERSION_2;
                if (configGLVersion2 == 3) {
                    gLESVersion2 = GLESVersion.GLES_VERSION_3;
                }
            }
            this.rtcVideo = RTCVideo.createRTCVideoV2(context, effectiveAppId, null, obj, gLESVersion2, applyTestConfig2);
        }
        JSONObject jSONObject4 = new JSONObject();
        try {
            jSONObject4.put("rtcEngine", this.rtcVideo);
        } catch (JSONException unused4) {
        }
        AVLog.logApiCall("RTCInteractAPI", "RTCEngineWrapper constructor", jSONObject4);
        RTCVideoInterface rTCVideoInterface2 = this.rtcVideo;
        // No engine: stop here, leaving isInitialized and the phone listener untouched.
        if (rTCVideoInterface2 == null) {
            return;
        }
        // Registers the same dispatcher RtcInfoHolder was given, so engine events and the holder's
        // handler lookups go through one object.
        rTCVideoInterface2.setRtcVideoEventHandler(this.eventDispatcher);
        // A device id taken from the process environment is saved under rtc_device_id in the
        // interact shared preferences, but only when it is set and a context exists.
        String deviceId = System.getenv("K_BYTERTC_DEVICE_ID");
        if (deviceId != null) {
            Context context2 = this.context;
            if (context2 != null) {
                LoggerFactory.getSharedPreferences(context2, 0, "interact").edit().putString("rtc_device_id", deviceId).apply();
            }
        }
        this.phoneStateListener = new RTCPhoneStateListener(context, this);
        // The push manager's strategy runner is attached only when it has one.
        IVideoStrategyRunner videoStrategyRunner = this.pushManager.getVideoStrategyRunner();
        if (videoStrategyRunner != null) {
            this.rtcVideo.setVideoStrategyRunner(videoStrategyRunner);
        }
        isInitialized = true;
    }

    /**
     * Adds test-only keys to engine parameters and returns them; a null argument yields a fresh
     * object, otherwise the argument itself is changed and returned. With autotest on, params,
     * access host, log websocket URL and test app id are each added only when non-empty; with
     * autotest off and DebugFlags19.enabled set, only the AB test app id is added. A JSON failure
     * stops further additions but the object is still returned.
     */
    public final JSONObject applyTestConfig(JSONObject jSONObject) {
        JSONObject jSONObject2 = jSONObject != null ? jSONObject : new JSONObject();
        // Without a builder or SDK settings the object comes back unchanged.
        if (!(this.liveEngineBuilder == null || this.liveEngineBuilder.liveSdkSetting == null)) {
            try {
                if (this.liveEngineBuilder.liveSdkSetting.isLyraxAutotestEnabled()) {
                    jSONObject2.put("enable_lyrax_autotest", true);
                    String autotestParams = this.liveEngineBuilder.liveSdkSetting.getLyraxAutotestParams();
                    if (!TextUtils.isEmpty(autotestParams)) {
                        jSONObject2.put("lyrax_autotest_params", autotestParams);
                    }
                    String accessHost = this.liveEngineBuilder.liveSdkSetting.getAccessHost();
                    if (!TextUtils.isEmpty(accessHost)) {
                        JSONArray jSONArray = new JSONArray();
                        // The access host goes in as a one-element array under access_hosts, the
                        // key logEffectiveConfig reads back.
                        jSONArray.put(accessHost);
                        jSONObject2.put("access_hosts", jSONArray);
                    }
                    String websocketUrl = this.liveEngineBuilder.liveSdkSetting.getLogSdkWebsocketUrl();
                    if (!TextUtils.isEmpty(websocketUrl)) {
                        jSONObject2.put("rtc.log_sdk_websocket_url", websocketUrl);
                    }
                    String testAppId = this.liveEngineBuilder.liveSdkSetting.getTestAppId();
                    if (!TextUtils.isEmpty(testAppId)) {
                        jSONObject2.put("rtc_app_id_for_test", testAppId);
                    }
                } else if (DebugFlags19.enabled) {
                    String testRtcAppId = this.liveEngineBuilder.liveSdkSetting.ttlhABSettingsConfigs.getTestRtcAppId();
                    if (!TextUtils.isEmpty(testRtcAppId)) {
                        jSONObject2.put("rtc_app_id_for_test", testRtcAppId);
                    }
                }
            } catch (JSONException unused) {
            }
        }
        return jSONObject2;
    }

    /**
     * In join-once mode getAnchorNetRoom took the room from the pusher, so here it is only logged
     * and kept. Otherwise an existing room is destroyed and the field cleared, which makes the
     * room delegates return 0 and lets createRoom build a fresh one; with no room nothing happens.
     */
    public final void destroyRoom() {
        if (isAnchorNetNoRoomJoinRoomOnce()) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("destroyRtcRoom:").append(this.rtcRoom).append(";isEnableAnchorNet():").append(isAnchorNetEnabled()).append("; anchorNetNoRoomJoinRoomOnce: ").append(isAnchorNetNoRoomJoinRoomOnce()).append(" ").append(this.rtcVideo)), null);
        } else if (this.rtcRoom != null) {
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("destroyRtcRoom:").append(this.rtcRoom).append(";isEnableAnchorNet():").append(isAnchorNetEnabled()).append(";").append(this.rtcVideo)), null);
            this.rtcRoom.destroy();
            this.rtcRoom = null;
        }
    }

    /**
     * Tears down in a fixed order: parsed data and encoder configs are reset, one final task is
     * queued before the scheduler shuts down, the holder is reset, and only then are room and
     * engine destroyed. Join-once mode, or anchor-net with an inactive pusher, keeps room and
     * engine.
     */
    public final void doDestroy() {
        AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper() doDestroy() -->");
        this.liveConfig.reset();
        resetEncoderConfigs();
        ScheduledExecutorService scheduledExecutorService = this.scheduler;
        if (!(scheduledExecutorService == null || scheduledExecutorService.isShutdown())) {
            // Must come before shutdown: an executor still runs tasks submitted before shutdown
            // but rejects tasks submitted after it, so swapping these two steps would lose this
            // task.
            this.scheduler.execute(new ActionRunnable(this, 226));
        }
        ScheduledExecutorService scheduledExecutorService2 = this.scheduler;
        if (scheduledExecutorService2 != null) {
            scheduledExecutorService2.shutdown();
        }
        RtcInfoHolder rtcInfoHolder = this.rtcInfoHolder;
        if (rtcInfoHolder != null) {
            rtcInfoHolder.reset();
        }
        if (isAnchorNetNoRoomJoinRoomOnce()) {
            AVLog.iod("RTCEngineWrapper", "anchorNetNoRoomJoinRoomOnce not destroy RtcRoom & RtcVideo -->");
        } else if (!(isAnchorNetEnabled() && !isPusherActive())) {
            AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper destroy RtcRoom & RtcVideo -->");
            destroyRoom();
            AVLog.logKibana(4, "RTCEngineWrapper", "RTCEngineWrapper.destroyRTCVideo", null);
            // A static call on the engine class rather than through rtcVideo, so the field keeps
            // its reference afterwards; a new native library loader is installed for the next
            // engine.
            RTCVideo.destroyRTCVideoV2();
            RTCVideo.setRtcNativeLibraryLoader(new RTCNativeLibraryLoaderImpl());
        }
    }

    /**
     * Rereads the constructor's ext-info string. An empty or null string, a missing engine-config
     * object, a missing key or bad JSON all give "", whereas parseAppId gives null for the
     * missing-object and bad-JSON cases.
     */
    public final String getAppIdFromExtInfo() {
        JSONObject optJSONObject;
        try {
            if (!TextUtils.isEmpty(this.sdkExtInfoJson) && (optJSONObject = new JSONObject(this.sdkExtInfoJson).optJSONObject("live_rtc_engine_config")) != null) {
                return optJSONObject.optString("rtc_app_id");
            }
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", "get app id exception", e);
        }
        return "";
    }

    /**
     * Returns the holder's RtcExtInfo rather than the liveConfig field; it is null until
     * setRtcExtInfo has built the holder, and after a setRtcExtInfo call both refer to the same
     * object.
     */
    public final RtcExtInfo getLiveConfig() {
        RtcInfoHolder rtcInfoHolder = this.rtcInfoHolder;
        if (rtcInfoHolder != null) {
            return rtcInfoHolder.rtcExtInfo;
        }
        return null;
    }

    /**
     * Chooses how the anchor-net room is obtained. Outside join-once mode an active pusher leads
     * to createRoom and an inactive one is only logged; in join-once mode the pusher's room for
     * liveConfig's channel id is taken, and a null result leaves rtcRoom null. Without an engine
     * nothing happens.
     */
    public final void getAnchorNetRoom() {
        if (this.rtcVideo != null) {
            if (!isAnchorNetNoRoomJoinRoomOnce()) {
                if (isPusherActive()) {
                    createRoom();
                } else {
                    AVLog.logKibana(6, "RTCEngineWrapper", "legacy LivePusherV2 room route is unreachable; actual pusher state is inconsistent", null);
                }
            } else {
                this.rtcRoom = this.rtcVideo.getLivePusherRoom(this.liveConfig.channelId);
                if (this.rtcRoom != null) {
                    AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("getRtcRoomAnchorNet success && roomId:").append(this.rtcRoom.getRoomId())));
                } else {
                    AVLog.logKibana(5, "RTCEngineWrapper", "getRtcRoomAnchorNet failed ->", null);
                }
            }
        }
    }

    /**
     * True only for MUTE_STATE_ON; the read happens under the state object's lock, matching the
     * write in muteAllRemoteAudio.
     */
    public final boolean isAllRemoteAudioMuted() {
        boolean z;
        synchronized (this.remoteAudioMuteState) {
            z = this.remoteAudioMuteState == MuteState.MUTE_STATE_ON;
        }
        return z;
    }

    /**
     * False when no builder exists, so it can be asked before any anchor-net config is available.
     */
    public final boolean isAnchorNetEnabled() {
        CameraConfig cameraConfig = this.liveEngineBuilder;
        return cameraConfig != null && cameraConfig.isAnchorNet();
    }

    /**
     * True only when all three hold: the pusher is active, joinRoomOnEnter is off, and the SDK
     * setting asks for join-once. It decides whether engine and room are borrowed in the
     * constructor and getAnchorNetRoom, and whether destroyRoom and doDestroy keep them.
     */
    public final boolean isAnchorNetNoRoomJoinRoomOnce() {
        return isPusherActive() && !isRoomJoinOnEnter() && this.liveEngineBuilder.liveSdkSetting.isAnchorNetNoRoomJoinRoomOnce();
    }

    /**
     * An active pusher always counts as unchanged. Otherwise it is true only in anchor-net mode
     * when the parsed channel id differs from the builder's, with TextUtils.equals treating two
     * nulls as equal. Example: parsed "100" and builder "200" give true, so useAnchorNetEngine
     * turns false and the standalone engine and createRoom are used.
     */
    public final boolean isChannelChanged() {
        if (isPusherActive()) {
            return false;
        }
        return isAnchorNetEnabled() && !TextUtils.equals(this.liveConfig.channelId, this.liveEngineBuilder.params.anchorNetConfig.channelId);
    }

    /**
     * Outside anchor-net mode it is always true; in anchor-net mode it asks the pusher whether its
     * stream mode is LinkMic.
     */
    public final boolean isLinkMicActive() {
        if (!this.liveEngineBuilder.isAnchorNet()) {
            return true;
        }
        return (isAnchorNetEnabled() ? this.liveEngineBuilder.livePusher.getStreamMode() : StreamMode.None) == StreamMode.LinkMic;
    }

    /**
     * True only for MUTE_STATE_ON, read under the same lock object that muteLocalAudio writes
     * under.
     */
    public final boolean isLocalAudioMuted() {
        boolean z;
        synchronized (this.localAudioMuteState) {
            z = this.localAudioMuteState == MuteState.MUTE_STATE_ON;
        }
        return z;
    }

    /**
     * False when the builder holds no pusher, otherwise the pusher's own active flag.
     */
    public final boolean isPusherActive() {
        LivePusher livePusher = this.liveEngineBuilder.livePusher;
        return livePusher != null && livePusher.isActive();
    }

    /**
     * Read from the builder's anchor-net config; when set, isAnchorNetNoRoomJoinRoomOnce is false
     * and switchToLinkmicConfig uses the plain encoder call.
     */
    public final boolean isRoomJoinOnEnter() {
        return this.liveEngineBuilder.params.anchorNetConfig.joinRoomOnEnter;
    }

    /**
     * Logs the parsed and effective app ids next to the test-related parts of the final engine
     * parameters; the autotest params string is reduced to a has-value flag, and a JSON failure
     * skips the log entirely.
     */
    public final void logEffectiveConfig(String str, String str2, JSONObject jSONObject) {
        try {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("originalAppId", str);
            jSONObject2.put("effectiveAppId", str2);
            boolean z = true;
            boolean z2 = false;
            if (!(this.liveEngineBuilder == null || this.liveEngineBuilder.liveSdkSetting == null || !this.liveEngineBuilder.liveSdkSetting.isLyraxAutotestEnabled())) {
                z2 = true;
            }
            jSONObject2.put("enableLyraxAutotest", z2);
            jSONObject2.put("accessHosts", jSONObject.optJSONArray("access_hosts"));
            jSONObject2.put("rtcLogSdkWebsocketUrl", jSONObject.optString("rtc.log_sdk_websocket_url", ""));
            String optString = jSONObject.optString("lyrax_autotest_params", "");
            if (TextUtils.isEmpty(optString)) {
                z = false;
            }
            jSONObject2.put("hasLyraxAutotestParams", z);
            AVLog.logApiCall("RTCInteractAPI", "RTCEngineWrapper effectiveRtcVideoConfig", jSONObject2);
        } catch (JSONException unused) {
        }
    }

    /**
     * Reads rtc_app_id from the live_rtc_engine_config object; returns null when that object is
     * missing or the JSON is invalid, and "" when only the key is missing.
     */
    public static String parseAppId(String str) {
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("live_rtc_engine_config");
            if (optJSONObject != null) {
                return optJSONObject.optString("rtc_app_id");
            }
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", "get app id exception", e);
        }
        return null;
    }

    /**
     * Puts the mode back to 0 and all three slots back to the shared preset, then resets
     * liveConfig, which after setRtcExtInfo is the holder's RtcExtInfo, so parsed room data is
     * cleared as well.
     */
    public final void resetEncoderConfigs() {
        this.liveVideoMode = 0;
        VideoEncoderConfig videoEncoderConfig = VideoEncoderPresets.DEFAULT;
        this.lowEncoderConfig = videoEncoderConfig;
        this.highEncoderConfig = videoEncoderConfig;
        this.mainEncoderConfig = videoEncoderConfig;
        this.liveConfig.reset();
    }

    /**
     * True in anchor-net mode unless the channel changed; it steers the engine choice in the
     * constructor and the room choice in setRtcExtInfo.
     */
    public final boolean useAnchorNetEngine() {
        return isAnchorNetEnabled() && !isChannelChanged();
    }

    /**
     * Returns null for every id; this wrapper's own room is made by createRoom and kept in
     * rtcRoom.
     */
    @Override
    public final RTCRoom createRTCRoom(String str) {
        return null;
    }

    /**
     * Undoes onCallStart from the stored mute states: local audio is republished unless
     * muteLocalAudio stored MUTE_STATE_ON, and subscribed audio is resumed unless
     * muteAllRemoteAudio paused it. Without a work handler nothing happens; without an engine it
     * returns before logging; without a room it only logs.
     */
    public final void onCallEnd() {
        if (InteractThreadUtils.getWorkHandler() == null) {
            return;
        }
        // off the work thread the call is also posted there
        if (ViewUtils.currentThread() != InteractThreadUtils.getWorkHandler().getLooper().getThread()) {
            InteractThreadUtils.post(new ActionRunnable(this, 225));
        }
        if (this.rtcVideo == null) {
            return;
        }
        AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("phone state: call end, isLocalAudioMute:").append(isLocalAudioMuted()).append(", isAllRemoteAudioMute:").append(isAllRemoteAudioMuted())));
        if (this.rtcRoom == null) {
            return;
        }
        if (isLocalAudioMuted()) {
            this.rtcRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        } else {
            this.rtcRoom.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
        }
        if (isAllRemoteAudioMuted()) {
            this.rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
            return;
        }
        this.rtcRoom.resumeAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
    }

    /**
     * Unpublishes local audio and pauses all subscribed audio while a phone call runs, without
     * touching the stored mute states, so onCallEnd can restore them. Needs a work handler and an
     * engine; with no room only the log is written.
     */
    public final void onCallStart() {
        if (InteractThreadUtils.getWorkHandler() == null) {
            return;
        }
        // off the work thread the call is also posted there
        if (ViewUtils.currentThread() != InteractThreadUtils.getWorkHandler().getLooper().getThread()) {
            InteractThreadUtils.post(new ActionRunnable(this, 224));
        }
        if (this.rtcVideo == null) {
            return;
        }
        AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("phone state: call start, isLocalAudioMute:").append(isLocalAudioMuted()).append(", isAllRemoteAudioMute:").append(isAllRemoteAudioMuted())));
        RTCRoom rTCRoom = this.rtcRoom;
        if (rTCRoom != null) {
            rTCRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
            this.rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
        }
    }

    /**
     * Parses the ext-info JSON into the holder, copies the results into this wrapper's fields and
     * makes sure a room exists. str2 names the caller and appears only in the log. A null or empty
     * str parses nothing but queues a task for the event handler on the holder's executor.
     */
    public final void setRtcExtInfo(String str, String str2) {
        // The holder is built once, on the first call that finds both dispatcher and scheduler;
        // later calls reuse it.
        if (this.rtcInfoHolder == null) {
            RtcEventDispatcher rtcEventDispatcher = this.eventDispatcher;
            if (rtcEventDispatcher != null) {
                ScheduledExecutorService scheduledExecutorService = this.scheduler;
                if (scheduledExecutorService != null) {
                    this.rtcInfoHolder = new RtcInfoHolder(rtcEventDispatcher, scheduledExecutorService);
                }
            }
        }
        RtcInfoHolder rtcInfoHolder = this.rtcInfoHolder;
        LogUtil.i("LiveRtcEngine", StringBuilderUtils.release(StringBuilderUtils.obtain().append("rtcExtInfo:").append(str)));
        if (str != null && !"".equals(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                JSONObject engineConfig = jSONObject.optJSONObject("live_rtc_engine_config");
                if (engineConfig != null) {
                    // The first app id seen is stored; a later differing id queues a task on the
                    // holder's executor but leaves the stored id as it was. Example: stored "X"
                    // and new "Y" give one queued task, and appId stays "X".
                    String appId = rtcInfoHolder.appId;
                    if (appId == null) {
                        rtcInfoHolder.appId = engineConfig.optString("rtc_app_id");
                    } else if (!appId.equals(engineConfig.optString("rtc_app_id"))) {
                        rtcInfoHolder.executor.execute(new ActionRunnable(rtcInfoHolder, 223));
                    }
                    // These fields are overwritten on every parse; a missing key gives "" for
                    // strings and 0 for ints, and the sign is Base64-decoded with flag 0
                    // (Base64.DEFAULT), so a missing sign becomes an empty array.
                    rtcInfoHolder.rtcExtInfo.token = engineConfig.optString("rtc_token");
                    rtcInfoHolder.rtcExtInfo.vendor = engineConfig.optInt("rtc_vendor");
                    rtcInfoHolder.rtcExtInfo.appSign = Base64.decode(engineConfig.optString("rtc_app_sign"), 0);
                    rtcInfoHolder.rtcExtInfo.channelId = engineConfig.optString("rtc_channel_id");
                    rtcInfoHolder.rtcExtInfo.userId = engineConfig.optString("rtc_user_id");
                    rtcInfoHolder.rtcExtInfo.userIdMode = engineConfig.optInt("rtc_user_id_mode");
                    RtcExtInfo rtcExtInfo = rtcInfoHolder.rtcExtInfo;
                    // vendorName is fixed, and traceId comes from the plain user_id key, separate
                    // from rtc_user_id.
                    rtcExtInfo.vendorName = "byte";
                    rtcExtInfo.traceId = engineConfig.optString("user_id");
                }
                // Video params and the business id are read even when the engine-config object is
                // absent.
                rtcInfoHolder.parseVideoParam(jSONObject.optJSONObject("live_rtc_video_param"));
                JSONObject otherConfig = jSONObject.optJSONObject("rtc_other");
                if (otherConfig != null && otherConfig.has("max_transcoding_cb_interval_second")) {
                    otherConfig.optInt("max_transcoding_cb_interval_second");
                }
                rtcInfoHolder.rtcExtInfo.businessId = jSONObject.optString("rtc_business_id");
                // The token is masked as *** when present and logged as empty otherwise.
                LogUtil.i("LiveRtcEngine", StringBuilderUtils.release(StringBuilderUtils.obtain().append("rtcExtInfo:").append(str).append(" sAppID:").append(rtcInfoHolder.appId).append(" sToken:").append(TextUtils.isEmpty(rtcInfoHolder.rtcExtInfo.token) ? "" : "***").append(" rtc_vendor").append(rtcInfoHolder.rtcExtInfo.vendor).append(" rtc_app_sign:").append(rtcInfoHolder.rtcExtInfo.appSign).append(" mChannelId:").append(rtcInfoHolder.rtcExtInfo.channelId).append(" mUserId").append(rtcInfoHolder.rtcExtInfo.userId).append(" mEnableInteractIdIntMode").append(rtcInfoHolder.rtcExtInfo.userIdMode).append(" mTraceId").append(rtcInfoHolder.rtcExtInfo.traceId)));
            } catch (JSONException e) {
                LogUtil.w("LiveRtcEngine", StringBuilderUtils.release(StringBuilderUtils.obtain().append("parseRTCExtInfo happen exception").append(e.getStackTrace().toString())));
            }
        } else {
            // Empty-input path: the handler is fetched from the dispatcher and, if one exists, a
            // task for it is queued on the holder's executor.
            RtcEventDispatcher rtcEventDispatcher2 = rtcInfoHolder.eventDispatcher;
            if (rtcEventDispatcher2 != null) {
                IRTCVideoEventHandler handler = rtcEventDispatcher2.getHandler();
                if (handler != null) {
                    rtcInfoHolder.executor.execute(new ActionRunnable(handler, 222));
                }
            }
        }
        // From here liveConfig and the encoder slots refer to the holder's objects, so resets
        // through the holder and through this wrapper act on the same data.
        RtcInfoHolder rtcInfoHolder2 = this.rtcInfoHolder;
        this.liveConfig = rtcInfoHolder2.rtcExtInfo;
        this.liveVideoMode = rtcInfoHolder2.liveVideoMode;
        this.mainEncoderConfig = rtcInfoHolder2.mainEncoderConfig;
        this.lowEncoderConfig = rtcInfoHolder2.lowEncoderConfig;
        this.highEncoderConfig = rtcInfoHolder2.highEncoderConfig;
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setRtcExtInfo:").append(str).append("; source = ").append(str2).append(";useAnchorNetRtcEngine=").append(useAnchorNetEngine()).append(";getChannelId()=").append(this.liveConfig.channelId).append(";builder.channelId=").append(this.liveEngineBuilder.params.anchorNetConfig.channelId)), null);
        // A room is made only when none exists yet, so a later call with a new channel id keeps
        // the old room; the standalone path goes through createRoom and the anchor-net path
        // through getAnchorNetRoom.
        if (this.rtcRoom == null) {
            if (!useAnchorNetEngine()) {
                createRoom();
                return;
            }
            getAnchorNetRoom();
        }
    }

    /**
     * Needs a non-empty channel id in liveConfig and an engine; otherwise it only logs. An
     * existing room is destroyed first, then a new one is created for the channel id, and a null
     * result is logged and leaves rtcRoom null.
     */
    public final void createRoom() {
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("createRtcRoom:").append(this.liveConfig).append(";rtcEngine:").append(this.rtcVideo).append(";rtcRoom=").append(this.rtcRoom)), null);
        RtcExtInfo rtcExtInfo = this.liveConfig;
        if (rtcExtInfo != null && !TextUtils.isEmpty(rtcExtInfo.channelId) && this.rtcVideo != null) {
            if (this.rtcRoom != null) {
                destroyRoom();
            }
            this.rtcRoom = this.rtcVideo.createRTCRoom(this.liveConfig.channelId);
            if (this.rtcRoom == null) {
                AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("create rtcRoom failed && roomId:").append(this.liveConfig.channelId)));
            } else {
                AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("create rtcRoom success && roomId:").append(this.liveConfig.channelId)));
            }
        }
    }

    /**
     * Stores the wanted remote-audio state, then pauses or resumes all subscribed audio on the
     * room if one exists; any state other than MUTE_STATE_ON resumes. Without an engine the state
     * is not stored at all.
     */
    public final void muteAllRemoteAudio(MuteState muteState) {
        if (this.rtcVideo != null) {
            AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("muteAllRemoteAudio, MuteState:").append(muteState.toString())));
            synchronized (this.remoteAudioMuteState) {
                this.remoteAudioMuteState = muteState;
            }
            if (this.rtcRoom != null) {
                if (muteState != MuteState.MUTE_STATE_ON) {
                    this.rtcRoom.resumeAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
                } else {
                    this.rtcRoom.pauseAllSubscribedStream(PauseResumeControlMediaType.AUDIO);
                }
            }
        }
    }

    /**
     * Stores the wanted local-audio state and unpublishes or publishes audio on the room if
     * present; without an engine nothing is stored. onCallEnd later replays the stored value.
     */
    public final void muteLocalAudio(MuteState muteState) {
        if (this.rtcVideo != null) {
            AVLog.ioi("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("muteLocalAudio, MuteState:").append(muteState.toString())));
            synchronized (this.localAudioMuteState) {
                this.localAudioMuteState = muteState;
            }
            if (this.rtcRoom != null) {
                if (muteState != MuteState.MUTE_STATE_ON) {
                    this.rtcRoom.publishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
                } else {
                    this.rtcRoom.unpublishStream(MediaStreamType.RTC_MEDIA_STREAM_TYPE_AUDIO);
                }
            }
        }
    }

    /**
     * Sends width, height and frame rate for the main stream and, unless the monitor has stopped,
     * records the config together with a microsecond UTC timestamp. The engine's result is only
     * logged.
     */
    public final void setVideoPerformance(EventSink4 eventSink4) {
        if (this.rtcVideo != null) {
            int videoPerformanceConfig = this.rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, eventSink4.width, eventSink4.height, eventSink4.frameRate);
            PathwayTrace pathwayTrace = this.performanceMonitor;
            if (pathwayTrace != null && !pathwayTrace.stopped) {
                pathwayTrace.performanceConfig = eventSink4;
                pathwayTrace.performanceConfigTimeUs = TimeUtils.nativeTimeUTCMicros();
            }
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("setVideoPerformanceConfig() called with: performanceConfig:").append(eventSink4).append(" configResult:").append(videoPerformanceConfig)), null);
        }
    }

    /**
     * Synchronized, so two such calls on one wrapper do not overlap. One setting goes out in
     * single mode with MAINTAIN_FRAMERATE; two or more go out in simulcast mode with every entry
     * DISABLED except index 1, which gets MAINTAIN_FRAMERATE. Example: three settings give
     * [DISABLED, MAINTAIN_FRAMERATE, DISABLED]. An empty array takes the simulcast branch with a
     * count of 0.
     */
    public final synchronized void setVideoEncodeConfig(EncoderSettings[] encoderSettingsArr) {
        if (this.rtcVideo != null) {
            if (this.performanceMonitor != null) {
                this.performanceMonitor.traceWithArgs(Pathway.Pathway_Sync_SetVideoEncoderConfig, new Object[]{encoderSettingsArr});
            }
            int i = 0;
            String str = "";
            // Builds the log text with each setting followed by ", ", so two settings a and b give
            // "a, b, ".
            for (EncoderSettings encoderSettings : encoderSettingsArr) {
                str = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str).append(encoderSettings));
                str = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str).append(", "));
            }
            if (this.roiEnabled) {
                AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Roi Enabled, setting VideoEncoder with bitrate multiplied ratio: ").append(this.roiRatio)), null);
            }
            int length = encoderSettingsArr.length;
            VideoEncoderConfig[] videoEncoderConfigArr = new VideoEncoderConfig[length];
            if (length == 1) {
                VideoEncoderConfig encoderConfig = toEncoderConfig(encoderSettingsArr[0]);
                encoderConfig.encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                videoEncoderConfigArr[0] = encoderConfig;
                if (this.roiEnabled) {
                    // The scaled product is truncated to int first and only then floored at
                    // minBitrate.
                    videoEncoderConfigArr[0].maxBitrate = Math.max((int) (((double) videoEncoderConfigArr[0].maxBitrate) * this.roiRatio), videoEncoderConfigArr[0].minBitrate);
                }
                i = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, videoEncoderConfigArr, 1);
            } else {
                // i serves as the loop index here and is then reused to hold the engine's result
                // for the log.
                while (i < encoderSettingsArr.length) {
                    videoEncoderConfigArr[i] = toEncoderConfig(encoderSettingsArr[i]);
                    if (this.roiEnabled) {
                        videoEncoderConfigArr[i].maxBitrate = Math.max((int) (((double) videoEncoderConfigArr[i].maxBitrate) * this.roiRatio), videoEncoderConfigArr[i].minBitrate);
                    }
                    videoEncoderConfigArr[i].encodePreference = VideoEncoderConfig.EncoderPreference.DISABLED;
                    if (i == 1) {
                        videoEncoderConfigArr[i].encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                    }
                    i++;
                }
                i = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr, length);
            }
            // Set even when the engine rejected the config.
            this.encodeConfigSet = true;
            AVLog.logKibana(4, "RTCEngineWrapper", "setVideoEncodeConfig() called with: rtcVideoEncodeConfig[] = [" + str + " configResult:" + i, null);
        }
    }

    /**
     * Copies width, height, frame rate and maxBitrate into a fresh config; minBitrate and
     * encodePreference keep VideoEncoderConfig's own defaults, so callers set the preference
     * themselves.
     */
    public static VideoEncoderConfig toEncoderConfig(EncoderSettings encoderSettings) {
        VideoEncoderConfig videoEncoderConfig = new VideoEncoderConfig();
        videoEncoderConfig.width = encoderSettings.width;
        videoEncoderConfig.height = encoderSettings.height;
        videoEncoderConfig.frameRate = encoderSettings.frameRate;
        videoEncoderConfig.maxBitrate = encoderSettings.maxBitrate;
        return videoEncoderConfig;
    }

    /**
     * Builds a new 1440x2560, 15 fps config with maxBitrate 0 on each call, so callers may change
     * it freely; it is the first layer whenever simulcast mode 2 is configured.
     */
    public static VideoEncoderConfig createPortraitConfig() {
        VideoEncoderConfig videoEncoderConfig = new VideoEncoderConfig();
        videoEncoderConfig.width = 1440;
        videoEncoderConfig.height = 2560;
        videoEncoderConfig.frameRate = 15;
        videoEncoderConfig.maxBitrate = 0;
        return videoEncoderConfig;
    }

    /**
     * Sends the stored main config to the engine. Modes 0, 1 and 3 allow bitrate scaling, ROI and
     * game degrade tables; simulcast mode 2 sends the portrait config plus main in simulcast mode,
     * any other simulcast mode sends main alone in single mode. Other video modes report
     * onError(8001) through the handler yet still send main unscaled. Both paths end with a
     * performance config from main; a null main config in a valid mode sends nothing.
     */
    public final void applyVideoEncoderConfigs() {
        ArrayList arrayList = new ArrayList();
        if (this.performanceMonitor != null) {
            this.performanceMonitor.trace(Pathway.Pathway_ConfigVideoParam);
        }
        if (this.liveVideoMode == 0 || this.liveVideoMode == 1 || this.liveVideoMode == 3) {
            if (this.mainEncoderConfig != null) {
                if (this.liveEngineBuilder.liveSdkSetting.mVPassInteractCfg.getSimulcastMode() == 2) {
                    VideoEncoderConfig createPortraitConfig = createPortraitConfig();
                    VideoEncoderConfig videoEncoderConfig = this.mainEncoderConfig;
                    VideoEncoderConfig[] videoEncoderConfigArr = {createPortraitConfig, videoEncoderConfig};
                    // Scaling changes the stored main config in place, so the scaled maxBitrate
                    // stays in mainEncoderConfig after this call; the portrait config's maxBitrate
                    // of 0 stays 0.
                    if (this.bitrateScaleEnabled) {
                        createPortraitConfig.maxBitrate = (int) (((float) createPortraitConfig.maxBitrate) * this.bitrateMultiplier);
                        videoEncoderConfig.maxBitrate = (int) (((float) videoEncoderConfig.maxBitrate) * this.bitrateMultiplier);
                    }
                    if (this.roiEnabled) {
                        // ROI builds a new config instead, so the stored main config keeps its
                        // pre-ROI bitrate and only the array copy is scaled; the encode preference
                        // is copied by hand because this constructor does not take it.
                        videoEncoderConfigArr[1] = new VideoEncoderConfig(videoEncoderConfig.width, videoEncoderConfig.height, videoEncoderConfig.frameRate, Math.max((int) (((double) videoEncoderConfig.maxBitrate) * this.roiRatio), videoEncoderConfig.minBitrate), videoEncoderConfig.minBitrate);
                        videoEncoderConfigArr[1].encodePreference = videoEncoderConfig.encodePreference;
                        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Roi Enabled, bitrate multiplied ratio: ").append(this.roiRatio).append(",codec_param: ").append(videoEncoderConfigArr[1])), null);
                    }
                    this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr, videoEncoderConfigArr.length);
                } else {
                    VideoEncoderConfig videoEncoderConfig2 = this.mainEncoderConfig;
                    VideoEncoderConfig[] videoEncoderConfigArr2 = {videoEncoderConfig2};
                    if (this.bitrateScaleEnabled) {
                        videoEncoderConfig2.maxBitrate = (int) (((float) videoEncoderConfig2.maxBitrate) * this.bitrateMultiplier);
                    }
                    if (this.roiEnabled) {
                        videoEncoderConfigArr2[0] = new VideoEncoderConfig(videoEncoderConfig2.width, videoEncoderConfig2.height, videoEncoderConfig2.frameRate, Math.max((int) (((double) videoEncoderConfig2.maxBitrate) * this.roiRatio), videoEncoderConfig2.minBitrate), videoEncoderConfig2.minBitrate);
                        videoEncoderConfigArr2[0].encodePreference = videoEncoderConfig2.encodePreference;
                        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Roi Enabled, bitrate multiplied ratio: ").append(this.roiRatio).append(",codec_param: ").append(videoEncoderConfigArr2[0])), null);
                    }
                    // Game degrade data is attached only when the setting allows it, the pusher
                    // exists and the live mode is GAME_LIVE or GAME_DUAL_DEVICE; it goes on
                    // element 0, which is either the stored main config or its ROI copy.
                    if (this.liveEngineBuilder.liveSdkSetting.mPushBase.enableGameDegradeConfig()) {
                        CameraConfig cameraConfig = this.liveEngineBuilder;
                        LivePusher livePusher = cameraConfig.livePusher;
                        if (livePusher != null) {
                            LiveMode2 liveMode2 = cameraConfig.params.liveMode;
                            if (liveMode2 == LiveMode2.GAME_LIVE || liveMode2 == LiveMode2.GAME_DUAL_DEVICE) {
                                LyraxVideoEncoderProfile.VideoDegradeLevels degradeLevels = livePusher.getDegradeLevels();
                                VideoEncoderConfig videoEncoderConfig3 = videoEncoderConfigArr2[0];
                                VideoEncoderConfig.VideoDegradeLevels videoDegradeLevels;
                                // No degrade levels from the pusher set degradeLevels to null;
                                // otherwise each perf and net entry is copied field by field into
                                // fresh objects, and a null source list leaves that target list as
                                // the new object created it.
                                if (degradeLevels == null) {
                                    videoDegradeLevels = null;
                                } else {
                                    videoDegradeLevels = new VideoEncoderConfig.VideoDegradeLevels();
                                    List<LyraxVideoDegradeConfig> perf = degradeLevels.perf;
                                    if (perf != null) {
                                        for (LyraxVideoDegradeConfig lyraxVideoDegradeConfig : perf) {
                                            VideoDegradeConfig videoDegradeConfig = new VideoDegradeConfig();
                                            videoDegradeConfig.width = lyraxVideoDegradeConfig.width;
                                            videoDegradeConfig.height = lyraxVideoDegradeConfig.height;
                                            videoDegradeConfig.framerate = lyraxVideoDegradeConfig.framerate;
                                            videoDegradeConfig.upThresholdKbps = lyraxVideoDegradeConfig.upThresholdKbps;
                                            videoDegradeConfig.downThresholdKbps = lyraxVideoDegradeConfig.downThresholdKbps;
                                            videoDegradeLevels.perf.add(videoDegradeConfig);
                                        }
                                    }
                                    List<LyraxVideoDegradeConfig> net = degradeLevels.net;
                                    if (net != null) {
                                        for (LyraxVideoDegradeConfig lyraxVideoDegradeConfig2 : net) {
                                            VideoDegradeConfig videoDegradeConfig2 = new VideoDegradeConfig();
                                            videoDegradeConfig2.width = lyraxVideoDegradeConfig2.width;
                                            videoDegradeConfig2.height = lyraxVideoDegradeConfig2.height;
                                            videoDegradeConfig2.framerate = lyraxVideoDegradeConfig2.framerate;
                                            videoDegradeConfig2.upThresholdKbps = lyraxVideoDegradeConfig2.upThresholdKbps;
                                            videoDegradeConfig2.downThresholdKbps = lyraxVideoDegradeConfig2.downThresholdKbps;
                                            videoDegradeLevels.net.add(videoDegradeConfig2);
                                        }
                                    }
                                }
                                videoEncoderConfig3.degradeLevels = videoDegradeLevels;
                                // A null or empty gear table sets resolutionBase to null;
                                // otherwise each entry maps frameRate to framerate and max and min
                                // bitrate to maxKbps and minKbps.
                                List<LyraxVideoBitrateGearTableItem> videoBitrateGearTable = this.liveEngineBuilder.livePusher.getVideoBitrateGearTable();
                                VideoEncoderConfig videoEncoderConfig4 = videoEncoderConfigArr2[0];
                                ArrayList<VideoResolutionConfig> resolutionConfigs = null;
                                if (videoBitrateGearTable != null && !videoBitrateGearTable.isEmpty()) {
                                    resolutionConfigs = new ArrayList<>(videoBitrateGearTable.size());
                                    for (LyraxVideoBitrateGearTableItem lyraxVideoBitrateGearTableItem : videoBitrateGearTable) {
                                        VideoResolutionConfig videoResolutionConfig = new VideoResolutionConfig();
                                        videoResolutionConfig.width = lyraxVideoBitrateGearTableItem.width;
                                        videoResolutionConfig.height = lyraxVideoBitrateGearTableItem.height;
                                        videoResolutionConfig.framerate = lyraxVideoBitrateGearTableItem.frameRate;
                                        videoResolutionConfig.maxKbps = lyraxVideoBitrateGearTableItem.maxBitrate;
                                        videoResolutionConfig.minKbps = lyraxVideoBitrateGearTableItem.minBitrate;
                                        resolutionConfigs.add(videoResolutionConfig);
                                    }
                                }
                                videoEncoderConfig4.resolutionBase = resolutionConfigs;
                            }
                        }
                    }
                    this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, videoEncoderConfigArr2, videoEncoderConfigArr2.length);
                }
                RTCVideoInterface rTCVideoInterface = this.rtcVideo;
                StreamIndex streamIndex = StreamIndex.STREAM_INDEX_MAIN;
                VideoEncoderConfig videoEncoderConfig5 = this.mainEncoderConfig;
                // The performance config takes size and rate from the stored main config, which
                // ROI never changes.
                rTCVideoInterface.setVideoPerformanceConfig(streamIndex, videoEncoderConfig5.width, videoEncoderConfig5.height, videoEncoderConfig5.frameRate);
            }
        } else {
            // Unexpected mode: the handler, if any, gets the error, and main is still sent, but
            // without scaling, ROI or degrade data.
            LogUtil.e("RTCEngineWrapper", "live vieo mode is error, live mode: " + this.liveVideoMode);
            RtcEventDispatcher rtcEventDispatcher = this.eventDispatcher;
            if (rtcEventDispatcher != null) {
                IRTCVideoEventHandler handler = rtcEventDispatcher.getHandler();
                if (handler != null) {
                    handler.onError(8001);
                }
            }
            arrayList.add(this.mainEncoderConfig);
            if (this.liveEngineBuilder.liveSdkSetting.mVPassInteractCfg.getSimulcastMode() == 2) {
                VideoEncoderConfig[] videoEncoderConfigArr3 = {createPortraitConfig(), this.mainEncoderConfig};
                this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr3, videoEncoderConfigArr3.length);
            } else {
                VideoEncoderConfig[] videoEncoderConfigArr4 = {this.mainEncoderConfig};
                this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, videoEncoderConfigArr4, videoEncoderConfigArr4.length);
            }
            RTCVideoInterface rTCVideoInterface2 = this.rtcVideo;
            StreamIndex streamIndex2 = StreamIndex.STREAM_INDEX_MAIN;
            VideoEncoderConfig videoEncoderConfig6 = this.mainEncoderConfig;
            rTCVideoInterface2.setVideoPerformanceConfig(streamIndex2, videoEncoderConfig6.width, videoEncoderConfig6.height, videoEncoderConfig6.frameRate);
        }
    }

    /**
     * Acts only when the builder asks for release on stop and anchor-net is off or the pusher
     * active: parsed data, encoder configs and the holder are reset and the room destroyed. The
     * engine itself is kept.
     */
    public final void stopInteractAndRelease() {
        AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("RTCEngineWrapper() stopInteractRelease:").append(this.liveEngineBuilder.releaseOnStopInteract).append(this.rtcRoom)), null);
        if (this.liveEngineBuilder.releaseOnStopInteract && (!isAnchorNetEnabled() || isPusherActive())) {
            this.liveConfig.reset();
            resetEncoderConfigs();
            RtcInfoHolder rtcInfoHolder = this.rtcInfoHolder;
            if (rtcInfoHolder != null) {
                rtcInfoHolder.reset();
            }
            AVLog.iod("RTCEngineWrapper", "RTCEngineWrapper destroy RtcRoom-->");
            destroyRoom();
        }
    }

    /**
     * Applies a later ext-info update. A non-empty rtc_business_id goes to liveConfig and the
     * engine, then video params are re-parsed and sent unless the push manager reports them fixed.
     * Null input does nothing, and bad JSON is logged.
     */
    public final void updateRtcInfo(String str) {
        if (str == null) {
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject(str);
            String optString = jSONObject.optString("rtc_business_id");
            if (optString != null && !optString.isEmpty()) {
                this.liveConfig.businessId = optString;
                this.rtcVideo.setBusinessId(optString);
            }
            BaseLiveEngine baseLiveEngine = this.pushManager;
            if (baseLiveEngine != null && baseLiveEngine.isVideoParamFixed()) {
                return;
            }
            updateVideoParam(jSONObject.optJSONObject("live_rtc_video_param"));
        } catch (JSONException e) {
            LogUtil.e("RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("update rtc info happen exception rtcExtInfo:").append(str)), e);
        }
    }

    /**
     * Null does nothing. With a holder, only the mode and main config are refreshed while low and
     * high stay as they were; without one, the current fields are still sent through
     * applyVideoEncoderConfigs.
     */
    public final void updateVideoParam(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        if (this.rtcInfoHolder != null) {
            this.rtcInfoHolder.parseVideoParam(jSONObject);
            this.liveVideoMode = this.rtcInfoHolder.liveVideoMode;
            this.mainEncoderConfig = this.rtcInfoHolder.mainEncoderConfig;
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateRtcVideoParam() called with: mLiveVideoMode = [").append(this.liveVideoMode).append(" mLiveVideoPreset:").append(this.mainEncoderConfig)), null);
        }
        applyVideoEncoderConfigs();
    }

    /**
     * Destroys the room without the join-once check that destroyRoom makes and without clearing
     * rtcRoom.
     */
    @Override
    public final void destroy() {
        if (this.rtcRoom != null) {
            this.rtcRoom.destroy();
        }
    }

    /**
     * Follows the usual engine-delegate rule: failure status without an engine, otherwise 0
     * whatever the engine returns.
     */
    @Override
    public final int disableDownlinkAudioSelection() {
        RTCVideoInterface rTCVideoInterface = this.rtcVideo;
        if (rTCVideoInterface == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        rTCVideoInterface.disableDownlinkAudioSelection();
        return 0;
    }

    /**
     * 0 means no engine is present.
     */
    @Override
    public final long getNativeHandle() {
        if (this.rtcVideo == null) {
            return 0;
        }
        return this.rtcVideo.getNativeHandle();
    }

    /**
     * null when no engine exists.
     */
    @Override
    public final NetworkTimeInfo getNetworkTimeInfo() {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getNetworkTimeInfo();
    }

    /**
     * null when no room exists, for example after destroyRoom.
     */
    @Override
    public final String getRoomId() {
        if (this.rtcRoom == null) {
            return null;
        }
        return this.rtcRoom.getRoomId();
    }

    /**
     * false when no engine exists.
     */
    @Override
    public final boolean isLyraxFrameEnabled() {
        if (this.rtcVideo == null) {
            return false;
        }
        return this.rtcVideo.isLyraxFrameEnabled();
    }

    /**
     * Idempotent: once the state is CHANNEL_STATE_LEAVE_CHANNEL, later calls return 0 at once.
     * Otherwise it leaves the room if any, clears the engine's business id with "", records the
     * left state and resets encoder configs and parsed data. The result is the room's, or 0 with
     * no room; rtcRoom itself is not cleared.
     */
    @Override
    public final int leaveRoom() {
        ChannelState2 channelState;
        synchronized (this.roomStateHolder) {
            channelState = this.roomStateHolder.state;
        }
        if (channelState == ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL) {
            return 0;
        }
        int i = 0;
        if (this.rtcRoom != null) {
            i = this.rtcRoom.leaveRoom();
        }
        if (this.rtcVideo != null) {
            this.rtcVideo.setBusinessId("");
        }
        this.roomStateHolder.updateState(ChannelState2.CHANNEL_STATE_LEAVE_CHANNEL);
        resetEncoderConfigs();
        return i;
    }

    /**
     * Room delegates return the room's result, or 0 with no room, so a 0 alone does not show that
     * a room existed.
     */
    @Override
    public final int pauseForwardStreamToAllRooms() {
        if (this.rtcRoom != null) {
            return this.rtcRoom.pauseForwardStreamToAllRooms();
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int replayLivePusherNeedEvent() {
        if (this.rtcRoom != null) {
            return this.rtcRoom.replayLivePusherNeedEvent();
        }
        return 0;
    }

    /**
     * Pairs with pauseForwardStreamToAllRooms; 0 when no room exists.
     */
    @Override
    public final int resumeForwardStreamToAllRooms() {
        if (this.rtcRoom != null) {
            return this.rtcRoom.resumeForwardStreamToAllRooms();
        }
        return 0;
    }

    /**
     * Returns 0 with or without an engine, unlike the failure-status delegates, and drops the
     * engine's result.
     */
    @Override
    public final int startAudioCapture() {
        if (this.rtcVideo != null) {
            this.rtcVideo.startAudioCapture();
            return 0;
        }
        return 0;
    }

    /**
     * Same convention as startAudioCapture: always 0.
     */
    @Override
    public final int stopAudioCapture() {
        if (this.rtcVideo != null) {
            this.rtcVideo.stopAudioCapture();
            return 0;
        }
        return 0;
    }

    /**
     * Pairs with startChorusCacheSync; failure status without an engine, else 0.
     */
    @Override
    public final int stopChorusCacheSync() {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.stopChorusCacheSync();
        return 0;
    }

    /**
     * Pairs with startForwardStreamToRooms and updateForwardStreamToRooms; 0 with no room.
     */
    @Override
    public final int stopForwardStreamToRooms() {
        if (this.rtcRoom != null) {
            return this.rtcRoom.stopForwardStreamToRooms();
        }
        return 0;
    }

    /**
     * Pairs with startNetworkDetection; failure status without an engine.
     */
    @Override
    public final int stopNetworkDetection() {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.stopNetworkDetection();
        return 0;
    }

    /**
     * null when no engine exists.
     */
    @Override
    public final String buildRemoteVideoRenderId(StreamKey streamKey) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.buildRemoteVideoRenderId(streamKey);
    }

    /**
     * Does nothing without an engine.
     */
    @Override
    public final void detachRemoteVideoRenderer(StreamKey streamKey) {
        if (this.rtcVideo != null) {
            this.rtcVideo.detachRemoteVideoRenderer(streamKey);
        }
    }

    /**
     * Pairs with enableAudioFrameCallback; failure status without an engine, else 0.
     */
    @Override
    public final int disableAudioFrameCallback(AudioFrameCallbackMethod audioFrameCallbackMethod) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.disableAudioFrameCallback(audioFrameCallbackMethod);
        return 0;
    }

    /**
     * Pairs with enableAudioProcessor; failure status without an engine, else 0.
     */
    @Override
    public final int disableAudioProcessor(AudioProcessorMethod audioProcessorMethod) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.disableAudioProcessor(audioProcessorMethod);
        return 0;
    }

    /**
     * failure status without an engine; the engine's own result is dropped.
     */
    @Override
    public final int enableAudioPropertiesReport(AudioPropertiesConfig audioPropertiesConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableAudioPropertiesReport(audioPropertiesConfig);
        return 0;
    }

    /**
     * Pairs with disableDownlinkAudioSelection; failure status without an engine.
     */
    @Override
    public final int enableDownlinkAudioSelection(int i) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableDownlinkAudioSelection(i);
        return 0;
    }

    /**
     * failure status without an engine, else 0 regardless of the engine's answer.
     */
    @Override
    public final int enableSimulcastMode(boolean z) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableSimulcastMode(z);
        return 0;
    }

    /**
     * Only fetches; unlike getAnchorNetRoom, the room returned is not stored in rtcRoom.
     */
    @Override
    public final RTCRoom getLivePusherRoom(String str) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getLivePusherRoom(str);
    }

    /**
     * null when no engine exists.
     */
    @Override
    public final ILyraxAudioPlayer getLyraxAudioPlayer(int i) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getLyraxAudioPlayer(i);
    }

    /**
     * Pairs with setRemoteVideoRenderTargetView; null without an engine.
     */
    @Override
    public final View getRemoteVideoRenderTargetView(StreamKey streamKey) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getRemoteVideoRenderTargetView(streamKey);
    }

    /**
     * null when no engine exists.
     */
    @Override
    public final ILyraxVideoRenderer getRemoteVideoRenderer(StreamKey streamKey) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getRemoteVideoRenderer(streamKey);
    }

    /**
     * Returns an empty array rather than null without an engine, so callers can loop over the
     * result.
     */
    @Override
    public final VideoCodecDescription[] getVideoTargetDecoderDescriptions(StreamIndex streamIndex) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.getVideoTargetDecoderDescriptions(streamIndex);
        }
        return new VideoCodecDescription[0];
    }

    /**
     * Same room call that muteAllRemoteAudio and the phone-call handlers use, but
     * remoteAudioMuteState is not updated here.
     */
    @Override
    public final int pauseAllSubscribedStream(PauseResumeControlMediaType pauseResumeControlMediaType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.pauseAllSubscribedStream(pauseResumeControlMediaType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int publishScreen(MediaStreamType mediaStreamType) {
        if (this.rtcRoom == null) {
            return 0;
        }
        return this.rtcRoom.publishScreen(mediaStreamType);
    }

    /**
     * Goes straight to the room and leaves localAudioMuteState alone; onCallEnd later publishes or
     * unpublishes audio from that stored state, not from this call.
     */
    @Override
    public final int publishStream(MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.publishStream(mediaStreamType);
        }
        return 0;
    }

    /**
     * failure status without an engine; the frame is otherwise passed on and 0 returned.
     */
    @Override
    public final int pullExternalAudioFrame(AudioFrame audioFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pullExternalAudioFrame(audioFrame);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int pushExternalAudioFrame(AudioFrame audioFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pushExternalAudioFrame(audioFrame);
        return 0;
    }

    /**
     * Drops the engine's result and returns 0, whereas the StreamIndex overload returns it.
     */
    @Override
    public final int pushExternalVideoFrame(VideoFrame videoFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pushExternalVideoFrame(videoFrame);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int pushScreenAudioFrame(AudioFrame audioFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pushScreenAudioFrame(audioFrame);
        return 0;
    }

    /**
     * failure status without an engine; the observer is not kept by this wrapper.
     */
    @Override
    public final int registerAudioFrameObserver(IAudioFrameObserver iAudioFrameObserver) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.registerAudioFrameObserver(iAudioFrameObserver);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int registerAudioProcessor(IAudioFrameProcessor iAudioFrameProcessor) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.registerAudioProcessor(iAudioFrameProcessor);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int registerLocalEncodedVideoFrameObserver(ILocalEncodedVideoFrameObserver iLocalEncodedVideoFrameObserver) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.registerLocalEncodedVideoFrameObserver(iLocalEncodedVideoFrameObserver);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int registerRemoteEncodedVideoFrameObserver(IRemoteEncodedVideoFrameObserver iRemoteEncodedVideoFrameObserver) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.registerRemoteEncodedVideoFrameObserver(iRemoteEncodedVideoFrameObserver);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int requestRemoteVideoKeyFrame(StreamKey streamKey) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.requestRemoteVideoKeyFrame(streamKey);
        return 0;
    }

    /**
     * Pairs with pauseAllSubscribedStream; remoteAudioMuteState is not updated here.
     */
    @Override
    public final int resumeAllSubscribedStream(PauseResumeControlMediaType pauseResumeControlMediaType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.resumeAllSubscribedStream(pauseResumeControlMediaType);
        }
        return 0;
    }

    /**
     * Returns the room's long result, or 0 with no room.
     */
    @Override
    public final long sendRoomBinaryMessage(byte[] bArr) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.sendRoomBinaryMessage(bArr);
        }
        return 0;
    }

    /**
     * Returns the room's long result, or 0 with no room.
     */
    @Override
    public final long sendRoomMessage(String str) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.sendRoomMessage(str);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setAudioRenderType(AudioRenderType audioRenderType) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setAudioRenderType(audioRenderType);
        return 0;
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setAudioScene(AudioSceneType audioSceneType) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setAudioScene(audioSceneType);
            return 0;
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setAudioSourceType(AudioSourceType audioSourceType) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setAudioSourceType(audioSourceType);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setBizSessionId(String str) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setBizSessionId(str);
        }
        return 0;
    }

    /**
     * Only the engine is told; liveConfig.businessId changes through updateRtcInfo instead, and
     * leaveRoom clears the engine's id with "".
     */
    @Override
    public final int setBusinessId(String str) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setBusinessId(str);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setBusinessLabel(String str) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setBusinessLabel(str);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setCellularEnhancement(MediaTypeEnhancementConfig mediaTypeEnhancementConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setCellularEnhancement(mediaTypeEnhancementConfig);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setDefaultAudioRoute(AudioRoute audioRoute) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setDefaultAudioRoute(audioRoute);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setDefaultRemoteVideoConfig(RemoteVideoConfig remoteVideoConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setDefaultRemoteVideoConfig(remoteVideoConfig);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setExternalVideoEncoderEventHandler(IExternalVideoEncoderEventHandler iExternalVideoEncoderEventHandler) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setExternalVideoEncoderEventHandler(iExternalVideoEncoderEventHandler);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setGroupChannelId(String str) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setGroupChannelId(str);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setLinkMicType(LinkMicType linkMicType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setLinkMicType(linkMicType);
        }
        return 0;
    }

    /**
     * Without an engine the runnable is not kept and failure status is returned.
     */
    @Override
    public final int setOnDestroyCompletedCallback(Runnable runnable) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setOnDestroyCompletedCallback(runnable);
        return 0;
    }

    /**
     * Returns the engine's result, or 0 when no engine exists.
     */
    @Override
    public final int setPerformanceGrade(StrategyGrade strategyGrade) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setPerformanceGrade(strategyGrade);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setPlaybackVolume(int i) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setPlaybackVolume(i);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setPostProcessParameter(PostProcessParameter postProcessParameter) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setPostProcessParameter(postProcessParameter);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setPublishFallbackOption(PublishFallbackOption publishFallbackOption) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setPublishFallbackOption(publishFallbackOption);
        return 0;
    }

    /**
     * Sets the handler on the current room only; a room created later by createRoom does not
     * receive it from this wrapper.
     */
    @Override
    public final int setRTCRoomEventHandler(IRTCRoomEventHandler iRTCRoomEventHandler) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setRTCRoomEventHandler(iRTCRoomEventHandler);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setRemoteRoomAudioPlaybackVolume(int i) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setRemoteRoomAudioPlaybackVolume(i);
        }
        return 0;
    }

    /**
     * Does nothing without an engine.
     */
    @Override
    public final void setRtcScene(RtcScene rtcScene) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRtcScene(rtcScene);
        }
    }

    /**
     * Sets the engine's handler, which the constructor had set to eventDispatcher; returns 0
     * either way.
     */
    @Override
    public final int setRtcVideoEventHandler(IRTCVideoEventHandler iRTCVideoEventHandler) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRtcVideoEventHandler(iRTCVideoEventHandler);
            return 0;
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setRuntimeParameters(JSONObject jSONObject) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setRuntimeParameters(jSONObject);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setSEICurrentShiftDiffTime(long j) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setSEICurrentShiftDiffTime(j);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setScreenAudioSourceType(AudioSourceType audioSourceType) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setScreenAudioSourceType(audioSourceType);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setScreenAudioStreamIndex(StreamIndex streamIndex) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setScreenAudioStreamIndex(streamIndex);
        return 0;
    }

    /**
     * Does nothing without an engine.
     */
    @Override
    public final void setStrategyInfo(String str) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setStrategyInfo(str);
        }
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setSubscribeFallbackOption(SubscribeFallbackOptions subscribeFallbackOptions) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setSubscribeFallbackOption(subscribeFallbackOptions);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setUserVisibility(boolean z) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setUserVisibility(z);
        }
        return 0;
    }

    /**
     * Drops the engine's result, whereas the StreamIndex overload returns it.
     */
    @Override
    public final int setVideoCaptureConfig(VideoCaptureConfig videoCaptureConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setVideoCaptureConfig(videoCaptureConfig);
        return 0;
    }

    /**
     * Acts only in mode 0 and returns 0 otherwise; for example mode 1 sends nothing. In simulcast
     * mode 2 the argument is ignored and the portrait config plus the stored main config go out;
     * otherwise the given array goes out in single mode, its first element sets the performance
     * config, and the engine's result is returned.
     */
    @Override
    public final int setVideoEncoderConfig(VideoEncoderConfig[] videoEncoderConfigArr) {
        if (this.liveVideoMode != 0) {
            return 0;
        }
        if (this.liveEngineBuilder.liveSdkSetting.mVPassInteractCfg.getSimulcastMode() == 2) {
            VideoEncoderConfig[] videoEncoderConfigArr2 = {createPortraitConfig(), this.mainEncoderConfig};
            this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr2, videoEncoderConfigArr2.length);
            RTCVideoInterface rTCVideoInterface = this.rtcVideo;
            StreamIndex streamIndex = StreamIndex.STREAM_INDEX_MAIN;
            VideoEncoderConfig videoEncoderConfig = this.mainEncoderConfig;
            rTCVideoInterface.setVideoPerformanceConfig(streamIndex, videoEncoderConfig.width, videoEncoderConfig.height, videoEncoderConfig.frameRate);
            return 0;
        }
        VideoEncoderConfig videoEncoderConfig2 = videoEncoderConfigArr[0];
        int videoEncoderConfig3 = this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SINGLE, videoEncoderConfigArr, videoEncoderConfigArr.length);
        this.rtcVideo.setVideoPerformanceConfig(StreamIndex.STREAM_INDEX_MAIN, videoEncoderConfig2.width, videoEncoderConfig2.height, videoEncoderConfig2.frameRate);
        return videoEncoderConfig3;
    }

    /**
     * Does nothing without an engine; the constructor attaches the push manager's runner the same
     * way.
     */
    @Override
    public final void setVideoStrategyRunner(IVideoStrategyRunner iVideoStrategyRunner) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setVideoStrategyRunner(iVideoStrategyRunner);
        }
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int startForwardStreamToRooms(List<ForwardStreamInfo> list) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.startForwardStreamToRooms(list);
        }
        return 0;
    }

    /**
     * Pairs with startPushMixedStreamToCDN; failure status without an engine.
     */
    @Override
    public final int stopPushStreamToCDN(String str) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.stopPushStreamToCDN(str);
        return 0;
    }

    /**
     * Pairs with startPushVideoFile; failure status without an engine.
     */
    @Override
    public final int stopPushVideoFile(StreamIndex streamIndex) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.stopPushVideoFile(streamIndex);
        return 0;
    }

    /**
     * Pairs with publishScreen; 0 when no room exists.
     */
    @Override
    public final int unpublishScreen(MediaStreamType mediaStreamType) {
        if (this.rtcRoom == null) {
            return 0;
        }
        return this.rtcRoom.unpublishScreen(mediaStreamType);
    }

    /**
     * Like publishStream, it leaves localAudioMuteState untouched.
     */
    @Override
    public final int unpublishStream(MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unpublishStream(mediaStreamType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int updateForwardStreamToRooms(List<ForwardStreamInfo> list) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.updateForwardStreamToRooms(list);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int updateToken(String str) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.updateToken(str);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setVideoEncoderConfig(VideoEncoderConfig videoEncoderConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setVideoEncoderConfig(videoEncoderConfig);
        return 0;
    }

    /**
     * Anchor-net only, and only with a pusher: LinkMic switches the pusher to link-mic for str;
     * Live switches it back and, when the pusher is active, unbinds it from room str. Other modes
     * are ignored.
     */
    public final void onSceneChanged(StreamMode streamMode, String str) {
        if (isAnchorNetEnabled()) {
            LivePusher livePusher = this.liveEngineBuilder.livePusher;
            if (livePusher != null) {
                if (streamMode == StreamMode.LinkMic) {
                    livePusher.switchToLinkMic(str);
                } else if (streamMode == StreamMode.Live) {
                    livePusher.switchToLive();
                    if (isPusherActive()) {
                        livePusher.unbindFromRoom(str);
                    }
                }
            }
        }
    }

    /**
     * Builds the configs as setVideoEncodeConfig does, but without ROI scaling or the trace; the
     * single-setting case still goes out in simulcast mode. With an active pusher or join-on-enter
     * the plain encoder call is used, otherwise the engine's switchToLinkmicWithConfig; the result
     * is only logged.
     */
    public final void switchToLinkmicConfig(EncoderSettings[] encoderSettingsArr) {
        if (this.rtcVideo != null) {
            int i = 0;
            String str = "";
            for (EncoderSettings encoderSettings : encoderSettingsArr) {
                str = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str).append(encoderSettings));
                str = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str).append(", "));
            }
            int length = encoderSettingsArr.length;
            VideoEncoderConfig[] videoEncoderConfigArr = new VideoEncoderConfig[length];
            if (length == 1) {
                VideoEncoderConfig encoderConfig = toEncoderConfig(encoderSettingsArr[0]);
                encoderConfig.encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                videoEncoderConfigArr[0] = encoderConfig;
                this.encodeConfigSet = true;
            } else {
                // Same preference layout as setVideoEncodeConfig: DISABLED everywhere except index
                // 1.
                for (int i2 = 0; i2 < encoderSettingsArr.length; i2++) {
                    videoEncoderConfigArr[i2] = toEncoderConfig(encoderSettingsArr[i2]);
                    VideoEncoderConfig videoEncoderConfig = videoEncoderConfigArr[i2];
                    videoEncoderConfig.encodePreference = VideoEncoderConfig.EncoderPreference.DISABLED;
                    if (i2 == 1) {
                        videoEncoderConfig.encodePreference = VideoEncoderConfig.EncoderPreference.MAINTAIN_FRAMERATE;
                    }
                }
                this.encodeConfigSet = true;
            }
            // Second log string built from the finished configs' own toString output.
            String str2 = "";
            while (i < videoEncoderConfigArr.length) {
                str2 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str2).append(videoEncoderConfigArr[i].toString()));
                str2 = StringBuilderUtils.release(StringBuilderUtils.obtain().append(str2).append(", "));
                i++;
            }
            int videoEncoderConfig2 = (isPusherActive() || isRoomJoinOnEnter()) ? this.rtcVideo.setVideoEncoderConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr, videoEncoderConfigArr.length) : this.rtcVideo.switchToLinkmicWithConfig(StreamIndex.STREAM_INDEX_MAIN, VideoSolutionMode.VIDEO_SOLUTION_MODE_SIMULCAST, videoEncoderConfigArr, videoEncoderConfigArr.length);
            AVLog.logKibana(4, "RTCEngineWrapper", StringBuilderUtils.release(StringBuilderUtils.obtain().append("[abc] switchToLinkmicWithConfig() called with: rtcVideoEncodeConfig[] = [").append(str).append("] channelSolutionsStr[] = [").append(str2).append("] configResult:").append(videoEncoderConfig2)), null);
        }
    }

    /**
     * Pairs with disableAudioFrameCallback; failure status without an engine.
     */
    @Override
    public final int enableAudioFrameCallback(AudioFrameCallbackMethod audioFrameCallbackMethod, AudioFormat audioFormat) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableAudioFrameCallback(audioFrameCallbackMethod, audioFormat);
        return 0;
    }

    /**
     * Pairs with disableAudioProcessor; failure status without an engine.
     */
    @Override
    public final int enableAudioProcessor(AudioProcessorMethod audioProcessorMethod, AudioFormat audioFormat) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableAudioProcessor(audioProcessorMethod, audioFormat);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int enableAudioToAvatarMode(StreamIndex streamIndex, boolean z) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableAudioToAvatarMode(streamIndex, z);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int enableSEISendE2EInfo(boolean z, int i) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.enableSEISendE2EInfo(z, i);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int publishStream(StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.publishStream(streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * Returns the engine's result, or failure status without an engine.
     */
    @Override
    public final int pushExternalVideoFrame(StreamIndex streamIndex, VideoFrame videoFrame) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.pushExternalVideoFrame(streamIndex, videoFrame);
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int replaceBackground(BackgroundMode backgroundMode, DivideModel divideModel) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.replaceBackground(backgroundMode, divideModel);
        return 0;
    }

    /**
     * Returns the engine's result, or 0 without an engine.
     */
    @Override
    public final int setAudioContentType(StreamIndex streamIndex, AudioContentTypeConfig audioContentTypeConfig) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setAudioContentType(streamIndex, audioContentTypeConfig);
        }
        return 0;
    }

    /**
     * Returns the engine's result, or 0 without an engine.
     */
    @Override
    public final int setAudioEncodeConfig(StreamIndex streamIndex, AudioEncodeConfig audioEncodeConfig) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setAudioEncodeConfig(streamIndex, audioEncodeConfig);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setCaptureVolume(StreamIndex streamIndex, int i) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setCaptureVolume(streamIndex, i);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setDownLinkAudioSelectionPriority(StreamIndex streamIndex, DownLinkAudioSelectionPriority downLinkAudioSelectionPriority) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setDownLinkAudioSelectionPriority(streamIndex, downLinkAudioSelectionPriority);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setLiveBitrateGearTable(VideoEncoderConfig[] videoEncoderConfigArr, int i) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setLiveBitrateGearTable(videoEncoderConfigArr, i);
        return 0;
    }

    /**
     * Returns the engine's result, or 0 without an engine.
     */
    @Override
    public final int setLocalStreamPriority(StreamIndex streamIndex, StreamPriority streamPriority) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setLocalStreamPriority(streamIndex, streamPriority);
        }
        return 0;
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setLocalVideoCanvas(StreamIndex streamIndex, VideoCanvas videoCanvas) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setLocalVideoCanvas(streamIndex, videoCanvas);
            return 0;
        }
        return 0;
    }

    /**
     * Returns 0 without an engine, unlike the two-string overload, which returns failure status.
     */
    @Override
    public final int setRemoteAudioPlaybackVolume(StreamKey streamKey, int i) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setRemoteAudioPlaybackVolume(streamKey, i);
        }
        return 0;
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setRemoteVideoCanvas(StreamKey streamKey, VideoCanvas videoCanvas) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteVideoCanvas(streamKey, videoCanvas);
            return 0;
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setRemoteVideoConfig(String str, RemoteVideoConfig remoteVideoConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setRemoteVideoConfig(str, remoteVideoConfig);
        }
        return 0;
    }

    /**
     * Returns the engine's result, or failure status without an engine.
     */
    @Override
    public final int setRemoteVideoRenderConfig(StreamKey streamKey, LyraxVideoRenderConfig lyraxVideoRenderConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        return this.rtcVideo.setRemoteVideoRenderConfig(streamKey, lyraxVideoRenderConfig);
    }

    /**
     * Does nothing without an engine.
     */
    @Override
    public final void setRemoteVideoRenderTargetView(String str, View view) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteVideoRenderTargetView(str, view);
        }
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setRemoteVideoSuperResolution(StreamKey streamKey, VideoSuperResolutionMode videoSuperResolutionMode) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteVideoSuperResolution(streamKey, videoSuperResolutionMode);
            return 0;
        }
        return 0;
    }

    /**
     * Returns the engine's result, or 0 without an engine.
     */
    @Override
    public final int setVideoCaptureConfig(StreamIndex streamIndex, VideoCaptureConfig videoCaptureConfig) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setVideoCaptureConfig(streamIndex, videoCaptureConfig);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setVideoDecoderConfig(StreamKey streamKey, VideoDecoderConfig videoDecoderConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setVideoDecoderConfig(streamKey, videoDecoderConfig);
        return 0;
    }

    /**
     * Returns the engine's result, or 0 without an engine.
     */
    @Override
    public final int setVideoSource(StreamIndex streamIndex, InternalVideoSourceConfig internalVideoSourceConfig) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.setVideoSource(streamIndex, internalVideoSourceConfig);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setVideoSourceType(StreamIndex streamIndex, VideoSourceType videoSourceType) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.setVideoSourceType(streamIndex, videoSourceType);
        return 0;
    }

    /**
     * Pairs with stopChorusCacheSync; failure status without an engine.
     */
    @Override
    public final int startChorusCacheSync(ChorusCacheSyncConfig chorusCacheSyncConfig, IChorusCacheSyncObserver iChorusCacheSyncObserver) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.startChorusCacheSync(chorusCacheSyncConfig, iChorusCacheSyncObserver);
        return 0;
    }

    /**
     * Pairs with unsubscribeAllStreams; 0 when no room exists.
     */
    @Override
    public final int subscribeAllStreams(StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.subscribeAllStreams(streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * Pairs with unsubscribeScreen; 0 when no room exists.
     */
    @Override
    public final int subscribeScreen(String str, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.subscribeScreen(str, mediaStreamType);
        }
        return 0;
    }

    /**
     * Pairs with unsubscribeStream; 0 when no room exists.
     */
    @Override
    public final int subscribeStream(String str, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.subscribeStream(str, mediaStreamType);
        }
        return 0;
    }

    /**
     * Pairs with the StreamIndex form of publishStream; 0 when no room exists.
     */
    @Override
    public final int unpublishStream(StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unpublishStream(streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int unsubscribeAllStreams(StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unsubscribeAllStreams(streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int unsubscribeScreen(String str, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unsubscribeScreen(str, mediaStreamType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int unsubscribeStream(String str, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unsubscribeStream(str, mediaStreamType);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int updateExternalStats(StreamIndex streamIndex, LyraxPreProcessVideoNodeStats lyraxPreProcessVideoNodeStats) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.updateExternalStats(streamIndex, lyraxPreProcessVideoNodeStats);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int updatePushMixedStreamToCDN(String str, MixedStreamConfig mixedStreamConfig) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.updatePushMixedStreamToCDN(str, mixedStreamConfig);
        return 0;
    }

    /**
     * failure status without an engine, else 0 regardless of the engine's answer.
     */
    @Override
    public final int pushExternalVideoFrame(VideoFrame videoFrame, boolean z) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pushExternalVideoFrame(videoFrame, z);
        return 0;
    }

    /**
     * Joins the existing room only; with no room it returns 0 and nothing joins, so setRtcExtInfo
     * must have produced a room beforehand.
     */
    @Override
    public final int joinRoom(String str, UserInfo userInfo, RTCRoomConfig rTCRoomConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.joinRoom(str, userInfo, rTCRoomConfig);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int pushExternalEncodedVideoFrame(StreamIndex streamIndex, int i, RTCEncodedVideoFrame rTCEncodedVideoFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.pushExternalEncodedVideoFrame(streamIndex, i, rTCEncodedVideoFrame);
        return 0;
    }

    /**
     * Returns the room's long result, or 0 with no room.
     */
    @Override
    public final long sendUserBinaryMessage(String str, byte[] bArr, MessageConfig messageConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.sendUserBinaryMessage(str, bArr, messageConfig);
        }
        return 0;
    }

    /**
     * Returns the room's long result, or 0 with no room.
     */
    @Override
    public final long sendUserMessage(String str, String str2, MessageConfig messageConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.sendUserMessage(str, str2, messageConfig);
        }
        return 0;
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setLocalVideoSink(StreamIndex streamIndex, IVideoSink iVideoSink, int i) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setLocalVideoSink(streamIndex, iVideoSink, i);
            return 0;
        }
        return 0;
    }

    /**
     * Returns failure status without an engine, unlike the StreamKey overload.
     */
    @Override
    public final int setRemoteAudioPlaybackVolume(String str, String str2, int i) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteAudioPlaybackVolume(str, str2, i);
            return 0;
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int setRemoteUserPriority(String str, String str2, RemoteUserPriority remoteUserPriority) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteUserPriority(str, str2, remoteUserPriority);
            return 0;
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setRemoteVideoConfig(String str, StreamIndex streamIndex, RemoteVideoConfig remoteVideoConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setRemoteVideoConfig(str, streamIndex, remoteVideoConfig);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int setRemoteVideoPerformanceConfig(String str, StreamIndex streamIndex, RemoteVideoConfig remoteVideoConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.setRemoteVideoPerformanceConfig(str, streamIndex, remoteVideoConfig);
        }
        return 0;
    }

    /**
     * Returns 0 with or without an engine.
     */
    @Override
    public final int setRemoteVideoSink(StreamKey streamKey, IVideoSink iVideoSink, int i) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setRemoteVideoSink(streamKey, iVideoSink, i);
            return 0;
        }
        return 0;
    }

    /**
     * Pairs with updatePushMixedStreamToCDN and stopPushStreamToCDN; failure status without an
     * engine.
     */
    @Override
    public final int startPushMixedStreamToCDN(String str, MixedStreamConfig mixedStreamConfig, IMixedStreamObserver iMixedStreamObserver) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.startPushMixedStreamToCDN(str, mixedStreamConfig, iMixedStreamObserver);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int startPushVideoFile(StreamIndex streamIndex, String str, boolean z) {
        if (this.rtcVideo != null) {
            this.rtcVideo.startPushVideoFile(streamIndex, str, z);
            return 0;
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int subscribeStream(String str, StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.subscribeStream(str, streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int unsubscribeStream(String str, StreamIndex streamIndex, MediaStreamType mediaStreamType) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.unsubscribeStream(str, streamIndex, mediaStreamType);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int sendSEIMessage(StreamIndex streamIndex, VideoExternalData videoExternalData, int i, SEICountPerFrame sEICountPerFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.sendSEIMessage(streamIndex, videoExternalData, i, sEICountPerFrame);
        return 0;
    }

    /**
     * Raw pass-through with no mode, ROI or scaling logic; returns 0 rather than the engine's
     * result.
     */
    @Override
    public final int setVideoEncoderConfig(StreamIndex streamIndex, VideoSolutionMode videoSolutionMode, VideoEncoderConfig[] videoEncoderConfigArr, int i) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setVideoEncoderConfig(streamIndex, videoSolutionMode, videoEncoderConfigArr, i);
            return 0;
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * Raw pass-through; returns 0 rather than the engine's result, or failure status without an
     * engine.
     */
    @Override
    public final int setVideoPerformanceConfig(StreamIndex streamIndex, int i, int i2, int i3) {
        if (this.rtcVideo != null) {
            this.rtcVideo.setVideoPerformanceConfig(streamIndex, i, i2, i3);
            return 0;
        }
        return ReturnStatus.RETURN_STATUS_FAILURE.value();
    }

    /**
     * Pairs with stopNetworkDetection; failure status without an engine.
     */
    @Override
    public final int startNetworkDetection(boolean z, int i, boolean z2, int i2) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.startNetworkDetection(z, i, z2, i2);
        return 0;
    }

    /**
     * 0 when no room exists.
     */
    @Override
    public final int subscribeUserStream(String str, StreamIndex streamIndex, SubscribeMediaType subscribeMediaType, SubscribeVideoConfig subscribeVideoConfig) {
        if (this.rtcRoom != null) {
            return this.rtcRoom.subscribeUserStream(str, streamIndex, subscribeMediaType, subscribeVideoConfig);
        }
        return 0;
    }

    /**
     * Returns 0 without an engine; switchToLinkmicConfig calls the engine's own method directly
     * rather than this one.
     */
    @Override
    public final int switchToLinkmicWithConfig(StreamIndex streamIndex, VideoSolutionMode videoSolutionMode, VideoEncoderConfig[] videoEncoderConfigArr, int i) {
        if (this.rtcVideo != null) {
            return this.rtcVideo.switchToLinkmicWithConfig(streamIndex, videoSolutionMode, videoEncoderConfigArr, i);
        }
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int sendSEIMessage(StreamIndex streamIndex, byte[] bArr, int i, SEICountPerFrame sEICountPerFrame) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.sendSEIMessage(streamIndex, bArr, i, sEICountPerFrame);
        return 0;
    }

    /**
     * failure status without an engine, else 0.
     */
    @Override
    public final int bindToStandardDowngradeTier(StreamIndex streamIndex, int i, int i2, int i3, int i4) {
        if (this.rtcVideo == null) {
            return ReturnStatus.RETURN_STATUS_FAILURE.value();
        }
        this.rtcVideo.bindToStandardDowngradeTier(streamIndex, i, i2, i3, i4);
        return 0;
    }

    /**
     * null when no engine exists.
     */
    @Override
    public final LyraxVideoFrame getPooledFrame(VideoPixelFormat videoPixelFormat, int i, int i2, int i3, VideoRotation videoRotation, ColorSpace colorSpace) {
        if (this.rtcVideo == null) {
            return null;
        }
        return this.rtcVideo.getPooledFrame(videoPixelFormat, i, i2, i3, videoRotation, colorSpace);
    }
}
