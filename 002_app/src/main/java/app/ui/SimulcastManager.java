/*
 * Holds the simulcast state for a co-hosting (link mic) session and turns a layout configuration
 * into encoder settings and a video performance config for the RTC engine. updateLayoutConfig
 * reads the layout JSON entry named by simulcastType into a SimulcastConfig and builds one
 * EncoderSettings per selected stream. It then picks a default stream and delivers the result
 * either as a SimulcastUpdateEvent through the media engine or directly to the RTC engine.
 * updateBitrateScale and updatePerfConfig later rebuild part of that state and use the same
 * delivery choice, and updateBitrateScale needs a prior successful updateLayoutConfig because it
 * reads simulcastConfig. The stored configs are resent by switchToLinkMic and
 * forceUpdateRtcEncoderConfig, and reportFeatures publishes the current fields.
 */
package app.ui;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.google.gson.Gson;
import com.ss.lyrax.augur.AugurAdaptiveWrapper;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.core.utils.TEBundle;
import com.ss.ttlivestreamer.livestreamv2.strategy.LinkMicLayoutConfig;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class SimulcastManager implements PerformanceAdapter {

    public final InteractClient interactClient;
    public final RTCEngineWrapper rtcEngine;
    /**
     * Taken from the interact client's live holder in the constructor, which also registers this
     * manager with it.
     */
    public final BaseLiveEngine mediaEngine;

    /**
     * Stays "not_set" until updateLayoutConfig stores the caller's id; isFloatFullLayout, the
     * "_fov_opti" check and the guard in updatePerfConfig all compare against it.
     */
    public String layoutConfigId = "not_set";
    /**
     * Set by setLinkMicEnabled; isSimulcastEnabled needs both this flag and simulcastEnabled.
     */
    public boolean linkMicEnabled;
    public JSONObject layoutConfigJson;
    public LinkMicLayoutConfig linkMicLayoutConfig;
    /**
     * Names the sub-object of the layout JSON that updateLayoutConfig parses.
     */
    public volatile String simulcastType = "simulcast";
    /**
     * Default stream name from updateLayoutConfig, or the name passed to updatePerfConfig;
     * getStreamName returns it for index 0.
     */
    public String simulcastStreamName;
    /**
     * Reset to "" at the end of each successful updateLayoutConfig.
     */
    public String multiStreamStats = "";
    /**
     * Multiplier for every stream bitrate, used only while bitrateScaleEnabled is true; for
     * example 1000 at 2f gives 2000.
     */
    public float bitrateScale = 2f;
    public boolean bitrateScaleEnabled;
    public final boolean simulcastAllowed;
    public boolean simulcastEnabled;
    public SimulcastConfig simulcastConfig;
    /**
     * Last result of findMatchingStream from updateStreamMatch: the index into
     * simulcastConfig.streamConfigs and that entry; cleared when a new layout is applied.
     */
    public Pair<Integer, SimulcastConfig.StreamConfig> perfStreamConfig;
    /**
     * The default stream chosen by updateLayoutConfig, or the match found in updatePerfConfig.
     */
    public Pair<Integer, SimulcastConfig.StreamConfig> currentStreamConfig;
    /**
     * Encoder settings built by updateLayoutConfig or updateBitrateScale, in stream order, kept so
     * they can be resent later.
     */
    public EncoderSettings[] rtcVideoEncoderConfigs;
    public VideoPerformanceConfig videoPerformanceConfig;


    /**
     * 切换到连麦模式配置，应用推流分辨率
     */
    @Override
    public void switchToLinkMic() {
        // Reads both fields once, so the null checks and the engine calls use the same references.
        EncoderSettings[] configs = rtcVideoEncoderConfigs;
        VideoPerformanceConfig perfConfig = videoPerformanceConfig;
        AVLog.logKibana(4, "SimulcastManager", "switchToLinkMic rtcVideoEncoderConfigs:" + configs + " videoPerformanceConfig:" + perfConfig, null);
        // With no layout applied yet, falls back to a single 360x640 stream at 15 fps and 1200
        // bitrate.
        if (configs == null) {
            EncoderSettings encoderConfig = new EncoderSettings();
            encoderConfig.fps = 15;
            encoderConfig.width = 360;
            encoderConfig.height = 640;
            encoderConfig.bitrate = 1200;
            // Pass mode 2 puts a 1440x2560 zero-bitrate stream first, the same shape as
            // createDummyStreamConfig, so the fallback stream moves to index 1.
            if (interactClient.passCfg.getPassMode() == 2) {
                EncoderSettings encoderConfigA = new EncoderSettings();
                encoderConfigA.fps = 15;
                encoderConfigA.width = 1440;
                encoderConfigA.height = 2560;
                encoderConfigA.bitrate = 0;
                configs = new EncoderSettings[2];
                configs[0] = encoderConfigA;
                configs[1] = encoderConfig;
            } else {
                configs = new EncoderSettings[1];
                configs[0] = encoderConfig;
            }
        }

        rtcEngine.switchToLinkmicConfig(configs);
        // The performance config is applied only if a layout or updatePerfConfig has produced one.
        if (perfConfig != null) {
            rtcEngine.setVideoPerformance(perfConfig);
        }
    }

    /**
     * 判断是否支持私有化，当且仅当支持私有化以及连麦中时，返回true
     */
    @Override
    public boolean isSimulcastEnabled() {
        return linkMicEnabled && simulcastEnabled;
    }

    /**
     * 获取推私有化配置config
     */
    @Override
    public SimulcastConfig getSimulcastConfig() {
        return simulcastConfig;
    }

    /**
     * 判断是否开启全景布局裁剪
     */
    @Override
    public boolean isFloatFullLayout() {
        // True only when the pass config reports link mic, feature switch 2 is on, the layout id
        // is exactly "layout_linkmic_float_full" and the constructor flag allowed simulcast; when
        // true, several methods halve widths.
        return interactClient.passCfg.isLinkMicEnabled() && LiveFeatureSwitch.INSTANCE.isEnabled(2) && "layout_linkmic_float_full".equals(layoutConfigId) && simulcastAllowed;
    }

    /**
     * 获取当前私有化类型
     */
    @Override
    public String getSimulcastType() {
        return simulcastType;
    }

    /**
     * 重新配置推流画质
     */
    @Override
    public boolean forceUpdateRtcEncoderConfig() {
        AVLog.logKibana(5, "SimulcastManager", "forceUpdateRtcEncoderConfig mRtcVideoEncoderConfigs:" + rtcVideoEncoderConfigs + " mVideoPerformanceConfig:" + videoPerformanceConfig, null);

        EncoderSettings[] configs = rtcVideoEncoderConfigs;
        VideoPerformanceConfig perfConfig = videoPerformanceConfig;
        // Does nothing and returns false unless both configs are stored; the encoder array is only
        // set by updateLayoutConfig or updateBitrateScale.
        if (configs != null && perfConfig != null) {

            rtcEngine.setVideoEncodeConfigs(configs);
            rtcEngine.setVideoPerformance(perfConfig);
            return true;
        }
        return false;
    }

    /**
     * Always returns null; stream names come from getStreamName or getCurrentStreamName instead.
     */
    @Override
    public String getSimulcastStreamName() {
        return null;
    }

    /**
     * 当前布局id
     */
    @Override
    public String getLayoutConfigId() {
        return layoutConfigId;
    }

    /**
     * SessionState 添加有关于流私有化的feature项
     */
    public void reportFeatures() {
        // Uses the session's adaptive wrapper when there is one; otherwise the same six values go
        // out in a FeatureUpdate through the media engine.
        AugurAdaptiveWrapper augurAdaptive = mediaEngine.getSessionState().adaptiveWrapper;
        if (augurAdaptive != null) {
            // The boolean is reported as 1 or 0.
            augurAdaptive.updateFeature("enable_linkmic_simulcast", simulcastEnabled ? 1 : 0);
            augurAdaptive.updateFeature("linkmic_layout_config", layoutConfigJson);
            augurAdaptive.updateFeature("prev_multi_stream_stats", multiStreamStats);
            augurAdaptive.updateFeature("linkmic_layout_config_id", layoutConfigId);
            augurAdaptive.updateFeature("simulcast_type", simulcastType);
            augurAdaptive.updateFeature("simulcast_stream_name", simulcastStreamName);
        } else {
            FeatureUpdate event = new FeatureUpdate();
            event.enabled = simulcastEnabled ? 1 : 0;
            event.layoutConfigJson = layoutConfigJson;
            event.multiStreamStats = multiStreamStats;
            event.layoutConfigId = layoutConfigId;
            event.simulcastType = simulcastType;
            event.simulcastStreamName = simulcastStreamName;
            mediaEngine.sendFeatureUpdate(event);
        }
    }

    /**
     * 当前布局配置
     */
    @Override
    public LinkMicLayoutConfig getLinkMicLayoutConfig() {
        return linkMicLayoutConfig;
    }

    /**
     * 根据索引值，得到对应的流名称，为空时返回default
     */
    @Override
    public String getStreamName(int encodeIndex) {
        // Index 0 gives the default stream name, but only once a performance config exists; index
        // 1 gives the performance-matched name; any other index falls through to "default".
        String streamName = "";

        if (encodeIndex == 0) {
            if (videoPerformanceConfig != null) {
                streamName = simulcastStreamName;
            }
        }  else if (encodeIndex == 1) {
            if (perfStreamConfig != null) {
                streamName = perfStreamConfig.second.name;
            }
        }
        // A null or empty name also yields "default"; for example index 1 with no perfStreamConfig
        // returns "default".
        if (!TextUtils.isEmpty(streamName)) {
            return streamName;
        }else return "default";

    }

    /**
     * 向roomExtras中添加布局配置id项
     */
    @Override
    public void fillRoomExtras(JSONObject roomExtras) {
        try {
            roomExtras.put("layout_config_id", layoutConfigId);
            roomExtras.put("linkmic_biz_id", interactClient.bizIdHolder);
            RtcExtInfo rtcExtInfo = interactClient.seiInfo;
            // channel_id is "" when the interact client has no seiInfo.
            roomExtras.put("channel_id", rtcExtInfo == null ? "" : rtcExtInfo.channelId);
        } catch (JSONException e) {
        }
    }

    /**
     * Stores the stats and reports the features straight away, so the wrapper or event always
     * carries the latest value.
     */
    @Override
    public void setMultiStreamStats(String multiStreamStats) {
        this.multiStreamStats = multiStreamStats;
        reportFeatures();
    }

    /**
     *  标注是否处于连麦状态
     */
    @Override
    public void setLinkMicEnabled(boolean enabled) {
        linkMicEnabled = enabled;

        // Leaving link mic resets the media engine's stream state; entering does not.
        if (!enabled) {
            mediaEngine.resetStreamState();
        }
    }

    /**
     * 更新用户设置的linkMic布局配置
     */
    @Override
    public void updateLayoutConfig(String layoutConfigId, LinkMicLayoutConfig linkMicLayoutConfig) {
        // The reset runs before any parsing, so it happens even when the config is later rejected
        // and the method returns early.
        mediaEngine.resetStreamState();
        AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig() called with: configId = [" + layoutConfigId + "], linkMicLayoutConfig = [" + linkMicLayoutConfig + " simulcastType:" + simulcastType, null);
        // The id and config are stored before validation, so the early-return paths leave them
        // updated while simulcastConfig keeps its previous value.
        this.layoutConfigId = layoutConfigId;

        this.linkMicLayoutConfig = linkMicLayoutConfig;
        // linkMicLayoutConfig must be non-null here; if its LIZ JSON is null, control skips to the
        // final log and no encoder state changes.
        layoutConfigJson = linkMicLayoutConfig.LIZ;
        JSONObject private_cfg = layoutConfigJson;
        if (private_cfg != null) {
            // Picks the object keyed by simulcastType ("simulcast" by default); a missing key also
            // ends at the final log.
            JSONObject simulcast_cfg = private_cfg.optJSONObject(simulcastType);

            if (simulcast_cfg != null) {
                // Turns the JSON object into a string and parses it with Gson; a null result is
                // logged and the method returns before any engine call.
                SimulcastConfig tmpSimulcastConfig = GsonProtectorUtils.fromJson(new Gson(), ViewUtils.toJsonString(simulcast_cfg), SimulcastConfig.class);
                if (tmpSimulcastConfig != null) {

                    simulcastConfig = tmpSimulcastConfig;
                } else {
                    AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig simulcastConfig == null, return ", null);
                    return;
                }
                List<SimulcastConfig.StreamConfig> filterStreamConfigs = new ArrayList();
                AVLog.logKibana(4, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig simulcastConfig:" + tmpSimulcastConfig, null);
                // An unknown mode leaves the list empty and gives a zero-length encoder array,
                // while the default stream is still taken from streamConfigs.
                switch (tmpSimulcastConfig.mode) {
                    case "single":
                        // An empty "single" list is replaced by a blank StreamConfig, preceded by
                        // the dummy stream in pass mode 2.
                        if (tmpSimulcastConfig.streamConfigs.isEmpty()) {
                            AVLog.logKibana(4, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig SINGLE_MODE, simulcastConfig.streamConfigs.isEmpty", null);
                            if (interactClient.passCfg.getPassMode() == 2) {
                                filterStreamConfigs.add(createDummyStreamConfig());
                            }

                            filterStreamConfigs.add(new SimulcastConfig.StreamConfig());
                        } else {
                            if (interactClient.passCfg.getPassMode() == 2) {
                                SimulcastConfig.StreamConfig dummyStreamConfig = createDummyStreamConfig();
                                // The dummy copies the first stream's fps so both encoders run at
                                // one rate; a 30 fps first stream gives a 30 fps dummy.
                                dummyStreamConfig.fps = ListProtector.get(tmpSimulcastConfig.streamConfigs, 0).fps;
                                filterStreamConfigs.add(dummyStreamConfig);
                            }
                            filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 0));
                        }
                        break;
                    case "dual":
                        // A "dual" list with fewer than two entries gets the same fallback as
                        // single mode; otherwise only the first two entries are used and any extra
                        // entries are ignored.
                        if (tmpSimulcastConfig.streamConfigs.size() < 2) {
                            AVLog.logKibana(4, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig DUAL_MODE, simulcastConfig.streamConfigs size < 2", null);
                            if (interactClient.passCfg.getPassMode() == 2) {
                                filterStreamConfigs.add(createDummyStreamConfig());
                            }

                            filterStreamConfigs.add(new SimulcastConfig.StreamConfig());
                        } else {

                            filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 0));
                            filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 1));
                        }
                        break;
                    default:
                        break;
                }

                // Array positions match the filtered list, so in pass mode 2 the dummy sits at
                // index 0.
                EncoderSettings[] encoderSettings = new EncoderSettings[filterStreamConfigs.size()];
                for (int i = 0; i < filterStreamConfigs.size(); i++) {
                    SimulcastConfig.StreamConfig streamConfig = ListProtector.get(filterStreamConfigs, i);

                    EncoderSettings encoderConfig = new EncoderSettings();
                    encoderConfig.name = streamConfig.name;
                    encoderConfig.fps = streamConfig.fps;
                    encoderConfig.height = streamConfig.encodeHeight;
                    encoderConfig.width = streamConfig.encodeWidth;
                    encoderConfig.bitrate = streamConfig.bitrate;
                    // Scaling needs the flag and a session state; the int cast truncates, so 1001
                    // at 0.5f gives 500.
                    if (mediaEngine != null && mediaEngine.getSessionState() != null && bitrateScaleEnabled) {
                        encoderConfig.bitrate = (int) ((float) streamConfig.bitrate * bitrateScale);
                    }

                    // In the float-full layout the width becomes half the encode height (1280
                    // gives 640), and a positive bitrate_1_2 replaces the bitrate, scaled or not.
                    if (isFloatFullLayout()) {
                        encoderConfig.width = streamConfig.encodeHeight / 2;
                        if (streamConfig.bitrate_1_2 > 0) {
                            encoderConfig.bitrate = streamConfig.bitrate_1_2;
                        }
                    }
                    encoderSettings[i] = encoderConfig;
                }

                VideoPerformanceConfig perfConfig = new VideoPerformanceConfig();
                // Any id containing "_fov_opti" turns on fov, with the area taken from the first
                // stream's effect size; 720x1280 gives 921600.
                boolean fovEnabled = layoutConfigId.contains("_fov_opti");
                mediaEngine.getSessionState().fovEnabled = fovEnabled;
                if (fovEnabled) {
                    SimulcastConfig.StreamConfig streamConfig = ListProtector.get(tmpSimulcastConfig.streamConfigs, 0);
                    int fovArea = streamConfig.effectWidth * streamConfig.effectHeight;
                    mediaEngine.getSessionState().fovArea = fovArea;
                }
                // A negative defaultIndex falls back to 1; the index points into the parsed
                // streamConfigs, not the filtered list, so the dummy stream is not counted.
                int defaultIndex = tmpSimulcastConfig.defaultIndex;

                defaultIndex = defaultIndex >= 0 ? defaultIndex : 1;

                SimulcastConfig.StreamConfig defaultStreamConfig = ListProtector.get(tmpSimulcastConfig.streamConfigs, defaultIndex);


                // The bundle gets values only when both effect sizes are positive; it is applied
                // even when empty, and released afterwards.
                TEBundle bundle = new TEBundle();
                if (defaultStreamConfig.effectWidth > 0 && defaultStreamConfig.effectHeight > 0 && mediaEngine != null) {
                    bundle.setInt("cap_adapted_width", defaultStreamConfig.effectWidth);
                    bundle.setInt("cap_adapted_height", defaultStreamConfig.effectHeight);
                    bundle.setInt("fps", defaultStreamConfig.fps);
                    // The float-full layout overrides the adapted width with half the effect
                    // height, matching the encoder width rule.
                    if (isFloatFullLayout()) {
                        bundle.setInt("cap_adapted_width", defaultStreamConfig.effectHeight / 2);
                    }
                }
                if (mediaEngine != null) {
                    mediaEngine.applyBundle(bundle);
                }
                bundle.release();

                // The performance target is the default stream's encode size; its width is halved
                // below for the float-full layout.
                perfConfig.width = defaultStreamConfig.encodeWidth;
                perfConfig.height = defaultStreamConfig.encodeHeight;
                perfConfig.fps = defaultStreamConfig.fps;

                // 默认流

                simulcastStreamName = defaultStreamConfig.name;
                if (isFloatFullLayout()) {
                    perfConfig.width = perfConfig.height / 2;
                }
                // Recorded so getCurrentStreamName can compare it with the performance match.
                currentStreamConfig = new Pair(defaultIndex, defaultStreamConfig);

                // Stored before delivery so switchToLinkMic and forceUpdateRtcEncoderConfig can
                // resend them if delivery is skipped here.
                rtcVideoEncoderConfigs = encoderSettings;
                videoPerformanceConfig = perfConfig;
                BaseLiveEngine liveEngine = interactClient.liveHolder.getLiveEngine();
                // A ready live engine with simulcast allowed gets an event through mediaEngine;
                // otherwise an active link mic gets the configs directly; otherwise only a log is
                // written and the stored configs wait.
                if (liveEngine != null && liveEngine.isLiveReady() && interactClient.passCfg.isSimulcastAllowed()) {
                    SimulcastUpdateEvent event = (SimulcastUpdateEvent) LiveEventFactory.create(LiveEventType.SimulcastUpdateLayoutConfig, LiveEventFactory.defaultFlag);
                    event.encoderConfigs = rtcVideoEncoderConfigs;
                    event.perfConfig = videoPerformanceConfig;
                    // The id is read from LiveEventFactory right after create and passed to
                    // buildEvent; the same event is then sent and dispatched.
                    int eventId = LiveEventFactory.lastEventId;

                    BaseLiveEngine liveEngine1 = mediaEngine;
                    if (liveEngine1 != null) {
                        liveEngine1.sendEvent(event.buildEvent(eventId));
                        liveEngine1.dispatchEvent(event);
                    }
                } else if (rtcEngine.isLinkMicActive()) {

                    rtcEngine.setVideoEncodeConfigs(encoderSettings);
                    rtcEngine.setVideoPerformance(perfConfig);
                } else {
                    AVLog.logKibana(5, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig mRTCEngine is not ready", null);
                }

                TEBundle liveStreamBundle = new TEBundle();
                // Capture size and fps are adjusted only when the camera state has a config.
                if (mediaEngine != null && mediaEngine.getSessionState() != null && mediaEngine.getSessionState().cameraState.cameraConfig != null) {
                    // The capture size is written only when both dimensions are positive.
                    if (tmpSimulcastConfig.captureWidth > 0 && tmpSimulcastConfig.captureHeight > 0 && mediaEngine != null) {
                        putCaptureSize(tmpSimulcastConfig.captureWidth, tmpSimulcastConfig.captureHeight, liveStreamBundle);
                    }

                    BaseLiveEngine liveEngine1 = mediaEngine;
                    if (liveEngine1.getInteractInfo() != null && liveEngine1.getInteractInfo().id != null) {
                        liveEngine1.getInteractInfo();
                        liveEngine1.getSessionState().liveConfig.mVPassInteractCfg.getClass();
                    }
                    // The layout's fps range goes through CaptureUtils, and only positive results
                    // are put into the bundle.
                    int minFps = linkMicLayoutConfig.captureFpsMin;
                    int maxFps = linkMicLayoutConfig.captureFpsMax;

                    Pair<Integer, Integer> fpsSize = CaptureUtils.computeCaptureFps(liveEngine1, minFps, maxFps);
                    int fpsLow = fpsSize.first;
                    int fpsHigh = fpsSize.second;
                    if (fpsLow > 0) {
                        liveStreamBundle.setInt("videoCaptureMinFps", fpsLow);
                    }
                    if (fpsHigh > 0) {
                        liveStreamBundle.setInt("videoCaptureFps", fpsHigh);
                    }
                    mediaEngine.applyBundle(liveStreamBundle);
                    liveStreamBundle.release();

                }
                // Features are reported after all fields are updated; the layout change is applied
                // only with a strategy present and a non-empty id.
                reportFeatures();
                if (mediaEngine.getStrategy() != null && !TextUtils.isEmpty(layoutConfigId)) {
                    mediaEngine.applyLayoutChange();
                }

                // Cleared because the match index and stats refer to the previous layout's stream
                // list.
                perfStreamConfig = null;
                multiStreamStats = "";
                return;
            }
        }
        AVLog.logKibana(4, "SimulcastManager", "updateLayoutConfig simulcastConfig == null, return ", null);
    }


    /**
     * Passes height before width to computeCaptureSize, together with the camera config and
     * whether getCameraFacing(true) returns 1, then writes the result into the given bundle.
     */
    public void putCaptureSize(int captureWidth, int captureHeight, TEBundle options) {
        if (mediaEngine != null && mediaEngine.getSessionState() != null && mediaEngine.getSessionState().cameraState.cameraConfig != null) {
            BaseLiveEngine liveEngine = mediaEngine;
            CaptureSize captureSize = CaptureUtils.computeCaptureSize(captureHeight, captureWidth, liveEngine.getSessionState().cameraState.cameraConfig, liveEngine.getCameraFacing(true) == 1);
            int videoCaptureWidth = captureSize.width;
            int videoCaptureHeight = captureSize.height;
            options.setInt("videoCaptureWidth", videoCaptureWidth);
            options.setInt("videoCaptureHeight", videoCaptureHeight);
        }
    }

    /**
     * Rebuilds only the encoder array from the stored simulcastConfig with the new scale; the
     * performance config is reused unchanged.
     */
    public void updateBitrateScale(float scale, boolean force) {
        this.bitrateScaleEnabled = force;
        this.bitrateScale = scale;
        SimulcastConfig tmpSimulcastConfig = simulcastConfig;
        List<SimulcastConfig.StreamConfig> filterStreamConfigs = new ArrayList();
        switch (tmpSimulcastConfig.mode) {
            case "single":
                // Unlike updateLayoutConfig, there is no fallback for short lists here, and the
                // dummy keeps its own 15 fps.
                if (interactClient.passCfg.getPassMode() == 2) {
                    filterStreamConfigs.add(createDummyStreamConfig());
                }

                filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 0));
                break;
            case "dual":

                filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 0));
                filterStreamConfigs.add(ListProtector.get(tmpSimulcastConfig.streamConfigs, 1));
                break;
            default:
                break;
        }

        EncoderSettings[] encoderSettings = new EncoderSettings[filterStreamConfigs.size()];
        for (int i = 0; i < filterStreamConfigs.size(); i++) {
            SimulcastConfig.StreamConfig streamConfig = ListProtector.get(filterStreamConfigs, i);

            EncoderSettings encoderConfig = new EncoderSettings();
            encoderConfig.name = streamConfig.name;
            encoderConfig.fps = streamConfig.fps;
            encoderConfig.height = streamConfig.encodeHeight;
            encoderConfig.width = streamConfig.encodeWidth;
            encoderConfig.bitrate = streamConfig.bitrate;
            if (mediaEngine != null && mediaEngine.getSessionState() != null && bitrateScaleEnabled) {
                encoderConfig.bitrate = (int) ((float) streamConfig.bitrate * bitrateScale);
            }
            if (isFloatFullLayout()) {
                encoderConfig.width = streamConfig.encodeHeight / 2;
                if (streamConfig.bitrate_1_2 > 0) {
                    encoderConfig.bitrate = streamConfig.bitrate_1_2;
                }
            }
            encoderSettings[i] = encoderConfig;
        }
        // Replaces only the encoder array; videoPerformanceConfig and the stream matches are
        // unchanged.
        rtcVideoEncoderConfigs = encoderSettings;

        BaseLiveEngine liveEngine = interactClient.liveHolder.getLiveEngine();
        if (liveEngine != null && liveEngine.isLiveReady() && interactClient.passCfg.isSimulcastAllowed()) {
            SimulcastUpdateEvent event = (SimulcastUpdateEvent) LiveEventFactory.create(LiveEventType.SimulcastUpdateLayoutConfig, LiveEventFactory.defaultFlag);
            event.encoderConfigs = rtcVideoEncoderConfigs;
            event.perfConfig = videoPerformanceConfig;
            int eventId = LiveEventFactory.lastEventId;

            BaseLiveEngine liveEngine1 = mediaEngine;
            if (liveEngine1 != null) {
                liveEngine1.sendEvent(event.buildEvent(eventId));
                liveEngine1.dispatchEvent(event);
            }
        } else if (rtcEngine.isLinkMicActive()) {

            rtcEngine.setVideoEncodeConfigs(encoderSettings);
            rtcEngine.setVideoPerformance(videoPerformanceConfig);
        } else {
            AVLog.logKibana(5, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig mRTCEngine is not ready", null);
        }
    }

    /**
     * 设置布局配置
     */
    public void applyEncoderConfigs(EncoderSettings[] encoderSettings, VideoPerformanceConfig perfConfig) {
        //设置应用新的流配置
        if (rtcEngine.isLinkMicActive()) {
            // encoder config and perf config could be both NULL
            if (encoderSettings != null) {
                // Sends only the non-null parts and only while link mic is active; this path never
                // uses the event route and stores nothing in fields.
                rtcEngine.setVideoEncodeConfigs(encoderSettings);
            }

            if (perfConfig != null) {
                rtcEngine.setVideoPerformance(perfConfig);
            }
        } else {
            AVLog.logKibana(5, "SimulcastManager", "setLayoutEncoderConfigAndDefaultPerfConfig mRTCEngine is not ready", null);
        }
    }

    /**
     * Placeholder stream placed first in pass mode 2: 1440x2560 at 15 fps with zero bitrate.
     */
    public static SimulcastConfig.StreamConfig createDummyStreamConfig() {
        SimulcastConfig.StreamConfig streamConfig = new SimulcastConfig.StreamConfig();
        streamConfig.name = "dummy";
        streamConfig.encodeWidth = 1440;
        streamConfig.encodeHeight = 2560;
        streamConfig.fps = 15;
        streamConfig.bitrate = 0;
        return streamConfig;
    }

    /**
     * The live holder must already hold an engine, since registerSimulcast is called on it here.
     */
    public SimulcastManager(InteractClient interactClient, RTCEngineWrapper rtcEngine, boolean simulcastAllowed) {
        this.interactClient = interactClient;
        this.rtcEngine = rtcEngine;
        mediaEngine = interactClient.liveHolder.getLiveEngine();

        mediaEngine.registerSimulcast(this);
        simulcastType = "simulcast";
        this.simulcastAllowed = simulcastAllowed;
    }

    /**
     * 查找第一个满足给定宽、高和帧率的流配置
     */
    public Pair<Integer, SimulcastConfig.StreamConfig> findMatchingStream(int width, int height, int fps) {
        // Returns the first entry, in list order, whose needs fit within the given limits; for
        // streams [720x1280@30, 360x640@15] and input 540x960@30, the first fails on width and the
        // result is (1, second).
        SimulcastConfig config = simulcastConfig;
        if (config == null) {
            return null;
        } else {
            List<SimulcastConfig.StreamConfig> configs = config.streamConfigs;
            if (configs != null) {
                if (configs.size() > 0) {
                    int i = 0;
                    for (int count = configs.size(); i < count; ++i) {
                        SimulcastConfig.StreamConfig streamConfig = ListProtector.get(configs, i);
                        // The float-full layout compares width with half the encode height, in
                        // line with the halved encoder width.
                        if (isFloatFullLayout()) {
                            if (width >= streamConfig.encodeHeight / 2 && height >= streamConfig.encodeHeight && fps >= streamConfig.fps) {
                                return new Pair(i, streamConfig);
                            }
                        } else if (width >= streamConfig.encodeWidth && height >= streamConfig.encodeHeight && fps >= streamConfig.fps) {
                            return new Pair(i, streamConfig);
                        }
                    }
                }
            }
            return null;
        }
    }

    /**
     * 当前使用的流名称，取当前流与性能匹配流中索引较大者
     */
    @Override
    public String getCurrentStreamName() {
        // Takes the larger of the current and the performance-matched index; current 0 with a
        // match at 1 gives 1.
        int selectedIndex = 0;
        if (currentStreamConfig != null) {
            selectedIndex = currentStreamConfig.first;
        }
        if (perfStreamConfig != null && perfStreamConfig.first > selectedIndex) {
            selectedIndex = perfStreamConfig.first;
        }
        SimulcastConfig config = simulcastConfig;
        if (config != null) {
            // In dual mode index 0 always reports "big_normal", whatever that entry's name is.
            if (config.mode.equals("dual") && selectedIndex == 0) {
                return "big_normal";
            }

            // An index beyond the list gives "".
            if (selectedIndex < config.streamConfigs.size()) {
                return ListProtector.get(config.streamConfigs, selectedIndex).name;
            }
        }
        return "";
    }

    /**
     * Only the size and fps are used; force is ignored, and no match stores null.
     */
    @Override
    public void updateStreamMatch(int resolutionWitdh, int resolutionHeight, int resolutionFPS, boolean force) {
        perfStreamConfig = findMatchingStream(resolutionWitdh, resolutionHeight, resolutionFPS);
    }

    /**
     * 更新当前布局的性能配置
     */
    @Override
    public void updatePerfConfig(int width, int height, int fps, String streamName, String layoutConfigId) {
        // Updates tagged with another layout's id are dropped; equals is called on the argument,
        // so it must be non-null.
        if (!layoutConfigId.equals(this.layoutConfigId)) { // only apply for current config
            AVLog.logKibana(4, "SimulcastManager", "updatePerfConfig() called, configId not equals mLayoutConfigId, configId:" + layoutConfigId + " mLayoutConfigId:" + this.layoutConfigId, null);
            return;
        }
        AVLog.logKibana(4, "SimulcastManager", "updatePerfConfig() called with: name = [" + streamName + "], w = [" + width + "], h = [" + height + "], fps = [" + fps + "]", null);
        VideoPerformanceConfig perfConfig = new VideoPerformanceConfig();
        perfConfig.width = width;
        perfConfig.height = height;
        // The float-full layout halves the height for the width; height 1280 gives 640.
        if (isFloatFullLayout()) {
            perfConfig.width = height / 2;
        }
        perfConfig.fps = fps;

        BaseLiveEngine liveEngine = interactClient.liveHolder.getLiveEngine();
        // Uses the same route as the layout update, but the event carries no encoder configs; the
        // fallback calls the RTC engine without checking link mic.
        if (liveEngine != null && liveEngine.isLiveReady() && interactClient.passCfg.isSimulcastAllowed()) {
            SimulcastUpdateEvent event = (SimulcastUpdateEvent) LiveEventFactory.create(LiveEventType.SimulcastUpdateLayoutConfig, LiveEventFactory.defaultFlag);
            event.encoderConfigs = null;
            event.perfConfig = perfConfig;
            int eventId = LiveEventFactory.lastEventId;

            BaseLiveEngine liveEngine1 = mediaEngine;
            if (liveEngine1 != null) {
                liveEngine1.sendEvent(event.buildEvent(eventId));
                liveEngine1.dispatchEvent(event);
            }
        } else {
            rtcEngine.setVideoPerformance(perfConfig);
        }

        // Stored after delivery; the stream match uses the width as passed, before halving.
        videoPerformanceConfig = perfConfig;
        currentStreamConfig = findMatchingStream(width, height, fps);
        simulcastStreamName = streamName;

        reportFeatures();
    }

    /**
     * Empty; rtcEngine stays the final one set in the constructor.
     */
    @Override
    public void attachRtcEngine(RTCEngineWrapper engine) {
    }
}
