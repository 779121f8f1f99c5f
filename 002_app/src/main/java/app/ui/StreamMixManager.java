/*
 * Builds the RTC SDK's MixedStreamConfig for an anchor's mixed stream from the interaction
 * settings and a list of layout regions, and turns the SDK's mixing events into client callback
 * notifications. buildMixConfig makes the base config with video, audio, spatial, sync,
 * server-control and feature settings. applyRegions, applyAlternateImageRegions and
 * applyImageRegions each give that config a new layout carrying the converted regions.
 * pushMixStream and updateMixStream are the entry points: they check the role, the mix type, the
 * external mixer and that the mix layout is active, take SEI from the caller or the external
 * mixer, snapshot a MixStatus and post the rest to the worker thread. currentRegions and
 * backgroundImage keep alternate-image state from one applyAlternateImageRegions call to the next.
 */
package app.ui;

import Y.ARunnableS0S1530000_19_I1;
import Y.ARunnableS1S1400000_19_I1;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.bytertc.engine.data.HumanOrientation;
import com.ss.bytertc.engine.data.Orientation;
import com.ss.bytertc.engine.data.Position;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.live.ByteRTCStreamMixingEvent;
import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.lyrax.transcoder.LyraxTranscoderFeature;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.sdkparams.VPassInteractCfg;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StreamMixManager implements StreamMixer {
    /**
     * Written into every layout built by applyAlternateImageRegions, and reset to empty there
     * whenever the alternate regions are rebuilt from the map.
     */
    public String backgroundImage = "";
    public final InteractConfig interactConfig;
    public final LiveEngine liveEngine;
    public final InteractLogService logService;
    public final VPassInteractCfg vPassInteractCfg;
    public final RtcExtInfo rtcExtInfo;
    public final ClientCallback clientCallback;
    public final RtcClient rtcClient;
    /**
     * Audience position that buildMixConfig copies into the spatial config, even though spatial
     * rendering is switched off there.
     */
    public final SpatialPosition spatialPosition = new SpatialPosition();
    /**
     * Forward, right and up vectors that buildMixConfig copies axis by axis into the SDK's
     * HumanOrientation.
     */
    public final SpatialOrientation spatialOrientation = new SpatialOrientation();
    /**
     * Passed to the external mixer's updateMixAudioVolumeIndication, then read field by field into
     * the server control config when that call returns true.
     */
    public final VolumeInfo volumeInfo = new VolumeInfo();
    /**
     * Exists only for SERVER_MIX. While it is null or not active, pushMixStream returns false and
     * updateMixStream returns after logging.
     */
    public MixLayout mixLayout;
    public boolean enabled;
    public StreamMixObserver observer;
    /**
     * Starts as the task id from RtcExtInfo and becomes the pusher's push URL when a pusher
     * exists. It is handed to MixLayout at construction.
     */
    public String pushOrientation;
    public JSONObject jsonObject;
    /**
     * Alternate-image regions from the last applyAlternateImageRegions call. They are reused as-is
     * when that method runs with noAppdataSei false.
     */
    public final List<MixedStreamConfig.MixedStreamLayoutRegionConfig> currentRegions = new ArrayList<>();
    /**
     * Set only when vPassInteractCfg.LJIIJJI() is true. When non-empty, createRegionConfig stamps
     * it onto every region it builds.
     */
    public String roomId;

    @Override
    public final JSONObject getExtraJson() {
        return this.jsonObject;
    }

    @Override
    public final InteractConfig getConfig() {
        return this.interactConfig;
    }

    /**
     * pushOrientation must be settled before MixLayout is built, because the constructor passes
     * its value in. logService is always null here, so error reporting through it in
     * onStreamMixingEvent is skipped.
     */
    public StreamMixManager(RtcClient transcoder, InteractConfig interactConfig, LiveEngineContext liveEngineContext, RtcExtInfo userInfo, ClientCallback eventReporter, MixStreamAdapter mixStreamAdapter) {
        this.rtcClient = transcoder;
        this.interactConfig = interactConfig;
        this.liveEngine = liveEngineContext;
        this.logService = null;
        this.vPassInteractCfg = liveEngineContext.live.mVPassInteractCfg;
        this.rtcExtInfo = userInfo;
        this.clientCallback = eventReporter;
        this.pushOrientation = userInfo.mixStreamTaskId;
        LivePusher livePusher = liveEngineContext.livePusher;
        if (livePusher != null) {
            this.pushOrientation = livePusher.getPushUrl();
        }
        // Only server mixing gets a layout object. Every other mix type leaves mixLayout null,
        // which stops both push paths at their active-layout check.
        if (interactConfig.mixType == MixType.SERVER_MIX) {
            this.mixLayout = new MixLayout(userInfo, this, mixStreamAdapter, this.pushOrientation);
        }
        MixLayout mixLayout2 = this.mixLayout;
        if (mixLayout2 != null) {
            // The engine context is attached after construction, and only when a layout was
            // created.
            mixLayout2.engineContext = liveEngineContext;
        }
        if (this.vPassInteractCfg.LJIIJJI()) {
            this.roomId = userInfo.roomId;
        }
    }

    /**
     * Picks coHostRule when the colour range is CO_HOST and normalRule otherwise. The result is
     * true only when that rule exists and its enabled field equals 1. Missing settings, a missing
     * rule or any other enabled value gives false; for example, a CO_HOST config whose coHostRule
     * has enabled 2 returns false.
     */
    public final boolean isDegradationEnabled() {
        boolean z = this.interactConfig != null && this.interactConfig.colorRange == ColorRange.CO_HOST;
        DegradationSettings degradationConfig = this.vPassInteractCfg.LIZIZ;
        if (degradationConfig != null) {
            DegradationRule degradationRule = z ? degradationConfig.coHostRule : degradationConfig.normalRule;
            return degradationRule != null && degradationRule.enabled == 1;
        }
        return false;
    }

    /**
     * Any JSONException is swallowed, so the caller gets whatever keys were put before the
     * failure. With no mixLayout and no degradation settings, the result is an empty object.
     */
    public final JSONObject buildLinkmicJson() {
        JSONObject json = new JSONObject();
        try {
            if (this.mixLayout != null) {
                MixLayout mixLayout2 = this.mixLayout;
                json.put("linkmic_mix_width", mixLayout2.width);
                json.put("linkmic_mix_height", mixLayout2.height);
                // Upgrade dimensions are reported only when both are positive. A width of 720 with
                // a height of 0 omits both keys.
                if (mixLayout2.upgradeWidth > 0 && mixLayout2.upgradeHeight > 0) {
                    json.put("linkmic_mix_upgrade_width", mixLayout2.upgradeWidth);
                    json.put("linkmic_mix_upgrade_height", mixLayout2.upgradeHeight);
                }
                json.put("linkmic_mix_fps", mixLayout2.fps);
                String orientation = mixLayout2.orientation;
                // The virtual size is computed only for a non-empty orientation. "vertical" maps
                // to VERTICAL and any other non-empty text maps to HORIZONTAL; SizeCalculator may
                // return null, in which case the virtual keys are left out.
                if (!TextUtils.isEmpty(orientation)) {
                    json.put("push_client_orientation", orientation);
                    int width = mixLayout2.width;
                    int height = mixLayout2.height;
                    PushOrientation pushOrientation = null;
                    if (!TextUtils.isEmpty(orientation)) {
                        pushOrientation = orientation.equals("vertical") ? PushOrientation.VERTICAL : PushOrientation.HORIZONTAL;
                    }
                    Size2 size = SizeCalculator.calculate(new Size2(width, height), pushOrientation);
                    if (size != null) {
                        json.put("virtual_width", size.width);
                        json.put("virtual_height", size.height);
                    }
                }
            }
            // Uses the same rule choice as isDegradationEnabled. The enabled flag is written as 1
            // or 0 whenever settings exist, but the resolution, reason and cache keys only when it
            // is 1.
            DegradationSettings degradationConfig = this.vPassInteractCfg.LIZIZ;
            if (degradationConfig != null) {
                boolean z = this.interactConfig != null && this.interactConfig.colorRange == ColorRange.CO_HOST;
                DegradationRule degradationRule = z ? degradationConfig.coHostRule : degradationConfig.normalRule;
                boolean isEnabledDegradation = false;
                if (degradationRule != null && degradationRule.enabled == 1) {
                    isEnabledDegradation = true;
                }
                json.put("linkmic_mix_degradation_enabled", isEnabledDegradation ? 1 : 0);
                if (isEnabledDegradation) {
                    json.put("linkmic_mix_degradation_resolution_width", degradationRule.resolutionWidth);
                    json.put("linkmic_mix_degradation_resolution_height", degradationRule.resolutionHeight);
                    json.put("linkmic_mix_degradation_reason", degradationRule.reason);
                    json.put("linkmic_mix_degradation_cache", this.vPassInteractCfg.LIZJ ? 1 : 0);
                }
            }
        } catch (JSONException e2) {
        }
        return json;
    }

    /**
     * Returns null unless mixing is on, the role is ANCHOR and the mix stream config has a
     * non-empty push URL. Otherwise it starts from the SDK default config and fills it from
     * MixStreamConfig, the engine, the spatial fields and rtcClient. The layout it sets holds only
     * a background colour; the apply methods add regions later.
     */
    @Override
    public final MixedStreamConfig buildMixConfig(boolean forcePush) {
        if (this.interactConfig.mixType != MixType.NONE && this.interactConfig.character == Character.ANCHOR
                && this.interactConfig.getMixStreamConfig() != null
                && !TextUtils.isEmpty(this.interactConfig.getMixStreamConfig().getPushUrl())) {
            MixStreamConfig mixStreamConfig = this.interactConfig.getMixStreamConfig();
            MixedStreamConfig buildDefaultConfig = MixedStreamConfig.defaultMixedStreamConfig();
            // The region of interest is cleared to all zeros on every build.
            buildDefaultConfig.getVideoConfig().setRoiInfo(0.0f, 0.0f, 0.0f, 0.0f);
            buildDefaultConfig.setRoomID(this.rtcExtInfo.roomId);
            buildDefaultConfig.setUserID(this.rtcExtInfo.interactId);
            MixedStreamConfig.MixedStreamVideoConfig v = buildDefaultConfig.getVideoConfig();
            v.setBitrate(mixStreamConfig.bitrate);
            v.setFps(mixStreamConfig.frameRate);
            v.setWidth(mixStreamConfig.videoWidth);
            v.setHeight(mixStreamConfig.videoHeight);
            MixedStreamConfig.MixedStreamVideoConfig.MixedStreamVideoCodecType codecType = MixedStreamConfig.MixedStreamVideoConfig.MixedStreamVideoCodecType.MIXED_STREAM_VIDEO_CODEC_TYPE_H264;
            if (mixStreamConfig.videoCodec == VideoCodec.BYTEVC1) {
                codecType = MixedStreamConfig.MixedStreamVideoConfig.MixedStreamVideoCodecType.MIXED_STREAM_VIDEO_CODEC_TYPE_BYTEVC1;
            }
            v.setVideoCodec(codecType);
            // qualityScale is truncated toward zero when stored as the GOP, so 2.9 becomes 2.
            v.setGop((int) mixStreamConfig.qualityScale);
            // B-frames are enabled only when both the stream config and the interaction config
            // allow them.
            v.setEnableBframe(mixStreamConfig.enableBFrame && this.interactConfig.enableVideoBFrameOnMixStream);
            MixedStreamConfig.MixedStreamAudioProfile lc = MixedStreamConfig.MixedStreamAudioProfile.MIXED_STREAM_AUDIO_PROFILE_LC;
            if (mixStreamConfig.audioProfile == AudioProfile.HE) {
                lc = MixedStreamConfig.MixedStreamAudioProfile.MIXED_STREAM_AUDIO_PROFILE_HEV1;
            }
            // When an engine is present, its mode fully replaces the choice made from the stream
            // config. A stream config asking for HE with an engine mode of 0 therefore ends up as
            // LC.
            if (this.liveEngine != null) {
                // The engine's audio profile mode overrides the stream config: 2 is HE-AACv1, 3 is HE-AACv2
                int audioProfileMode = this.liveEngine.getAudioProfileMode();
                lc = audioProfileMode != 2
                        ? audioProfileMode != 3 ? MixedStreamConfig.MixedStreamAudioProfile.MIXED_STREAM_AUDIO_PROFILE_LC
                        : MixedStreamConfig.MixedStreamAudioProfile.MIXED_STREAM_AUDIO_PROFILE_HEV2
                        : MixedStreamConfig.MixedStreamAudioProfile.MIXED_STREAM_AUDIO_PROFILE_HEV1;
            }
            MixedStreamConfig.MixedStreamAudioConfig audio = buildDefaultConfig.getAudioConfig();
            audio.setChannels(mixStreamConfig.audioChannels);
            audio.setSampleRate(mixStreamConfig.getSampleRate());
            audio.setAudioProfile(lc);
            audio.setBitrate(mixStreamConfig.audioBitrate);
            // Each axis is copied into new SDK Orientation objects, so the SDK config does not
            // share the vectors held in spatialOrientation.
            HumanOrientation humanOrientation = new HumanOrientation();
            OrientationVector orientationVector = this.spatialOrientation.forward;
            humanOrientation.forward = new Orientation(orientationVector.x, orientationVector.y, orientationVector.z);
            OrientationVector orientationVector2 = this.spatialOrientation.right;
            humanOrientation.right = new Orientation(orientationVector2.x, orientationVector2.y, orientationVector2.z);
            OrientationVector orientationVector3 = this.spatialOrientation.up;
            humanOrientation.up = new Orientation(orientationVector3.x, orientationVector3.y, orientationVector3.z);
            MixedStreamConfig.MixedStreamSpatialConfig s = buildDefaultConfig.getSpatialConfig();
            s.setEnableSpatialRender(false);
            SpatialPosition spatialPosition2 = this.spatialPosition;
            s.setAudienceSpatialPosition(spatialPosition2.x, spatialPosition2.y, spatialPosition2.z);
            s.setAudienceSpatialOrientation(humanOrientation);
            // Client mixing uses 2D textures and leaves audio to something other than the SDK
            // mixer.
            MixedStreamConfig.MixedStreamClientMixConfig clientMixConfig = buildDefaultConfig.getClientMixConfig();
            clientMixConfig.setVideoFormat(MixedStreamConfig.MixedStreamClientMixVideoFormat.MIXED_STREAM_CLIENT_MIX_VIDEO_FORMAT_TEXTURE_2D);
            clientMixConfig.setUseAudioMixer(false);
            MixedStreamConfig.MixedStreamSyncControlConfig syncControlConfig = buildDefaultConfig.getSyncControlConfig();
            // Any singer role other than NO_USE turns on simplex sync, and only the main singer
            // names itself as the base user. Other roles send an empty base user id.
            syncControlConfig.setSyncStrategy(this.interactConfig.singerRole != SingerRole.NO_USE ? MixedStreamConfig.MixedStreamSyncStrategy.MIXED_STREAM_SYNC_STRATEGY_SIMPLEX_MODE_SYNC : MixedStreamConfig.MixedStreamSyncStrategy.MIXED_STREAM_SYNC_STRATEGY_NO_SYNC);
            syncControlConfig.setMaxCacheTimeMs(this.interactConfig.rtcSyncQueueLengthMs);
            syncControlConfig.setVideoNeedSdkMix(this.interactConfig.mixType == MixType.RTC_CLIENT_MIX);
            syncControlConfig.setBaseUserID(this.interactConfig.singerRole == SingerRole.MAIN_SINGER ? this.rtcExtInfo.interactId : "");
            // A forced push writes the current time into keepPriority on the shared
            // MixStreamConfig, so the change outlives this config object.
            if (forcePush) {
                mixStreamConfig.keepPriority = System.currentTimeMillis();
            }
            // The session id is copied only when non-empty, so an earlier value is kept otherwise.
            if (!TextUtils.isEmpty(this.liveEngine.liveSettings.sessionId)) {
                mixStreamConfig.pushSessionId = this.liveEngine.liveSettings.sessionId;
            }
            // Reset on every build, then set to 1 if the push URL contains any stream id reported
            // by rtcClient. A push URL containing "abc" with stream ids ["xyz", "abc"] gives 1; an
            // empty id list keeps 0.
            mixStreamConfig.rtcMixFlag = 0;
            String pushUrl = this.interactConfig.getMixStreamConfig().getPushUrl();
            if (this.rtcClient.getStreamIds() != null) {
                for (String value : this.rtcClient.getStreamIds()) {
                    if (!TextUtils.isEmpty(pushUrl) && pushUrl.contains(value)) {
                        mixStreamConfig.rtcMixFlag = 1;
                    }
                }
            }
            buildDefaultConfig.setPushURL(mixStreamConfig.getPushUrl());
            MixedStreamConfig.MixedStreamLayoutConfig layout = new MixedStreamConfig.MixedStreamLayoutConfig();
            // The background colour string is made from audioFlag with the pattern "#%06x".
            layout.setBackgroundColor(ViewUtils.format("#%06x", new Object[]{mixStreamConfig.audioFlag}));
            buildDefaultConfig.setLayout(layout);
            ExternalMixer audioExternalMixer = this.interactConfig.mixer;
            // Server control is attached only when an external mixer exists and accepts
            // volumeInfo. Without it, the SDK default server control settings stay in place.
            if (audioExternalMixer != null && audioExternalMixer.updateMixAudioVolumeIndication(this.volumeInfo)) {
                MixedStreamConfig.MixedStreamServerControlConfig serverControlConfig = new MixedStreamConfig.MixedStreamServerControlConfig();
                serverControlConfig.setEnableVolumeIndication(true);
                serverControlConfig.setVolumeIndicationInterval(this.volumeInfo.volumeIndicationInterval);
                serverControlConfig.setTalkVolume(this.volumeInfo.talkVolume);
                serverControlConfig.setIsAddVolumeValue(this.volumeInfo.isAddVolumeValue);
                // The SEI content mode's value() is used as an index into the SDK enum's values().
                // The two orderings must match, and an out-of-range value throws
                // ArrayIndexOutOfBoundsException.
                serverControlConfig.setSeiContentMode(MixedStreamConfig.MixedStreamSEIContentMode.values()[this.volumeInfo.seiContentMode.value()]);
                serverControlConfig.setEnableTalkVolumeLevels(this.interactConfig.enableTalkVolumeLevels);
                // Talk volume levels are passed only when they are enabled.
                if (this.interactConfig.enableTalkVolumeLevels) {
                    serverControlConfig.setTalkVolumeLevels(this.interactConfig.talkVolumeLevels);
                }
                buildDefaultConfig.setServerControlConfig(serverControlConfig);
            }
            // Every transcoder feature is passed in as enabled. A null or empty feature list still
            // sets an empty list.
            ArrayList<MixedStreamConfig.MixedStreamFeatureConfig> arrayList = new ArrayList<>();
            List<LyraxTranscoderFeature> trancoderFeatures = this.rtcClient.getFeatures();
            if (trancoderFeatures != null && !trancoderFeatures.isEmpty()) {
                for (LyraxTranscoderFeature lyraxTranscoderFeature : trancoderFeatures) {
                    arrayList.add(new MixedStreamConfig.MixedStreamFeatureConfig(true, lyraxTranscoderFeature.getFeatureName(), lyraxTranscoderFeature.getProjectKey(), lyraxTranscoderFeature.getOptions()));
                }
            }
            buildDefaultConfig.setFeatureConfigs(arrayList);
            return buildDefaultConfig;
        }
        return null;
    }

    /**
     * Returns false when the role, mix type or external mixer rules out mixing, when the layout is
     * missing or inactive, or when there are no regions. Otherwise it returns true after posting
     * the update to the worker thread. The post happens only when a worker handler exists, yet the
     * result is still true without one.
     */
    public final boolean pushMixStream(boolean reset, List<MixRegion> regions, boolean needSync, Map<String, AlternateImage> alternateImgConfig, String externalSei, MixCallback tasCallback) {
        String usedSei;
        boolean useExternalSei;
        AVLog.debugTrace();
        ExternalMixer externalMixer = this.interactConfig.mixer;
        if (this.interactConfig.character != Character.ANCHOR || this.interactConfig.mixType == MixType.NONE || externalMixer == null) {
            return false;
        }
        if (this.mixLayout == null || !this.mixLayout.active) {
            AVLog.logKibana(5, "StreamMixManager", "updateMixStream before startMixStream, return", null);
            return false;
        }
        MixStreamConfig mixStreamConfig = this.interactConfig.getMixStreamConfig();
        int videoWidth = 0;
        int videoHeight = 0;
        // The config is locked for the size read only when it is independent. The shared config is
        // read without a lock.
        if (this.interactConfig.mixStreamConfigIndependent) {
            synchronized (mixStreamConfig) {
                videoWidth = mixStreamConfig.videoWidth;
                videoHeight = mixStreamConfig.videoHeight;
            }
        } else {
            videoWidth = mixStreamConfig.videoWidth;
            videoHeight = mixStreamConfig.videoHeight;
        }
        // A null list becomes empty, so the external mixer and the log still run before the empty
        // check below returns false.
        if (regions == null) {
            regions = Collections.emptyList();
        }
        // Caller-supplied SEI wins. Otherwise the external mixer builds SEI from the current video
        // size and the regions.
        if (!TextUtils.isEmpty(externalSei)) {
            usedSei = externalSei;
            useExternalSei = true;
        } else {
            usedSei = externalMixer.mixStream(videoWidth, videoHeight, regions);
            useExternalSei = false;
        }
        AVLog.iow("StreamMixManager", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("updateMixStream mixStream result: sei").append(usedSei).append(", region:").append(toRegionsJson(regions)).append(" useExternalSei:").append(useExternalSei)));
        if (this.interactConfig != null) {
            VPassInteractCfg cfg = this.vPassInteractCfg;
        }
        // The mix status is captured on the calling thread, so the worker sees the values as they
        // were when the update was requested.
        MixStatus buildMixStatus = new MixStatus(this.liveEngine.mixStatusName.getValue(), mixStreamConfig.videoRatio, mixStreamConfig.enableSeiMode, isDegradationEnabled(), mixStreamConfig.autoSync);
        if (regions == null || regions.isEmpty()) {
            return false;
        }
        if (InteractThreadUtils.getWorkerHandler() != null) {
            InteractThreadUtils.postToWorker(new ARunnableS0S1530000_19_I1(this, regions, usedSei, reset, needSync, alternateImgConfig, buildMixStatus, tasCallback, 1));
        }
        return true;
    }

    /**
     * Renders the regions as a JSON array string for logging, with the spatial audio coordinates
     * fixed at zero. Null regions give "[]" and null entries are skipped. A JSONException, such as
     * from a NaN location that org.json rejects, is logged and null is returned.
     */
    public static final String toRegionsJson(List<MixRegion> regions) {
        JSONArray array = new JSONArray();
        if (regions != null) {
            try {
                for (MixRegion region : regions) {
                    if (region != null) {
                        array.put(new JSONObject().put("uid", region.uid).put("left", region.locationX).put("top", region.locationY).put("width", region.widthProportion).put("height", region.heightProportion).put("zOrder", region.zOrder).put("mute", region.mute).put("spatialAudioX", 0.0).put("spatialAudioY", 0.0).put("spatialAudioZ", 0.0));
                    }
                }
            } catch (JSONException e) {
                AVLog.ioe("StreamMixManager", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("create layout json message happen exception: ").append(e)));
                return null;
            }
        }
        return array.toString();
    }

    /**
     * Returns null for an empty uid; otherwise it never returns null. Alpha is 0 for hidden
     * regions and 1 otherwise, and the local user always keeps audio and video even when muted. A
     * muted remote user gets video only.
     */
    @Override
    public final MixedStreamConfig.MixedStreamLayoutRegionConfig toRegionConfig(MixRegion region) {
        if (TextUtils.isEmpty(region.uid)) {
            return null;
        }
        MixedStreamConfig.MixedStreamLayoutRegionConfig regionConfig = createRegionConfig(region.uid, region.locationX, region.locationY, region.widthProportion, region.heightProportion, region.zOrder, region.hidden ? 0.0 : 1.0);
        if (TextUtils.equals(region.uid, this.rtcExtInfo.interactId)) {
            regionConfig.setMediaType(MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_AUDIO_AND_VIDEO);
        } else {
            regionConfig.setMediaType(region.mute ? MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_VIDEO_ONLY : MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_AUDIO_AND_VIDEO);
        }
        regionConfig.setCornerRadius(region.cornerRadius);
        regionConfig.setStreamIndex(StreamIndex.fromId(region.streamIndex));
        // Render mode 1 and any unknown value both map to HIDDEN, 2 to FIT and 3 to ADAPTIVE. A
        // value of 0 therefore renders as HIDDEN.
        switch (region.renderMode) {
            case 1:
                regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN);
                break;
            case 2:
                regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT);
                break;
            case 3:
                regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE);
                break;
            default:
                regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN);
                break;
        }
        regionConfig.setSpatialPosition(new Position(0.0f, 0.0f, 0.0f));
        regionConfig.setApplySpatialAudio(true);
        regionConfig.setApplySpatialReverb(false);
        // A winId of -1 leaves the SDK's window id unset.
        if (region.winId != -1) {
            regionConfig.setWinID(region.winId);
        }
        EffectConfig2 effectConfig = region.effectConfig;
        // The descriptions array has one slot per effect JSON, in the same order. Slots for
        // unknown effect types, or for effects without an effectParam object, stay null. For
        // example, [{effectType:1, effectParam:{thickness:4}}, {effectType:5}] gives a black
        // border 4 thick followed by null.
        if (!(effectConfig == null || effectConfig.effects == null || effectConfig.effects.isEmpty())) {
            MixedStreamConfig.MixedStreamEffectDescription[] effectDescriptions = new MixedStreamConfig.MixedStreamEffectDescription[effectConfig.effects.size()];
            for (int index = 0; index < effectConfig.effects.size(); index++) {
                JSONObject effectJson = ListProtector.get(effectConfig.effects, index);
                MixedStreamConfig.MixedStreamEffectDescription description = new MixedStreamConfig.MixedStreamEffectDescription();
                if (effectJson.optInt("effectType", 0) == 1) {
                    description.setEffectType(MixedStreamConfig.MixedStreamEffectType.MIXED_STREAM_EFFECT_TYPE_BORDER);
                    JSONObject borderParamJson = effectJson.optJSONObject("effectParam");
                    if (borderParamJson == null) {
                        effectDescriptions[index] = null;
                    } else {
                        MixedStreamConfig.MixedStreamEffectParam param = new MixedStreamConfig.MixedStreamEffectParam();
                        // A border without a colour defaults to "#000000", and one without a
                        // thickness defaults to 0.
                        String color = borderParamJson.optString("color", "#000000");
                        int thickness = borderParamJson.optInt("thickness", 0);
                        param.setColor(color);
                        param.setThickness(thickness);
                        description.setEffectParam(param);
                        effectDescriptions[index] = description;
                    }
                } else if (effectJson.optInt("effectType", 0) == 2) {
                    description.setEffectType(MixedStreamConfig.MixedStreamEffectType.MIXED_STREAM_EFFECT_TYPE_ASR_WORD_MUTING);
                    JSONObject mutingParamJson = effectJson.optJSONObject("effectParam");
                    if (mutingParamJson == null) {
                        effectDescriptions[index] = null;
                    } else {
                        MixedStreamConfig.MixedStreamEffectParam param2 = new MixedStreamConfig.MixedStreamEffectParam();
                        // Every word-muting flag defaults to false when absent. The enable flag
                        // read here is what applyRegions checks to turn off CDN forwarding.
                        param2.setEnableWordMuting(mutingParamJson.optBoolean("enable_word_muting", false));
                        param2.setEnableSegmentStore(mutingParamJson.optBoolean("enable_segment_store", false));
                        param2.setEnableSdkCallback(mutingParamJson.optBoolean("enable_sdk_callback", false));
                        param2.setEnable(mutingParamJson.optBoolean("enable", false));
                        description.setEffectParam(param2);
                        effectDescriptions[index] = description;
                    }
                } else {
                    effectDescriptions[index] = null;
                }
            }
            regionConfig.setEffectDescriptions(effectDescriptions);
        }
        return regionConfig;
    }

    /**
     * Builds a region with position, size, z-order and alpha. It marks the region as the local
     * user when uid equals this client's interact id, and stamps roomId when one is set. uid must
     * not be null, because equals is called on it.
     */
    public final MixedStreamConfig.MixedStreamLayoutRegionConfig createRegionConfig(String uid, double x, double y, double width, double height, int zOrder, double alpha) {
        MixedStreamConfig.MixedStreamLayoutRegionConfig layoutRegionConfig = new MixedStreamConfig.MixedStreamLayoutRegionConfig();
        layoutRegionConfig.setUserID(uid);
        layoutRegionConfig.setLocationX(x);
        layoutRegionConfig.setLocationY(y);
        layoutRegionConfig.setWidthProportion(width);
        layoutRegionConfig.setHeightProportion(height);
        layoutRegionConfig.setZOrder(zOrder);
        layoutRegionConfig.setAlpha(alpha);
        if (uid.equals(this.rtcExtInfo.interactId)) {
            layoutRegionConfig.setIsLocalUser(true);
        }
        if (!TextUtils.isEmpty(this.roomId)) {
            layoutRegionConfig.setRoomID(this.roomId);
        }
        return layoutRegionConfig;
    }

    @Override
    public final void applyRegions(List<MixRegion> regions, MixedStreamConfig config) {
        MixedStreamConfig.MixedStreamLayoutConfig layout = config.getLayout();
        MixedStreamConfig.MixedStreamLayoutConfig cfg = new MixedStreamConfig.MixedStreamLayoutConfig();
        cfg.setBackgroundColor(layout.getBackgroundColor());
        cfg.setUserConfigExtraInfo(layout.getUserConfigExtraInfo());
        ArrayList arrayList = new ArrayList();
        for (MixRegion region : regions) {
            if (!TextUtils.isEmpty(region.uid)) {
                // A remote region still at the default full-screen layout is not mixed until its layout is set
                if (regions.size() > 1 && this.rtcExtInfo != null && !TextUtils.equals(region.uid, this.rtcExtInfo.interactId) && !region.hasStream && TextUtils.isEmpty(region.sourceKey) && region.winId == -1 && Math.abs(region.locationX - 0.0d) < 1.0E-6d && Math.abs(region.locationY - 0.0d) < 1.0E-6d && Math.abs(region.widthProportion - 1.0d) < 1.0E-6d && Math.abs(region.heightProportion - 1.0d) < 1.0E-6d && region.zOrder == 0) {
                    AVLog.iow("StreamMixManager", StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("skip default remote mix region before layout is ready, uid:").append(region.uid)));
                    continue;
                }
                MixedStreamConfig.MixedStreamLayoutRegionConfig regionConfig = toRegionConfig(region);
                arrayList.add(regionConfig);
                // Any region effect whose param is enabled turns on disableCdnForward. Nothing
                // here sets it back to false.
                if (regionConfig.getEffectDescription() != null) {
                    for (MixedStreamConfig.MixedStreamEffectDescription effectDescription : regionConfig.getEffectDescription()) {
                        if (!(effectDescription == null || effectDescription.getEffectParam() == null || !effectDescription.getEffectParam().isEnable())) {
                            config.setDisableCdnForward(true);
                        }
                    }
                }
            }
        }
        cfg.setRegions((MixedStreamConfig.MixedStreamLayoutRegionConfig[]) arrayList.toArray(new MixedStreamConfig.MixedStreamLayoutRegionConfig[arrayList.size()]));
        for (int i = 0; i < cfg.getRegions().length; i++) {
        }
        config.setLayout(cfg);
    }

    @Override
    public final void applyAlternateImageRegions(boolean noAppdataSei, Map<String, AlternateImage> alternateImgConfig, MixedStreamConfig config) {
        if (!(alternateImgConfig == null || alternateImgConfig.size() == 0)) {
            MixedStreamConfig.MixedStreamLayoutConfig layout = config.getLayout();
            MixedStreamConfig.MixedStreamLayoutConfig cfg = new MixedStreamConfig.MixedStreamLayoutConfig();
            cfg.setBackgroundColor(layout.getBackgroundColor());
            cfg.setUserConfigExtraInfo(layout.getUserConfigExtraInfo());
            ArrayList cache = new ArrayList();
            for (MixedStreamConfig.MixedStreamLayoutRegionConfig cfgRegion : layout.getRegions()) {
                cache.add(cfgRegion);
            }
            ArrayList arrayList2 = new ArrayList();
            if (noAppdataSei) {
                for (Map.Entry<String, AlternateImage> entry : alternateImgConfig.entrySet()) {
                    // The render mode defaults to FIT, and RENDER_HIDDEN and RENDER_ADAPTIVE map
                    // to their SDK values.
                    MixedStreamConfig.MixedStreamRenderMode internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT;
                    switch (entry.getValue().renderMode) {
                        case RENDER_HIDDEN:
                            internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN;
                            break;
                        case RENDER_ADAPTIVE:
                            internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE;
                            break;
                        default:
                            break;
                    }
                    MixedStreamConfig.MixedStreamLayoutRegionConfig regionConfig = createRegionConfig(entry.getKey(), entry.getValue().locationX, entry.getValue().locationY, entry.getValue().widthProportion, entry.getValue().heightProportion, entry.getValue().zOrder, entry.getValue().alpha);
                    regionConfig.setMediaType(MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_VIDEO_ONLY);
                    regionConfig.setRenderMode(internalMode);
                    regionConfig.setRegionContentType(MixedStreamConfig.MixedStreamLayoutRegionType.MIXED_STREAM_LAYOUT_REGION_TYPE_VIDEO_STREAM);
                    // Image URL, fill mode, process mode, corner radius, blur and brightness are
                    // applied only when an alternate image URL is set. The same holds for
                    // renderModeOverride, which then replaces the render mode chosen above.
                    if (!TextUtils.isEmpty(entry.getValue().alternateImageUrl)) {
                        regionConfig.setAlternateImageUrl(entry.getValue().alternateImageUrl);
                        switch (entry.getValue().fillMode) {
                            case ALTERNATE_IMAGE_HIDDEN_MODE:
                                regionConfig.setAlternateImageFillMode(MixedStreamConfig.AlternateImageFillMode.ALTERNATE_IMAGE_HIDDEN_MODE);
                                break;
                            case ALTERNATE_IMAGE_FILL_MODE:
                                regionConfig.setAlternateImageFillMode(MixedStreamConfig.AlternateImageFillMode.ALTERNATE_IMAGE_FILL_MODE);
                                break;
                            default:
                                break;
                        }
                        switch (entry.getValue().processMode) {
                            case ALTERNATE_IMAGE_PROCESS_NONE:
                                regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_NONE);
                                break;
                            case ALTERNATE_IMAGE_PROCESS_GAUSSIAN:
                                regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_GAUSSIAN);
                                break;
                            case ALTERNATE_IMAGE_PROCESS_CONFIG:
                                regionConfig.setAlternateImageProcess(MixedStreamConfig.AlternateImageProcess.ALTERNATE_IMAGE_PROCESS_CONFIG);
                                break;
                            default:
                                break;
                        }
                        regionConfig.setAlternateImageProcessValue(entry.getValue().processValue);
                        regionConfig.setCornerRadius(entry.getValue().cornerRadius);
                        regionConfig.getAlternateImageProcessConfig().setBlur(entry.getValue().blur);
                        regionConfig.getAlternateImageProcessConfig().setBrightness(entry.getValue().brightness);
                        if (entry.getValue().renderModeOverride != null) {
                            switch (entry.getValue().renderModeOverride) {
                                case MIXED_STREAM_RENDER_MODE_HIDDEN:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN);
                                    break;
                                case MIXED_STREAM_RENDER_MODE_BOTTOM_CROP:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_BOTTOM_CROP);
                                    break;
                                case MIXED_STREAM_RENDER_MODE_ADAPTIVE:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE);
                                    break;
                                case MIXED_STREAM_RENDER_MODE_FIT:
                                    regionConfig.setRenderMode(MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                    AlternateImage value = entry.getValue();
                    // Source crop is applied whether or not an image URL is set.
                    if (value != null && value.sourceCrop != null) {
                        regionConfig.setSourceCropInfo(RtcConfigApplier.toSourceCropInfo(value.sourceCrop));
                    }
                    arrayList2.add(regionConfig);
                }
                MixStreamConfig streamConfig = this.interactConfig.getMixStreamConfig();
                this.backgroundImage = "";
                // The app-data SEI mode is set only when rebuilding from the map. Other values
                // leave the SDK default.
                switch (streamConfig.appDataSeiMode) {
                    case APPDATA_SEI_SYN_MODE:
                        cfg.setAppdataSEIMode(MixedStreamConfig.AppdataSEIMode.APPDATA_SEI_SYN_MODE);
                        break;
                    case APPDATA_SEI_ASYN_MODE:
                        cfg.setAppdataSEIMode(MixedStreamConfig.AppdataSEIMode.APPDATA_SEI_ASYN_MODE);
                        break;
                    default:
                        break;
                }
            } else {
                for (Object region : this.currentRegions) {
                    arrayList2.add(region);
                }
            }
            cfg.setBackgroundImage(this.backgroundImage);
            // currentRegions now holds only this call's alternate regions, ready for a later call
            // with noAppdataSei false.
            this.currentRegions.clear();
            this.currentRegions.addAll(arrayList2);
            cache.addAll(arrayList2);
            cfg.setRegions((MixedStreamConfig.MixedStreamLayoutRegionConfig[]) cache.toArray(new MixedStreamConfig.MixedStreamLayoutRegionConfig[cache.size()]));
            config.setLayout(cfg);
        }
    }

    @Override
    public final void applyImageRegions(boolean noAppdataSei, Map<String, AlternateImage> alternateImgConfig, MixedStreamConfig config) {
        if (!(alternateImgConfig == null || alternateImgConfig.size() == 0)) {
            MixedStreamConfig.MixedStreamLayoutConfig layout = config.getLayout();
            MixedStreamConfig.MixedStreamLayoutConfig cfg = new MixedStreamConfig.MixedStreamLayoutConfig();
            cfg.setBackgroundColor(layout.getBackgroundColor());
            cfg.setUserConfigExtraInfo(layout.getUserConfigExtraInfo());
            ArrayList arrayList = new ArrayList();
            for (MixedStreamConfig.MixedStreamLayoutRegionConfig cfgRegion : layout.getRegions()) {
                arrayList.add(cfgRegion);
            }
            for (Map.Entry<String, AlternateImage> entry : alternateImgConfig.entrySet()) {
                MixedStreamConfig.MixedStreamRenderMode internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT;
                switch (entry.getValue().renderMode) {
                    case RENDER_HIDDEN:
                        internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_HIDDEN;
                        break;
                    case RENDER_ADAPTIVE:
                        internalMode = MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE;
                        break;
                    default:
                        break;
                }
                MixedStreamConfig.MixedStreamLayoutRegionConfig mixedStreamLayoutRegionConfig = createRegionConfig(entry.getKey(), entry.getValue().locationX, entry.getValue().locationY, entry.getValue().widthProportion, entry.getValue().heightProportion, entry.getValue().zOrder, entry.getValue().alpha);
                mixedStreamLayoutRegionConfig.setMediaType(MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_VIDEO_ONLY);
                mixedStreamLayoutRegionConfig.setRenderMode(internalMode);
                mixedStreamLayoutRegionConfig.setRegionContentType(MixedStreamConfig.MixedStreamLayoutRegionType.MIXED_STREAM_LAYOUT_REGION_TYPE_IMAGE);
                AlternateImage value = entry.getValue();
                if (value != null && value.sourceCrop != null) {
                    mixedStreamLayoutRegionConfig.setSourceCropInfo(RtcConfigApplier.toSourceCropInfo(value.sourceCrop));
                }
                arrayList.add(mixedStreamLayoutRegionConfig);
            }
            cfg.setRegions((MixedStreamConfig.MixedStreamLayoutRegionConfig[]) arrayList.toArray(new MixedStreamConfig.MixedStreamLayoutRegionConfig[arrayList.size()]));
            config.setLayout(cfg);
        }
    }

    /**
     * Runs the same role, mix type, mixer and active-layout checks as pushMixStream, but reports
     * failure only through logs. The detailed failure text is built only when debug flags are on.
     * Empty regions return silently unless debug flags are on.
     */
    public final void updateMixStream(MixUpdate task, MixCallback tasCallback) {
        AVLog.debugTrace();
        ExternalMixer externalMixer = this.interactConfig.mixer;
        if (this.interactConfig.character != Character.ANCHOR || this.interactConfig.mixType == MixType.NONE || externalMixer == null) {
            if (DebugFlags.isEnabled()) {
                StringBuilder failure = StringBuilderUtils.newBuilder();
                failure.append("updateMixStream mConfig.getCharacter():").append(this.interactConfig.character).append(" getMixStreamType:").append(this.interactConfig.mixType).append(" externalMixer:").append(externalMixer);
                AVLog.logKibana(5, "StreamMixManager", StringBuilderUtils.toStr(failure), null);
            }
        } else if (this.mixLayout == null || !this.mixLayout.active) {
            AVLog.logKibana(5, "StreamMixManager", "updateMixStream before startMixStream, return", null);
        } else {
            List<MixRegion> regions = task.regions;
            if (regions == null || regions.isEmpty()) {
                if (DebugFlags.isEnabled()) {
                    AVLog.logKibana(5, "StreamMixManager", "getRegions is empty", null);
                    return;
                }
                return;
            }
            MixStreamConfig mixStreamConfig = this.interactConfig.getMixStreamConfig();
            int width = 0;
            int height = 0;
            // The video size is always read under the config lock here, whether or not the config
            // is independent.
            synchronized (mixStreamConfig) {
                width = mixStreamConfig.videoWidth;
                height = mixStreamConfig.videoHeight;
            }
            // The task's own SEI wins when non-empty. Otherwise the external mixer builds SEI from
            // the locked size and the task's regions.
            String sei = !TextUtils.isEmpty(task.sei) ? task.sei : externalMixer.mixStream(width, height, task.regions);
            if (this.interactConfig != null) {
                VPassInteractCfg cfg = this.vPassInteractCfg;
            }
            // The status is snapshotted before posting, as in pushMixStream. The task is posted
            // only when a worker handler exists.
            MixStatus buildMixStatus = new MixStatus(this.liveEngine.mixStatusName.getValue(), mixStreamConfig.videoRatio, mixStreamConfig.enableSeiMode, isDegradationEnabled(), mixStreamConfig.autoSync);
            if (InteractThreadUtils.getWorkerHandler() != null) {
                InteractThreadUtils.postToWorker(new ARunnableS1S1400000_19_I1(task, buildMixStatus, sei, tasCallback, this, 2));
            }
        }
    }

    @Override
    public final void onStreamMixingEvent(ByteRTCStreamMixingEvent event, String taskId, int errorCode, int channelId, int tag) {
        String reportError = taskId;
        if (reportError == null) {
            reportError = "";
        }
        // An image mix event is also logged. It is reported through logService with the task id
        // appended when a service is present.
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_MIX_IMAGE_EVENT) {
            this.clientCallback.notify(this.rtcClient, 402, errorCode, channelId, tag);
            String str = StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append("image mix failed: ").append(errorCode).append(", mixType: ").append(tag));
            if (this.logService != null) {
                this.logService.reportError(8305, StringBuilderUtils.toStr(StringBuilderUtils.newBuilder().append(str).append(" || ").append(reportError)));
            }
            AVLog.iod("StreamMixManager", str);
        }
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_SINGLE_CHORUS_EVENT) {
            this.clientCallback.notify(this.rtcClient, 403, errorCode, channelId, tag);
        }
        // On start success, the client's streams are cleared before listeners are told. Start
        // failure instead goes to notifyError, with the task id wrapped in an Exception.
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_START_SUCCESS) {
            this.rtcClient.isJoined();
            AVLog.logKibana(3, "StreamMixManager", "STREAM_MIXING_START_SUCCESS mixStreamSuccessCallbackPublishSuccess", null);
            this.rtcClient.clearStreams();
            this.clientCallback.notify(this.rtcClient, 404, errorCode, channelId, tag);
        } else if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_START_FAILED) {
            this.clientCallback.notifyError(this.rtcClient, 405, errorCode, channelId, new Exception(reportError));
        }
        // The alternate image and background URL events pass the task id only on failure. The
        // success events carry just the codes.
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_ALTERNATE_IMAGE_SUCCEED) {
            this.clientCallback.notify(this.rtcClient, 406, errorCode, channelId);
        }
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_ALTERNATE_IMAGE_FAILED) {
            this.clientCallback.notify(this.rtcClient, 407, errorCode, channelId, reportError);
        }
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_BACKGROUND_URL_SUCCEED) {
            this.clientCallback.notify(this.rtcClient, 408, errorCode, channelId);
        }
        if (event == ByteRTCStreamMixingEvent.STREAM_MIXING_BACKGROUND_URL_FAILED) {
            this.clientCallback.notify(this.rtcClient, 409, errorCode, channelId, reportError);
        }
    }
}
