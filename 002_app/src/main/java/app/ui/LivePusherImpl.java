/*
 * Wraps a PusherCore, held in the volatile pusher field, behind the LivePusher interface, and
 * sends calls through a room's work Handler once bindRoom has supplied one. Calls that return a
 * value ask isPusherReady: when a handler exists and the room is not released, they block in
 * HandlerUtil.runAndWait and get the result back through a one-element array; otherwise they call
 * the core on the caller's thread. Calls with no result go through runOnWorkThread. createPusher
 * builds a PusherConfig from CameraConfig, including the RTC JSON from buildRtcConfig and
 * putLdsConfig, picks the core type, and returns it. startPush starts streaming and anchor net,
 * and destroyPusher stops and releases the core and gives back the shared LDS count that
 * putLdsConfig took.
 */
package app.ui;

import Y.ARunnableS0S2101000_19_I1;
import Y.ARunnableS10S0210000_19_I1;
import Y.ARunnableS10S1100000_19_I1;
import Y.ARunnableS115S0100000_19_I1;
import Y.ARunnableS15S0201000_19_I1;
import Y.ARunnableS1S0203000_19_I1;
import Y.ARunnableS20S0110000_19_I1;
import Y.ARunnableS2S1110000_19_I1;
import Y.ARunnableS36S0300000_19_I1;
import Y.ARunnableS70S0200000_19_I1;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.ss.bytertc.engine.RTCVideo;
import com.ss.bytertc.engine.video.IVideoStrategyRunner;
import com.ss.lyrax.LyraxErrorCode;
import com.ss.lyrax.transcoder.LyraxTranscoderFeature;
import com.ss.lyrax.video.ILyraxVideoPlatformWrapper;
import com.ss.lyrax.video.LyraxPreProcessVideoNodeStats;
import com.ss.lyrax.video.LyraxVideoBitrateGearTableItem;
import com.ss.lyrax.video.LyraxVideoEncoderProfile;
import com.ss.pusher.core.params.ASRWordMuting;
import com.ss.pusher.core.params.PushBase;
import com.ss.ttlivestreamer.core.engine.AudioDeviceModule;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LivePusherImpl implements LivePusher {
    /**
     * Key names for video configuration entries: sizes, adapted capture sizes, frame rates,
     * bitrate bounds and audio bitrate.
     */
    public static final String[] videoConfigKeys =
            {"width",
                    "height",
                    "cap_adapted_width",
                    "cap_adapted_height",
                    "fps",
                    "defaultBitrate",
                    "minBitrate",
                    "maxBitrate",
                    "videoCaptureFps",
                    "audioBitrate",
                    "videoCaptureWidth",
                    "videoCaptureHeight",
                    "cap_adapted_quirks",
                    "maxFps"};
    public static final String[] bitrateRatioKeys =
            {"bitrateRatio", "capWidthRate", "capHeightRate"};
    public static final String[] fromKeys =
            {"from"};
    public static final String[] featureFlagKeys = {"enable_siti", "useHardware"};
    public final Context context;
    public final CameraConfig cameraConfig;
    public final SessionCallback sessionCallback;
    /**
     * Starts as StreamMode.None; getState returns it as it stands.
     */
    public StreamMode pusherMode = StreamMode.None;
    public ConverterCallback pusherLogger;
    public String lastMessage = "";
    /**
     * Set only in bindRoom, and only when NodeChecks.useWorkThread allows it; while it is null,
     * isPusherReady is false and every call runs on the caller's thread.
     */
    public Handler workHandler;
    public PusherFactory pusherFactory;
    public PusherConfig pusherConfig;
    /**
     * Volatile because the work thread and callers both read it; several methods copy it into a
     * local first, so destroyPusher clearing it cannot turn a checked reference into null before
     * it is used.
     */
    public volatile PusherCore pusher;
    /**
     * Replaced by the new core's pushState in createPusher and returned as it stands by
     * getPusherState.
     */
    public PusherState pusherState;
    /**
     * Holds the first URL from the most recent startPush whose first entry was non-empty.
     */
    public String pushUrl;

    /**
     * cameraConfig and its streamState must be non-null, because the context is read from
     * streamState here.
     */
    public LivePusherImpl(CameraConfig cameraConfig, SessionCallback sessionCallback) {
        this.cameraConfig = cameraConfig;
        context = cameraConfig.streamState.context;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void onRoomStateChanged(boolean withRoom, RoomInfo roomInfo, NodeKey3 nodeKey, boolean isSingleAnchor) {
    }

    @Override
    public void reportFinalLog(String reason) {

    }


    /**
     * isPusherReady reads its roomState.released flag, so a released room sends calls back to the
     * caller's thread.
     */
    public ConnectivityMonitor roomContext;
    /**
     * Set in createPusher to whether the core's session version is V3 or V4. isAnchorNet falls
     * back to it when there is no core, and startPush uses it to decide where the video strategy
     * runner goes.
     */
    public boolean isAnchorNetNoRoom;

    @Override
    public void bindRoom(ConnectivityMonitor ctx) {
        roomContext = ctx;
        // The logger comes from the room's service registry; destroyPusher uses it only when it is
        // non-null.
        pusherLogger = ctx.services.getService(ConverterCallback.class);
        // When the room does not use a work thread, workHandler keeps its previous value, which is
        // null if bindRoom has not set it before.
        if (NodeChecks.useWorkThread(roomContext)) {
            workHandler = roomContext.roomState.workHandler;
        }
    }

    @Override
    public void cacheJoinRoomState() {

    }

    @Override
    public void bindToRoom(String roomId) {
        // bindToRoom and unbindFromRoom queue the same runnable class with the room id and differ
        // only in the trailing integer.
        runOnWorkThread(new ARunnableS10S1100000_19_I1(this, roomId, 30));
    }

    @Override
    public void unbindFromRoom(String roomId) {
        runOnWorkThread(new ARunnableS10S1100000_19_I1(this, roomId, 31));
    }

    @Override
    public StreamMode getState() {
        return pusherMode;
    }

    @Override
    public final boolean isAnchorNet() {
        // When ready, the query runs on the work thread and this thread blocks until the runnable
        // has filled the array.
        if (isPusherReady()) {
            boolean[] isAnchorNet = new boolean[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS70S0200000_19_I1(this, isAnchorNet, 153));
            return isAnchorNet[0];
        }
        // Without a handler: with no core, the flag recorded at the last createPusher is returned;
        // a V3 or V4 core answers true; any other version answers false.
        boolean isAnchorNet = false;
        PusherCore current = pusher;
        if (current == null) {
            isAnchorNet = isAnchorNetNoRoom;
        } else if (current.getSessionVersion() == SessionVersion.LiveStreamSession_V3
            || current.getSessionVersion() == SessionVersion.LiveStreamSession_V4) {
            isAnchorNet = true;
        }

        return isAnchorNet;
    }

    @Override
    public void startAnchorNet() {
        runOnWorkThread(new ARunnableS115S0100000_19_I1(this, 387));
    }

    @Override
    public void resumeAnchorNet() {
        runOnWorkThread(new ARunnableS115S0100000_19_I1(this, 393));
    }

    @Override
    public void pauseAnchorNet() {
        runOnWorkThread(new ARunnableS115S0100000_19_I1(this, 392));
    }

    @Override
    public ASRWordMuting getAsrWordMuting() {
        // Reads the volatile field twice, so the result follows whatever core is present at the
        // second read.
        if (pusher == null) {
            return null;
        }
        return pusher.getAsrWordsMuting();
    }

    @Override
    public SessionVersion getSessionVersion() {
        // Without a core, V1 is reported as the session version.
        if (pusher == null)
            return SessionVersion.LiveStreamSession_V1;
        return pusher.getSessionVersion();
    }

    @Override
    public String getRtcTaskId() {
        // The null check comes before the ready check, so a missing core gives an empty id without
        // a round trip to the handler.
        if (pusher == null) {
            return "";
        }
        if (isPusherReady()) {
            String[] rtcTaskId = new String[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS70S0200000_19_I1(this, rtcTaskId, 159));
            return rtcTaskId[0];
        } else {
            return pusher.getRtcTaskId();
        }
    }

    @Override
    public Object getRtcVideo() {
        if (pusher == null) {
            return null;
        }
        if (isPusherReady()) {
            Object[] videoObject = new Object[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS70S0200000_19_I1(this, videoObject, 160));
            return videoObject[0];
        } else {
            return pusher.getRTCVideo();
        }
    }

    @Override
    public PusherState getPusherState() {
        return pusherState;
    }

    @Override
    public LyraxVideoEncoderProfile.VideoDegradeLevels getDegradeLevels() {
        if (pusher == null) {
            return null;
        }
        return pusher.getDegradeLevels();
    }

    @Override
    public List<LyraxVideoBitrateGearTableItem> getVideoBitrateGearTable() {
        if (pusher == null) {
            return null;
        }
        return pusher.getVideoBitrateGearTable();
    }

    @Override
    public void setPusherState(PusherState pusherState) {
        // Queued like the other setters, so when the task is posted to the work handler it may run
        // after this method has returned.
        runOnWorkThread(new ARunnableS10S0210000_19_I1(this, pusherState, 9));
    }

    @Override
    public void setCallback(PusherCallback callback) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, callback, 152));
    }

    @Override
    public void setPushCallback(PushCallback callback) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, callback, 162));
    }

    @Override
    public int setProperty(PusherProperty property) {
        // Same pattern as isAnchorNet: block on the work thread when ready, otherwise call the
        // core directly; with no core the result is 0.
        if (isPusherReady()) {
            int[] setPropertyResult = new int[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS36S0300000_19_I1(this, setPropertyResult, property, 52));
            return setPropertyResult[0];
        } else {
            PusherCore current = pusher;
            if (current != null) {
                return current.setProperty(property);
            } else {
                return 0;
            }
        }
    }

    @Override
    public int setPerformanceConfig(int type, int previewFps, int publishFps) {
        if (isPusherReady()) {
            int[] setPerformanceResult = new int[1];
            // All three ints and the result array go to the runnable, which writes its answer into
            // slot 0 before runAndWait returns.
            HandlerUtil.runAndWait(workHandler, new ARunnableS1S0203000_19_I1(this, type, previewFps, publishFps, setPerformanceResult, 1));
            return setPerformanceResult[0];
        } else {
            return setPerformanceConfigDirect(type, previewFps, publishFps);
        }
    }

    /**
     * Turns a PerformanceResult into an int: Success becomes 0 and every other result becomes its
     * enum ordinal. With no core, the result is OtherError's ordinal, so reordering the
     * PerformanceResult constants changes the codes callers see.
     */
    public int setPerformanceConfigDirect(int type, int previewFps, int publishFps) {
        PerformanceResult result = PerformanceResult.OtherError;
        if (pusher != null) {
            result = pusher.setVideoPerformanceConfig(type, previewFps, publishFps);
        }
        switch (result) {
            case Success:
                return 0;
            default:
                return result.ordinal();
        }
    }

    @Override
    public int resetVideoPerformance() {
        if (isPusherReady()) {
            int[] setPerformanceResult = new int[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS70S0200000_19_I1(this, setPerformanceResult, 161));
            return setPerformanceResult[0];
        } else {
            return resetPerformanceConfig();
        }
    }

    /**
     * Mirrors setPerformanceConfigDirect, including the OtherError ordinal when there is no core,
     * but resets the configuration instead of setting it.
     */
    public int resetPerformanceConfig() {
        PerformanceResult result = PerformanceResult.OtherError;
        if (pusher != null) {
            result = pusher.resetLiveVideoPerformanceConfig();
        }
        switch (result) {
            case Success:
                return 0;
            default:
                return result.ordinal();
        }
    }

    @Override
    public void insertStandardLevel(int width, int height, int fps, int bitrate) {
        // StandardLevelRunnable carries the four values to the work thread, or runs inline when
        // not ready.
        runOnWorkThread(new StandardLevelRunnable(this, width, height, fps, bitrate));
    }

    @Override
    public void setExtraParams(TEBundle params) {
        // A new TEBundle built from params is queued instead of params itself.
        TEBundle copiedParams = new TEBundle(params);
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, copiedParams, 156));
    }

    @Override
    public void sendCustomLog(String category, String content, int level) {
        // category, content and level are captured in one runnable, so they reach the pusher
        // together.
        runOnWorkThread(new ARunnableS0S2101000_19_I1(this, category, content, level, 2));
    }

    @Override
    public int sendSeiField(String key, Object value, int interval, boolean once, boolean broadcast, int seq) {
        if (isPusherReady()) {
            int[] sendSeiFieldResult = new int[1];
            // SeiFieldRunnable carries all six arguments and the result slot to the work thread;
            // the result comes from the same code as the direct path.
            HandlerUtil.runAndWait(workHandler, new SeiFieldRunnable(this, sendSeiFieldResult, key, value, interval, once, broadcast, seq));
            return sendSeiFieldResult[0];
        }
        return sendSeiFieldDirect(key, value, interval, once, broadcast, seq);
    }

    /**
     * Checks the value, then sends it. A ByteBuffer must be direct and wholly unread, else -1; any
     * other value needs a non-empty key, else -2, and a supported type, else -3. With no core, 0
     * is returned and nothing is checked. For a direct buffer of capacity 16 whose position is 4,
     * remaining is 12, not 16, so the result is -1.
     */
    public int sendSeiFieldDirect(String key, Object value, int interval, boolean once, boolean broadcast, int seq) {
        if (pusher != null) {
            if (value instanceof ByteBuffer) {
                ByteBuffer v = (ByteBuffer) value;
                if (!v.isDirect() || v.remaining() != v.capacity()) {
                    AVLog.ioe("LiveStream-VeLivePusher",
                            "A DirectByteBuffer is needed and its remaining size should equals to its capacity.");
                    return -1;
                }
            } else {
                // The key is checked only for values that are not buffers; a ByteBuffer goes
                // through even with an empty key.
                if (TextUtils.isEmpty(key)) {
                    AVLog.logToIODeviceCheckRedundancy(Log.ERROR, "LiveStream-VeLivePusher",
                            "When value is not a ByteBuffer, a valid key should be specified.",
                            null, "LibRTMPTransport.java::addSeiField", 10000);
                    return -2;
                }

                // A null value is only logged and then still passed to sendSeiMessage; only a
                // value of another type ends with -3.
                if (value == null) {
                    AVLog.ioe("LiveStream-VeLivePusher", "value is null");
                } else if (!(value instanceof Boolean)
                        && !(value instanceof Integer)
                        && !(value instanceof Long)
                        && !(value instanceof Float)
                        && !(value instanceof Double)
                        && !(value instanceof String)
                        && !(value instanceof JSONObject)
                        && !(value instanceof JSONArray)) {
                    AVLog.ioe("LiveStream-VeLivePusher", "Unsupported value type: " + value.getClass().getName());
                    return -3;
                }
            }
            // Boolean, Integer, Long, Float, Double, String, JSONObject and JSONArray values reach
            // this call, together with null and valid buffers.
            return pusher.sendSeiMessage(key, value, interval, once, broadcast, seq);
        }
        return 0;
    }

    @Override
    public int enableCalculateAudioLoudness(boolean enable) {
        // Blocks on the work thread when ready; otherwise calls the core directly and returns 0
        // when there is none.
        boolean ready = isPusherReady();
        if (ready) {
            int[] result = new int[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS10S0210000_19_I1(result, this, enable, 8));
            return result[0];
        }

        int result = 0;
        if (pusher != null) {
            result = pusher.enableCalculateAudioLoudness(enable);
        }
        return result;
    }

    /**
     * Builds the JSON config for the RTC engine. Each of the four default hosts goes through
     * hostConfig.resolveHost, and an empty answer keeps the default. createPusher sets
     * pusherFactory.hostConfig before calling this. Any exception, including one from the merge of
     * extra config, is swallowed, and whatever keys were added before it is returned.
     */
    @Override
    public JSONObject buildRtcConfig() {
        String urlRtmsgHttp = "https://rtc-sg.rtc-host.example/";
        String urlRtcsdkHttp = "https://rtcpc-access-sg.rtc-host.example/";
        String urlRtmHttp = "https://rtc-access-sg.rtc-host.example/";
        String urlRtmsgWs = "https://rtc-logger-va.rtc-host.example/";
        JSONObject rtcConfig = new JSONObject();
        try {
            RtcHostConfig config = pusherFactory.hostConfig;
            String hostUrlRtmsgHttp = config.resolveHost(urlRtmsgHttp);
            if (!TextUtils.isEmpty(hostUrlRtmsgHttp)) {
                urlRtmsgHttp = hostUrlRtmsgHttp;
            }

            String hostUrlRtcsdkHttp = config.resolveHost(urlRtcsdkHttp);
            if (!TextUtils.isEmpty(hostUrlRtcsdkHttp)) {
                urlRtcsdkHttp = hostUrlRtcsdkHttp;
            }

            String hostUrlRtmHttp = config.resolveHost(urlRtmHttp);
            if (!TextUtils.isEmpty(hostUrlRtmHttp)) {
                urlRtmHttp = hostUrlRtmHttp;
            }

            String hostUrlRtmsgWs = config.resolveHost(urlRtmsgWs);
            if (!TextUtils.isEmpty(hostUrlRtmsgWs)) {
                urlRtmsgWs = hostUrlRtmsgWs;
            }

            String reportWsUrl = urlRtmsgWs;
            if (!TextUtils.isEmpty(reportWsUrl)) {
                if (reportWsUrl.contains("http://")) {
                    reportWsUrl = reportWsUrl.replace("http", "wss");
                } else if (reportWsUrl.contains("https://")) {
                    reportWsUrl = reportWsUrl.replace("https", "wss");
                }
            }

            // "report" is appended straight to the base, so a resolved base needs a trailing slash
            // to form a separate path segment, as the defaults have.
            String reportUrlWS = StringBuilderUtils.build(StringBuilderUtils.obtain().append(reportWsUrl).append("report"));
            JSONArray configHosts = new JSONArray();
            configHosts.put(urlRtmsgHttp);
            rtcConfig.put("config_hosts", configHosts);

            JSONArray accessHosts = new JSONArray();
            accessHosts.put(urlRtcsdkHttp);
            accessHosts.put(urlRtmHttp);
            rtcConfig.put("access_hosts", accessHosts);
            rtcConfig.put("rtc.log_sdk_websocket_url", reportUrlWS);
            // These flags come from the AB settings object on sdkSetting and are copied as they
            // stand.
            rtcConfig.put("rtc.enable_remove_scene_none", cameraConfig.sdkSetting.ttlhABSettingsConfigs.LJIIIZ());
            rtcConfig.put("rtc.video_strategy_active_scene", cameraConfig.sdkSetting.ttlhABSettingsConfigs.LJIJJLI());
            rtcConfig.put("rtc.enable_down_native_render", cameraConfig.sdkSetting.ttlhABSettingsConfigs.LJ());
            rtcConfig.put("rtc.enable_pre_get_config", PreGetConfigFlag.enabled);
            rtcConfig.put("rtc.enable_audio_stream_option_composer", cameraConfig.sdkSetting.ttlhABSettingsConfigs.LIZLLL());
            rtcConfig.put("rtc.user_region", config.getUserRegion());
            rtcConfig.put("rtc.access_group_id", cameraConfig.accessGroupId);
            // The role follows streamState.isHost: "host" when true, "guest" otherwise.
            rtcConfig.put("rtc.live_role", cameraConfig.streamState.isHost ? "host" : "guest");
            rtcConfig.put("rtc.env", 0);
            // The caller's extra JSON is merged in after the built keys. Invalid JSON throws into
            // the catch below, so rtc.live_type and the LDS keys are then left out.
            if (!TextUtils.isEmpty(cameraConfig.getRtcExtraConfig())) {
                MonitorUtils2.mergeJson(rtcConfig, new JSONObject(cameraConfig.getRtcExtraConfig()));
            }
            // Live type 3 or the gameLive flag selects game mode, written as 1; all other cases
            // write 0.
            boolean isGameLive = cameraConfig.getLiveType() == 3 || cameraConfig.gameLive;
            rtcConfig.put("rtc.live_type", isGameLive ? 1 : 0);
            // Runs last, so rtc.enable_lds or rtc.lds_config supplied by the extra config is
            // already in rtcConfig and can take part in the choice.
            putLdsConfig(rtcConfig);
        } catch (Exception e) {

        }
        return rtcConfig;
    }

    /**
     * Set by putLdsConfig and cleared by destroyPusher. It gates the start callback in startPush
     * and, when no handler is in use, setSystemLoadState.
     */
    public boolean ldsEnabled = false;
    /**
     * True while this instance holds one count in LdsRefCounter; destroyPusher gives it back at
     * most once and then clears this.
     */
    public boolean ldsRefCounted = false;

    /**
     * Volatile because setStartCallback writes it directly while startPush may read it on the work
     * thread.
     */
    public volatile Runnable startCallback;

    // 在 pusherConfig 做好后、pusher 创建前调用
    public void putLdsConfig(JSONObject rtcJson) throws JSONException {
        // Returns before touching ldsEnabled or the shared count, so both keep their previous
        // values.
        if (cameraConfig == null || cameraConfig.sdkSetting == null)
            return;
        boolean enable;
        if (cameraConfig.ldsOverridden) {
            enable = cameraConfig.isLdsEnabled();
        } else {
            enable = cameraConfig.sdkSetting.LJIIJJI();
            if (rtcJson.has("rtc.enable_lds"))
                enable = rtcJson.optBoolean("rtc.enable_lds", enable);
        }
        String config;
        if (cameraConfig.ldsOverridden) {
            config = cameraConfig.getLdsConfig();
        } else {
            config = cameraConfig.sdkSetting.LJIIZILJ();
            if (rtcJson.has("rtc.lds_config")) {
                config = rtcJson.optString("rtc.lds_config", config);
            }
        }
        // 存下来供后面使用
        ldsEnabled = enable;
        // 共用一个全局的 lds 计数
        ldsRefCounted = LdsRefCounter.acquire(ldsRefCounted, enable);
        // The enable key is written only when it is overridden, already present, or true, so a
        // default false adds no key to the JSON.
        if (cameraConfig.ldsOverridden || rtcJson.has("rtc.enable_lds") || enable) {
            rtcJson.put("rtc.enable_lds", enable);
        }
        // An empty config string is left out of the JSON instead of being written as "".
        if (!TextUtils.isEmpty(config)) {
            rtcJson.put("rtc.lds_config", config);
        }
    }

    @Override
    public void setSourceReady(boolean ready) {
        // Read only by startPush: while false, an anchor-net start also sends a "source" SEI
        // field.
        sourceReady = ready;
    }

    public boolean sourceReady;

    /**
     * The start callback runs on this thread right after the core starts, and only when LDS was
     * enabled in putLdsConfig. The anchor-net steps below run even when there is no core.
     */
    public void startPush(boolean hasSource, String[] urlArr) {
        if (pusher != null) {
            pusher.startPush(urlArr, hasSource);
            if (ldsEnabled) {
                Runnable runnable = startCallback;
                if (runnable != null) {
                    runnable.run();
                }
            }
            AVLog.logKibana(Log.ERROR, "LiveStream-VeLivePusher", StringBuilderUtils.build(StringBuilderUtils.obtain().append("startPush final urlList:").append(Arrays.toString(urlArr))), null);
        }
        if (urlArr != null && !TextUtils.isEmpty(urlArr[0])) {
            pushUrl = urlArr[0];
        }
        if (cameraConfig.isAnchorNetEnabled()) {
            if (!sourceReady) {
                // Sent once, without broadcast, with interval -1 and seq 0, and through
                // sendSeiField, so it follows the ready or direct path.
                sendSeiField("source", "TTLiveSDK_Android", -1, true, false, 0);
            }
            startAnchorNet();
            // The channel id is filled only when still empty. If getRtcRoomId throws, the
            // exception is swallowed and the id stays empty.
            if (TextUtils.isEmpty(cameraConfig.streamState.anchorNetState.rtcChannelId)) {
                try {
                    String channelId = pusher.getRtcRoomId();
                    cameraConfig.streamState.anchorNetState.rtcChannelId = channelId;
                    AVLog.logKibana(Log.INFO, "LiveStream-VeLivePusher", StringBuilderUtils.build(StringBuilderUtils.obtain().append("initAnchorNetRtcChannelId:").append(channelId)), null);
                } catch (Exception e) {

                }
            } else {
                AVLog.logKibana(Log.INFO, "LiveStream-VeLivePusher", StringBuilderUtils.build(StringBuilderUtils.obtain().append("tryInitAnchorNetRtcChannelId abort:").append(cameraConfig.streamState.anchorNetState.rtcChannelId)), null);
            }
            // The runner stored by setVideoStrategyRunner goes to the core when the session needs
            // no room (V3 or V4), and otherwise to the RTCVideo the core exposes, when it has one.
            if (videoStrategyRunner != null) {
                if (isAnchorNetNoRoom) {
                    pusher.setVideoStrategyRunner(videoStrategyRunner);
                } else {
                    Object rtcVideoObject = pusher.getRTCVideo();
                    if (rtcVideoObject != null && rtcVideoObject instanceof RTCVideo) {
                        RTCVideo rtcVideo = (RTCVideo) rtcVideoObject;
                        if (rtcVideo != null) {
                            rtcVideo.setVideoStrategyRunner(videoStrategyRunner);
                        }
                    }
                }
            }
        } else {
            // Records in the stream state that this push started with anchor net disabled.
            cameraConfig.streamState.startedWithoutAnchorNet = true;
        }
    }

    /**
     * Needs both a handler and a bound room that is not released; before bindRoom it is always
     * false.
     */
    public boolean isPusherReady() {
        if (workHandler != null) {
            ConnectivityMonitor ctx = roomContext;
            return ctx != null && !ctx.roomState.released;
        }
        return false;
    }

    /**
     * Three cases: on the handler's own thread the task runs at once, which avoids a deadlock or
     * reordering; from another thread it is posted and runs later; when not ready it runs inline
     * on the caller's thread.
     */
    public void runOnWorkThread(Runnable task) {
        if (isPusherReady()) {
            Handler handler = workHandler;
            if (ViewUtils.currentThread() == handler.getLooper().getThread()) {
                task.run();
            } else {
                ViewUtils.post(handler, task);
            }
        } else {
            task.run();
        }
    }

    @Override
    public void onDeviceChanged(ViewRenderFactory factory) {
    }

    @Override
    public void onAudioRouteChanged() {
    }

    @Override
    public int setSystemLoadState(int state) {
        // The fallback codes apply only without a handler: NOT_SUPPORT when LDS is off,
        // ALREADY_DISPOSED when there is no core.
        if (isPusherReady()) {
            int[] result = new int[1];
            HandlerUtil.runAndWait(workHandler, new ARunnableS15S0201000_19_I1(this, result, state, 12));
            return result[0];
        }
        if (!ldsEnabled) {
            return LyraxErrorCode.NOT_SUPPORT.value();
        }
        PusherCore core = this.pusher;
        if (core == null) {
            return LyraxErrorCode.ALREADY_DISPOSED.value();
        }
        return core.setSystemLoadState(state);
    }

    @Override
    public boolean isUnsupported() {
        return false;
    }

    @Override
    public int setLocalView(View renderView) {
        // Always reports NOT_SUPPORT; the view is never used.
        return LyraxErrorCode.NOT_SUPPORT.value();
    }

    @Override
    public void setLiveParams(LiveParams liveParams) {
        // prepare runs on the caller's thread before the object is queued for the work thread.
        liveParams.prepare();
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, liveParams, 164));
    }

    @Override
    public void setTranscoderFeatures(List<LyraxTranscoderFeature> features) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, features, 163));
    }

    @Override
    public void setListener(PusherListener callback) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, callback, 157));
    }

    @Override
    public void setStartCallback(Runnable callback) {
        // Stored directly instead of through the work thread, so it takes effect for the next
        // startPush on any thread.
        this.startCallback = callback;
    }

    @Override
    public void setAppId(String appId) {
        runOnWorkThread(new ARunnableS10S1100000_19_I1(this, appId, 32));
    }

    @Override
    public void setMicEnabled(boolean enabled) {
        runOnWorkThread(new ARunnableS20S0110000_19_I1(this, enabled, 32));
    }

    public PusherListener pusherListener;
    public PusherCallback pusherCallback;

    /**
     * Builds a new core from cameraConfig and returns it without storing it in pusher. Along the
     * way it sets pusherConfig, pusherState, isAnchorNetNoRoom, the fallback flags and the stream
     * size. Any Throwable, checked JSONException included, is rethrown as it stands.
     */
    public PusherCore createPusher(CameraConfig cameraConfig, PusherState pusherState) {
        try {
            pusherConfig = new PusherConfig(ViewUtils.appContext(context),
                    new PusherLogConfig(cameraConfig.logSettings, DebugFlags19.DEFAULT),
                    cameraConfig.pushParams,
                    cameraConfig.pushOptions);
            if (!TextUtils.isEmpty(this.cameraConfig.sdkSetting.mPushBase.LJJIII())) {
                this.cameraConfig.sdkSetting.mPushBase.LJJIII();
            }
            // Takes whatever pusherCallback holds at this moment; a later change to the field does
            // not reach this config.
            pusherConfig.callback = pusherCallback;
            // A null pusherState argument keeps the state that PusherConfig's constructor set up.
            if (pusherState != null) {
                pusherConfig.pusherState = pusherState;
            }
            pusherConfig.extraInfo = cameraConfig.getExtraInfo();
            //check anchorNet config first
            boolean useAnchorNet = cameraConfig.isAnchorNetEnabled();
            if (useAnchorNet) {
                // The factory and its hostConfig must exist before buildRtcConfig, which reads
                // pusherFactory.hostConfig.
                pusherFactory = new PusherFactory();
                pusherFactory.hostConfig = new PusherFactoryCallback(this);
                JSONObject rtcConfig = buildRtcConfig();
                pusherConfig.anchorNetEnabled = true;
                if (this.cameraConfig.anchorNetWithoutRoom) {
                    pusherConfig.anchorNetWithoutRoom = true;
                }
                boolean isGameLive = cameraConfig.getLiveType() == 3 || this.cameraConfig.gameLive;
                pusherConfig.liveType = isGameLive ? LiveType2.VeLivePusherLiveType_Game : LiveType2.VeLivePusherLiveType_Stage;
                pusherConfig.rtcConfig = rtcConfig;
                pusherConfig.abSetting = this.cameraConfig.sdkSetting.ttlhABSettingsConfigs.LIZJ();
            } else {
                pusherConfig.anchorNetEnabled = false;
            }

            if (!TextUtils.isEmpty(cameraConfig.pusherExtra)) {
                pusherConfig.pusherExtra = cameraConfig.pusherExtra;
            }

            int width = cameraConfig.getVideoWidth(2);
            int height = cameraConfig.getVideoHeight(2);

            pusherConfig.sdkSetting.LIZ();
            PushBase pushBase = pusherConfig.sdkSetting.mPushBase;
            // Disabling anchor net forces this flag to true; when the flag is already true it
            // stays true.
            pushBase.force_rtmp_by_rtc = pushBase.force_rtmp_by_rtc || !pusherConfig.anchorNetEnabled;
            // An anchor-net build through pusherCreator is attempted when either condition holds;
            // otherwise PusherCoreV2 is built directly.
            boolean buildAnchorNetPusher = pushBase.LJJIJ == 3 || pusherConfig.anchorNetEnabled;
            // The build event goes out only when this PushBase flag is set and a callback is
            // present.
            if (pushBase.LJJIJIIJI) {
                JSONObject jsObj = new JSONObject().put("event_key", "LivePusherAPI")
                        .put("api", "build")
                        .put("isAnchorNetEnable", pusherConfig.anchorNetEnabled)
                        .put("livePusherSessionVersion", pusherConfig.sdkSetting.mPushBase.LJJIJ);
                PusherCallback callback = pusherConfig.callback;
                if (callback != null) {
                    callback.onEvent(jsObj);
                }
            }
            PusherCore core;
            if (buildAnchorNetPusher) {
                Throwable error = null;
                // Catches Throwable, so errors such as linkage failures raised while creating the
                // core are handled like exceptions.
                try {
                    core = (PusherCore) pusherConfig.pusherCreator.create(pusherConfig);
                } catch (Throwable e) {
                    core = null;
                    error = e;
                }
                if (error != null) {
                    if (pusherConfig.sdkSetting.mPushBase.LJJIJIIJI) {
                        // report the exception and its causes, at most 10 levels deep
                        int depth = 0;
                        // One event is sent per link in the cause chain. An exception with a cause
                        // that has its own cause gives depths 0, 1 and 2; a longer chain stops
                        // after depth 9.
                        do {
                            String stackTrace = StackTraceUtils.format(error);
                            String message = error.getMessage();
                            if (message == null) {
                                message = "";
                            }
                            JSONObject debugLog = new JSONObject().put("event_key", "pusher_create_debug_log")
                                    .put("message", message)
                                    .put("stack_trace", stackTrace)
                                    .put("depth", depth);
                            PusherCallback callback = pusherConfig.callback;
                            if (callback != null) {
                                callback.onEvent(debugLog);
                            }
                            error = error.getCause();
                            depth++;
                        } while (error != null && depth < 10);
                    }
                    // Only with the V2 guard on does a failed build fall back to PusherCoreV2;
                    // without it the method returns null.
                    if (pusherConfig.sdkSetting.switchParams.buildPusherV2Guard) {
                        core = new PusherCoreV2(pusherConfig);
                    } else {
                        core = null;
                    }
                }
            } else {
                core = new PusherCoreV2(pusherConfig);
            }
            if (core == null) {
                // A null core is logged but not treated as an error: the stream size below is
                // still recorded and null is returned.
                AVLog.logKibana(Log.ERROR, "LiveStream-VeLivePusher", "pusher mConfig.build(): null", null);
            } else {
                this.pusherState = core.pushState;
                String version = this.pusherState != null ? this.pusherState.version : "";
                // The version is copied into the stream state only when anchor net is disabled.
                if (!this.cameraConfig.isAnchorNetEnabled()) {
                    this.cameraConfig.streamState.pusherVersion = version;
                }
            }

            boolean v2Guarded = pusherConfig.sdkSetting.switchParams.buildPusherV2Guard && cameraConfig.isAnchorNetEnabled();
            if (core != null) {
                // With the guard on and anchor net requested, a core that is not anchor net counts
                // as a fallback. The flags are set, and fallbackAfterAnchorNet is set as well when
                // the previous pusher was anchor net.
                if (v2Guarded && !core.isAnchorNet()) {
                    cameraConfig.streamState.anchorNetState.fallback = true;
                    LivePusher previous = cameraConfig.livePusher;
                    if (previous != null && previous.isAnchorNet()) {
                        cameraConfig.streamState.anchorNetState.fallbackAfterAnchorNet = true;
                    }
                    if (sessionCallback != null) {
                        // This assumes the session callback is a SessionCallbackImpl; any other
                        // implementation would raise a ClassCastException.
                        AudioDeviceModule adm = ((SessionCallbackImpl) sessionCallback).session.audioDeviceModule;
                        if (adm != null) {
                            adm.setInAnchorNet(false);
                        }
                    }
                    AVLog.logKibanaEvent(Log.INFO, "LiveStream-VeLivePusher", "pusher_fallback", false, "anchorNetFallback -> pusher fallback, pusher-->" + core, null);
                }
                core.setProperty(new VideoSizeProperty(width, height));
                // Updated only when a core exists, so after a null build the flag keeps its
                // earlier value.
                isAnchorNetNoRoom = core.getSessionVersion() == SessionVersion.LiveStreamSession_V3
                        || core.getSessionVersion() == SessionVersion.LiveStreamSession_V4;
                AVLog.logKibana(Log.WARN, "LiveStream-VeLivePusher", "pusher setProperty width=" +
                        width + ",height=" + height +
                        ";isAnchorNetNoRoom=" + isAnchorNetNoRoom, null);
                core.setStatisticsObserver(pusherCallback, 5);
            }
            // Only positive sizes overwrite the stream state, so zero or negative values keep the
            // previous size.
            if (width > 0 && height > 0) {
                this.cameraConfig.streamState.videoWidth = width;
                this.cameraConfig.streamState.videoHeight = height;
            }
            if (core != null) {
                core.setProperty(new OrientationProperty("orientation", cameraConfig.orientation.getValue(), 0));
                AVLog.logKibana(Log.INFO, "LiveStream-VeLivePusher", "pusher setProperty orientation: " + cameraConfig.orientation.getValue(), null);
            }

            return core;
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw is there only so the method needs no return
            // after the catch.
            throw sneakyThrow(t);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast checks nothing at run time and the original throwable
        // propagates as it is. The RuntimeException return type only lets callers write throw
        // sneakyThrow(t).
        throw (T) thrown;
    }

    @Override
    public void setBackupUrls(String[] backupUrlArr, boolean enableDomainFallback) {
        runOnWorkThread(new ARunnableS10S0210000_19_I1(backupUrlArr, this, enableDomainFallback, 10));
    }

    @Override
    public void stopPush(boolean disconnect) {
        // The disconnect flag is passed through to the queued stop.
        runOnWorkThread(new ARunnableS20S0110000_19_I1(this, disconnect, 31));
    }

    @Override
    public void setDebugMode(String name, boolean enabled) {
        runOnWorkThread(new ARunnableS2S1110000_19_I1(this, enabled, name, 5));
    }

    @Override
    public void setVideoStrategyRunner(IVideoStrategyRunner runner) {
        // With no core the runner is dropped, not stored, so a later startPush has no runner to
        // pass on. This call runs on the caller's thread, not the work thread.
        if (pusher == null) {
            return;
        }
        videoStrategyRunner = runner;
        pusher.setVideoStrategyRunner(videoStrategyRunner);
    }

    public IVideoStrategyRunner videoStrategyRunner;

    public ILyraxVideoPlatformWrapper videoPlatformWrapper;

    @Override
    public void updateExternalStats(LyraxPreProcessVideoNodeStats node) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, node, 158));
    }

    @Override
    public void setVideoSource(ILyraxVideoPlatformWrapper videoSourceWrapper) {
        runOnWorkThread(new ARunnableS70S0200000_19_I1(this, videoSourceWrapper, 154));
    }

    /**
     * The field is cleared before stop and release, so concurrent readers see null while the local
     * copy is torn down. The LDS count is given back even when there was no core.
     */
    public void destroyPusher(boolean disconnect) {
        if (pusher != null) {
            PusherCore pusher = this.pusher;
            this.pusher = null;
            if (pusherLogger != null) {
                pusherLogger.logEvent("pusher_api_call", "onDestroy", "", StringBuilderUtils.build(StringBuilderUtils.obtain().append("pusher.onDestroy start, pusher-->").append(pusher)));
            }

            // stopPush is called before release on the same local core.
            pusher.stopPush(disconnect);

            pusher.release();

            if (pusherLogger != null) {
                pusherLogger.logEvent("pusher_api_call", "onDestroy", "", StringBuilderUtils.build(StringBuilderUtils.obtain().append("pusher.onDestroy end, pusher-->").append(pusher)));
            }
        }
        // lds计数 注释见putLdsConfig
        this.ldsEnabled = false;
        // The compare-and-set loop takes one count without going below zero. With a counter of 2
        // it ends at 1; with 0 it exits and changes nothing.
        if (this.ldsRefCounted) {
            AtomicInteger ldsEnabledCounter;
            int exp;
            do {
                ldsEnabledCounter = LdsRefCounter.counter;
                exp = ldsEnabledCounter.get();
            } while (exp > 0 && !ldsEnabledCounter.compareAndSet(exp, exp - 1));
        }
        this.ldsRefCounted = false;
    }
}
