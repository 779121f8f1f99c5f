/*
 * Builds one push-stream status record as a JSONObject and hands it to the session's reportStatus.
 * The constructor captures a session, a stream id, a StreamStats snapshot, remote and auxiliary
 * stream maps, extra key/value pairs and an extra JSON object. run() calls logStatus inside a
 * trace span. logStatus starts from the session's base JSON for the stream and adds fields read
 * from stats, session.audioModule, session.cameraConfig, session.config and
 * RoomStateHolder.manager.config, then the extraParams entries, and finally merges extraJson. A
 * JSONException in the main block drops the record, while other exceptions escape wrapped in
 * RuntimeException.
 */
package app.ui;

import android.text.TextUtils;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.ttlivestreamer.core.utils.AVLog;
import com.ss.ttlivestreamer.livestreamv2.strategy.SimulcastConfig;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds everything one status report needs, so it can be queued as a Runnable and build the record
 * later, on whatever thread runs it.
 */
public final class PushStreamStatusLogTask implements Runnable {
    /**
     * Source of the base JSON, the feature flags and configs that are read, and the reportStatus
     * sink that gets the finished record.
     */
    public final InteractLogService session;
    public final long streamId;
    /**
     * Snapshot of push statistics; when null, every stats-derived block is skipped, but the remote
     * and auxiliary stream info is still written.
     */
    public final StreamStats stats;
    public final Map remoteUserInfo;
    public final Map localAuxStreamInfo;
    /**
     * Arbitrary key/value pairs written near the end, so they replace computed fields with the
     * same key; their keys are cast to String.
     */
    public final Map extraParams;
    /**
     * Merged after every other field, including the effect process time.
     */
    public final JSONObject extraJson;

    @Override
    public final void run() {
        // Opens a trace span under a fixed label that the end call below must match exactly.
        TraceLogger.begin("InteractLogService@7e74.onInteractStatus$1");
        try {
            logStatus();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter marks as ignorable are swallowed, so the span is
            // still closed; any other throwable propagates to the caller.
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("InteractLogService@7e74.onInteractStatus$1");
    }

    /**
     * Collects fields in a fixed order and reports once. Later writes to the same key overwrite
     * earlier ones, because JSONObject.put replaces existing values.
     */
    public final void logStatus() {
        JSONObject statusJson = session.getStreamJson(streamId, "rtc_push_stream");
        // With no base JSON for this stream id and type, nothing is built or reported.
        if (statusJson == null) {
            return;
        }
        try {
            // Network quality is read through audioModule.prepare() and then the live session's
            // reporter; each null link along that path skips these three fields.
            if (session.audioModule != null) {
                session.audioModule.prepare();
                NetworkQualityReporter reporter = session.audioModule.getLiveSession().getNetworkQualityReporter();
                if (reporter != null) {
                    NetworkQualityStats networkStats = reporter.stats;
                    if (networkStats != null) {
                        statusJson.put("stream_quality", networkStats.streamQuality)
                                .put("ttnet_network_quality", networkStats.ttnetQuality)
                                .put("network_quality_v3", networkStats.qualityV3);
                    }
                }
            }

            // Every key from here to the capture device block depends on a non-null stats
            // snapshot.
            if (stats != null) {
                statusJson.put("send_audio_bitrate", stats.sendAudioBitrate)
                        .put("receive_audio_bitrate", stats.receiveAudioBitrate)
                        .put("send_video_bitrate", stats.sendVideoBitrate)
                        .put("receive_video_bitrate", stats.receiveVideoBitrate)
                        .put("user_count", stats.userCount)
                        .put("real_video_framerate", stats.realVideoFramerate)
                        .put("encode_fps", stats.encodeFps)
                        .put("send_encode_fps", stats.encodeFps)
                        .put("rtc_tx_quality", stats.rtcTxQuality);

                statusJson.put("asource_fps", 0)
                        .put("width", stats.width)
                        .put("height", stats.height)
                        .put("rms", stats.rms)
                        .put("in_cap_fps", stats.inCapFps)
                        .put("out_cap_fps", stats.outCapFps)
                        .put("out_effect_fps", stats.outEffectFps)
                        .put("preview_fps", stats.previewFps)
                        .put("business_id", stats.businessId)
                        .put("layout_config_id", stats.layoutConfigId)
                        .put("rtc_connect", stats.rtcConnect)
                        .put("is_hw", stats.isHw ? 1 : 0)
                        .put("codec_type", stats.codecType)
                        .put("codec_type_name", CodecNameMapper.getName(stats.codecType))
                        .put("capture_utc_ts", stats.captureUtcTs)
                        .put("hardware_roi_ratio", stats.hardwareRoiRatio);

                // Written as false when there is no audioModule, rather than being omitted.
                statusJson.put("enableAdaptiveLinkMicLayoutParamsFeature",
                        session.audioModule != null && session.audioModule.isAdaptiveLinkMicLayoutEnabled());

                // Either the quality adapter's JSON is merged, when the flag is on and an adapter
                // exists, or the multi-stream fields are written one by one. The record never
                // takes both paths.
                if (session.audioModule != null && session.audioModule.isQualityAdapterEnabled()
                        && session.qualityAdapter != null) {
                    // Failures in the adapter are swallowed, so the rest of the record is still
                    // built.
                    try {
                        JSONObject adapterJson = session.qualityAdapter.getAdapterJson(stats.width, stats.height,
                                stats.widthList, stats.heightList, stats.encodeFpsList, stats.pushFpsList);
                        // An empty adapter result is not merged.
                        if (adapterJson.length() > 0) {
                            MonitorUtils2.mergeJson(statusJson, adapterJson);
                        }
                    } catch (Throwable ignored) {
                    }
                } else {
                    // Each multi-stream descriptor is written only when present. Empty strings are
                    // skipped because of TextUtils.isEmpty.
                    if (stats.multiStreamModelType != null) {
                        statusJson.put("multi_stream_model_type", stats.multiStreamModelType);
                    }
                    if (!TextUtils.isEmpty(stats.multiStreamReasonNetwork)) {
                        statusJson.put("multi_stream_reason_network", stats.multiStreamReasonNetwork);
                    }
                    if (!TextUtils.isEmpty(stats.multiStreamReasonPerf)) {
                        statusJson.put("multi_stream_reason_perf", stats.multiStreamReasonPerf);
                    }
                    if (!TextUtils.isEmpty(stats.multiStreamType)) {
                        statusJson.put("multi_stream_type", stats.multiStreamType);
                    }

                    List<SimulcastConfig.StreamConfig> simulcastConfigs = stats.simulcastConfigs;
                    List<Integer> widthList = stats.widthList;
                    List<Integer> heightList = stats.heightList;
                    List<Integer> encodeFpsList = stats.encodeFpsList;
                    List<Integer> pushFpsList = stats.pushFpsList;

                    if (simulcastConfigs != null && widthList != null && heightList != null && encodeFpsList != null
                            && pushFpsList != null) {
                        try {
                            // The four per-stream lists must have equal sizes, and the model and
                            // type must be exactly "dual" and "big_normal". Otherwise no
                            // per-stream resolution or fps keys are written.
                            if (widthList.size() == heightList.size() && heightList.size() == encodeFpsList.size()
                                    && encodeFpsList.size() == pushFpsList.size()
                                    && "dual".equals(stats.multiStreamModelType)
                                    && "big_normal".equals(stats.multiStreamType)) {
                                // Each value is a JSON string keyed by stream config name. For
                                // example, configs named a and b with widthList [1280, 640] give
                                // "{"a":1280,"b":640}".
                                statusJson.put("multi_stream_resolution_width",
                                        buildResolutionJson(simulcastConfigs, widthList));
                                statusJson.put("multi_stream_resolution_height",
                                        buildResolutionJson(simulcastConfigs, heightList));
                                statusJson.put("multi_stream_encode_fps",
                                        buildResolutionJson(simulcastConfigs, encodeFpsList));
                                statusJson.put("multi_stream_push_fps",
                                        buildResolutionJson(simulcastConfigs, pushFpsList));
                            }
                        } catch (Throwable ignored) {
                        }
                    }
                }

                // Extra stats are merged without checks; any throwable from mergeJson is ignored
                // so the record still goes out.
                try {
                    MonitorUtils2.mergeJson(statusJson, stats.extraStatsJson);
                } catch (Throwable ignored) {
                }

                // The adapted resolution and the pipeline flag fields are reported only when
                // session.config enables the adapter.
                if (session.config.adapterEnabled) {
                    statusJson.put("adapted_resolution_width", stats.adaptedResolutionWidth)
                            .put("adapted_resolution_height", stats.adaptedResolutionHeight);

                    // Crop and output sizes appear only when the new video params path is off and
                    // the pipeline optimization is on.
                    if (session.audioModule != null && !session.audioModule.isNewVideoParamsEnabled()
                            && session.audioModule != null && session.audioModule.isVideoPipelineOptEnabled()) {
                        statusJson.put("videoAdapter_crop_x", stats.cropX);
                        statusJson.put("videoAdapter_crop_y", stats.cropY);
                        statusJson.put("videoAdapter_crop_Width", stats.cropWidth);
                        statusJson.put("videoAdapter_crop_Height", stats.cropHeight);
                        statusJson.put("videoAdapter_out_Width", stats.outWidth);
                        statusJson.put("videoAdapter_out_Height", stats.outHeight);
                        statusJson.put("videoAdapter_isSkipCropAndScale", stats.isSkipCropAndScale);
                    }

                    // Without an audioModule these flags are written as the string "unknow"
                    // instead of a boolean, so consumers of this record see mixed value types.
                    statusJson.put("enable_event_driven_phase1",
                            session.audioModule != null ? session.audioModule.isEventDrivenPhase1Enabled() : "unknow");
                    statusJson.put("enable_video_pipeline_opt",
                            session.audioModule != null ? session.audioModule.isVideoPipelineOptEnabled() : "unknow");
                    statusJson.put("enable_pre_effect_process_node",
                            session.audioModule != null ? session.audioModule.isPreEffectProcessEnabled() : "unknow");
                    // Unlike the flags above, the fallback here is the string "false", not a
                    // boolean.
                    statusJson.put("is_single_view",
                            session.audioModule != null ? session.audioModule.isSingleView() : "false");

                    if (session.audioModule != null && session.audioModule.isSingleViewEnabled()) {
                        statusJson.put("single_view_set_mix_fps", stats.singleViewSetMixFps);
                        statusJson.put("single_view_real_mix_fps", stats.singleViewRealMixFps);
                        statusJson.put("media_player_info", stats.mediaPlayerInfo);
                    }

                    // The new video params path reports the center's parameters as a whole instead
                    // of the individual crop fields.
                    if (session.audioModule != null && session.audioModule.isNewVideoParamsEnabled()) {
                        statusJson.put("videoParamsCenterParams", session.audioModule.getVideoParamsCenterParams());
                    }
                }

                if (session.cameraConfig != null) {
                    statusJson.put("initial_camera_width", session.cameraConfig.getInitialWidth());
                    statusJson.put("initial_camera_height", session.cameraConfig.getInitialHeight());
                    // The encode width comes from alignSize with mode 0, while the height below is
                    // aligned inline with the same config and mode.
                    statusJson.put("initial_encode_width",
                            RoomStateHolder.manager.config.alignSize(
                                    session.cameraConfig.inputSize.width,
                                    session.cameraConfig.inputSize.height, 0));
                    int encodeWidth = session.cameraConfig.inputSize.width;
                    int encodeHeight = session.cameraConfig.inputSize.height;
                    SizeAlignConfig encodeAlignConfig = RoomStateHolder.manager.config;
                    // round the height up to a multiple of the alignment when the aspect ratio qualifies
                    if (encodeHeight > 0) {
                        if (encodeAlignConfig.isAlignEnabled(0)
                                && encodeWidth * 1.0F / encodeHeight >= encodeAlignConfig.getMinAspectRatio()) {
                            int alignment = encodeAlignConfig.heightAlignment;
                            if (alignment > 0) {
                                // Rounds up to the next multiple. For example, height 1080 with
                                // alignment 16 gives (1080 + 15) / 16 = 68, and 68 * 16 = 1088. A
                                // height of 1088 stays 1088.
                                encodeHeight = (encodeHeight + alignment - 1) / alignment * alignment;
                            }
                        }
                    }
                    statusJson.put("initial_encode_height", encodeHeight);
                    statusJson.put("initial_effect_width",
                            RoomStateHolder.manager.config.alignSize(
                                    session.cameraConfig.inputSize.effectWidth,
                                    session.cameraConfig.inputSize.effectHeight, 0));
                    // Same alignment rule as the encode height, applied to the effect size.
                    int effectWidth = session.cameraConfig.inputSize.effectWidth;
                    int effectHeight = session.cameraConfig.inputSize.effectHeight;
                    SizeAlignConfig effectAlignConfig = RoomStateHolder.manager.config;
                    if (effectHeight > 0) {
                        if (effectAlignConfig.isAlignEnabled(0)
                                && effectWidth * 1.0F / effectHeight >= effectAlignConfig.getMinAspectRatio()) {
                            int alignment = effectAlignConfig.heightAlignment;
                            if (alignment > 0) {
                                effectHeight = (effectHeight + alignment - 1) / alignment * alignment;
                            }
                        }
                    }
                    statusJson.put("initial_effect_height", effectHeight);
                }

                if (session.cameraConfig != null) {
                    statusJson.put("thermal_score", session.cameraConfig.thermalScore);
                    statusJson.put("perf_score", session.cameraConfig.perfScore);
                }

                // The detailed camera fields are written only for capture device types 1 and 2.
                // The target fps, fps range and device type below are written for every type.
                if (stats.captureDeviceType == 1 || stats.captureDeviceType == 2) {
                    statusJson.put("camera_type", stats.cameraType);
                    statusJson.put("camera_capture_width", stats.cameraCaptureWidth);
                    statusJson.put("camera_capture_height", stats.cameraCaptureHeight);
                    statusJson.put("camera_avg_result_fps", stats.cameraFps);
                    statusJson.put("camera_real_fps", stats.cameraFps);
                    statusJson.put("camera_real_fps_range", stats.cameraFpsRange);
                    statusJson.put("skip_effect", stats.skipEffect);
                }

                statusJson.put("camera_target_fps", stats.cameraTargetFps);
                statusJson.put("camera_real_fps_range", stats.cameraFpsRange);
                statusJson.put("capture_device", stats.captureDeviceType);
            }

            // Remote user info goes through the session instance, while auxiliary stream info uses
            // a static builder; both are written even when stats is null.
            statusJson.put("remote_user_info", session.buildRemoteUserInfo(remoteUserInfo));
            statusJson.put("local_auxstream_info",
                    InteractLogService.buildLocalAuxInfo(localAuxStreamInfo));

            if (stats != null) {
                // The message field holds a string-encoded nested object. It starts from
                // createLogJson, gets the mic, ADM, frame and camera entries, and is then filled
                // by session.fillStats.
                JSONObject logObj = session.createLogJson();
                logObj.put("local_mic_db", stats.localMicDb);
                logObj.put("adm_status", stats.admStatus);
                logObj.put("rtc_push_frame_elapse", stats.rtcPushFrameElapse);
                logObj.put("rtc_last_message", stats.rtcLastMessage);

                // The camera sub-object is attached only when it is non-null and has at least one
                // key.
                if (stats.cameraJson != null && stats.cameraJson.length() > 0) {
                    logObj.put("camera", stats.cameraJson);
                }

                session.fillStats(logObj, stats);
                statusJson.put("message", ViewUtils.toJsonString(logObj));
            }

            stats.getClass();

            if (session.config != null) {
                VideoCodec codec = session.config.getMixStreamConfig().videoCodec;
                String codecName = "";
                // Maps the mix stream codec through the switch map. Case 1 gives h264 and case 2
                // gives bytevc1, and any other ordinal leaves the name as an empty string.
                switch (CodecTypeMapping.$SwitchMap$app$ui$VideoCodec[codec.ordinal()]) {
                    case 1:
                        codecName = "h264";
                        break;
                    case 2:
                        codecName = "bytevc1";
                        break;
                }
                statusJson.put("video_codec", codecName);
            }

            String pusherType = "";
            if (session.cameraConfig != null) {
                pusherType = session.cameraConfig.getPusherType();
            }
            // The fixed pusher label is used only when cameraConfig exists, it reported no pusher
            // type, and isRtcV2Enabled is false; otherwise the value may stay an empty string.
            if (TextUtils.isEmpty(pusherType) && session.cameraConfig != null
                    && !session.cameraConfig.isRtcV2Enabled()) {
                pusherType = "guest_rtc_v2";
            }
            statusJson.put("pusher_type", pusherType);

            // Encoded as 1 or 0 rather than a boolean; a missing cameraConfig counts as 0.
            statusJson.put("is_pusher_fallback", (session.cameraConfig != null
                    && session.cameraConfig.inputSize.fallbackConfig.enabled) ? 1 : 0);

            if (session.audioModule != null) {
                // Buffer pool status is written only when the pool is enabled and returns a
                // non-null object.
                if (session.audioModule.isVideoBufferPoolEnabled()) {
                    JSONObject poolStatus = session.audioModule.getVideoBufferPoolStatus();
                    if (poolStatus != null) {
                        statusJson.put("video_buffer_pool_status", poolStatus);
                    }
                }

                EffectMessageSender effectSender = session.audioModule.getEffectSender();
                if (effectSender != null) {
                    statusJson.put("buffer_block_cnt", effectSender.getBufferBlockCount());
                    statusJson.put("super_resolution_effect", effectSender.getSuperResolutionEffect());
                    statusJson.put("can_enable_effect_downsampling",
                            effectSender.canEnableEffectDownsampling());
                    statusJson.put("effect_downsampling_scale",
                            effectSender.getEffectDownsamplingScale());
                    statusJson.put("hardware_roi_enable",
                            effectSender.isHardwareRoiEnabled());
                    statusJson.put("hardware_roi_switch_reason",
                            effectSender.getHardwareRoiSwitchReason());

                    // Filter info follows three branches. A configured BMF filter is read with
                    // optString, which yields an empty string for a missing key. Otherwise, with
                    // pre-effect processing off, a FilterManager sender's own status is used. With
                    // pre-effect processing on, the filter manager is released instead.
                    if (session.audioModule.isBmfVideoFilterConfigured()) {
                        statusJson.put("bmf_video_filter",
                                session.audioModule.getBmfConfig()
                                        .optString("bmf_video_filter"));
                    } else if (!session.audioModule.isPreEffectProcessEnabled()) {
                        if (effectSender instanceof FilterManager) {
                            JSONObject filterStatus = ((FilterManager) effectSender).getStatus();
                            if (filterStatus != null) {
                                statusJson.put("bmf_video_filter", filterStatus);
                            }
                        }
                        if (effectSender instanceof FilterManager) {
                            FilterManager filterManager = (FilterManager) effectSender;
                        }
                    } else {
                        session.audioModule.releaseFilterManager();
                    }
                }
            }

            if (session.cameraConfig != null && session.cameraConfig.getProbeEngine() != null) {
                statusJson.put("probe_engine", session.cameraConfig.getProbeEngine().value());
            }

            if (session.cameraConfig != null
                    && !TextUtils.isEmpty(session.cameraConfig.getVideoQualityStrategyVersion())) {
                statusJson.put("ttlh_video_quality_strategy_version",
                        session.cameraConfig.getVideoQualityStrategyVersion());
            }

            // The network sub-object needs both the networkStatsEnabled flag and a stats snapshot;
            // the capture fps comes from cameraConfig, not stats.
            if (session.cameraConfig != null && session.cameraConfig.networkStatsEnabled
                    && stats != null) {
                JSONObject networkJson = new JSONObject();
                networkJson.put("txVideoKBitrate", stats.txVideoKBitrate);
                networkJson.put("rxVideoKBitrate", stats.rxVideoKBitrate);
                networkJson.put("txLostrate", stats.txLostRate);
                networkJson.put("rxLostrate", stats.rxLostRate);
                networkJson.put("txJitter", stats.txJitter);
                networkJson.put("rxJitter", stats.rxJitter);
                networkJson.put("rtt", stats.rtt);
                statusJson.put("network_info", networkJson);
                statusJson.put("network_connection_type", stats.networkConnectionType);
                statusJson.put("video_capture_fps", session.cameraConfig.getVideoCaptureFps());
            }

            if (extraParams != null) {
                // Entries are copied as given, so a key already written above is replaced, and a
                // non-String key fails the cast and ends in the RuntimeException below.
                Iterator iter = extraParams.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    statusJson.put((String) entry.getKey(), entry.getValue());
                }
            }

            // Gated only by the camera options flag, and read from audioModule.
            if (session.cameraConfig != null && session.cameraConfig.options.batteryMonitorEnabled) {
                statusJson.put("battery_value", session.audioModule.getBatteryValue());
                statusJson.put("is_charging", session.audioModule.isCharging());
                statusJson.put("device_motion_status", session.audioModule.getDeviceMotionStatus());
                statusJson.put("is_ecom_for_anchor", session.audioModule.isEcomForAnchor());
            }

        } catch (JSONException e) {
            // A JSON failure anywhere in the block is logged under the monitor tag and the whole
            // record is dropped; reportStatus is not reached.
            AVLog.ioe("live_client_monitor_log", String.valueOf(e));
            return;
        } catch (Exception e) {
            // Any other exception, including a failed cast or a null dereference above, propagates
            // wrapped in RuntimeException.
            throw new RuntimeException(e);
        }

        // Added after the main block, so a JSONException here propagates wrapped instead of being
        // logged and dropped.
        if (session.cameraConfig != null && session.cameraConfig.options.isEffectRealProcessTimeEnabled()) {
            NodeCallback nodeCallback = session.audioModule.getNodeCallback();
            if (nodeCallback != null) {
                try {
                    statusJson.put("effect_real_process_time", nodeCallback.getProcessTime());
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        try {
            // A merge failure is only logged through ViewUtils.logError; the record is still
            // reported.
            if (extraJson != null) {
                MonitorUtils2.mergeJson(statusJson, extraJson);
            }
        } catch (Exception e) {
            ViewUtils.logError();
        }

        // Single hand-off point, reached only when every step above completed or had its failure
        // swallowed.
        session.reportStatus(statusJson);
    }

    /**
     * Pairs the name of the stream config at index i with values[i], for every index of values,
     * and returns the result as a JSON string. A later duplicate name replaces the earlier entry,
     * and an entry whose put throws JSONException is skipped without stopping the loop.
     */
    public static String buildResolutionJson(List list, List values) {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < values.size(); i++) {
            try {
                obj.put(((SimulcastConfig.StreamConfig) ListProtector.get(list, i)).name,
                        ListProtector.get(values, i));
            } catch (JSONException e) {
                // ignore
            }
        }
        return ViewUtils.toJsonString(obj);
    }

    /**
     * Only stores the references. All reading of the session and stats happens later, when run is
     * called.
     */
    public PushStreamStatusLogTask(InteractLogService session, long streamId, StreamStats stats,
                                     Map remoteUserInfo, Map localAuxStreamInfo, Map extraParams,
                                     JSONObject extraJson) {
        this.session = session;
        this.streamId = streamId;
        this.stats = stats;
        this.remoteUserInfo = remoteUserInfo;
        this.localAuxStreamInfo = localAuxStreamInfo;
        this.extraParams = extraParams;
        this.extraJson = extraJson;
    }
}
