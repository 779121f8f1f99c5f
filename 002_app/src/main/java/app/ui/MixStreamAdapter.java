/*
 * Converts mixed-stream settings (layout regions, video size, server control, auth info) into
 * transcoder config objects and sends them through an IInteract in a fixed order. Start and update
 * both run prepareMixStream first. That method sends the common config, regions and app-data SEI,
 * then the video, server-control and auth settings when each is present, and stops at the first
 * nonzero code. After that, start calls startMixStream, while update builds one-off
 * DisposableParams for applyMixStream. Stop sends a common config that carries only the task id,
 * then calls stopMixStream. The serverMixTaskId field is shared state: update and stop record the
 * id they are given, buildCommonConfig falls back to it for an empty id, and a fully successful
 * stop clears it.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.avframework.livestreamv2.core.interact.DisposableParams;
import com.ss.bytertc.engine.data.Position;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.live.IMixedStreamObserver;
import com.ss.bytertc.engine.live.MixedStreamConfig;
import com.ss.lyrax.stream.LyraxStreamIndex;
import com.ss.lyrax.transcoder.LyraxTranscoderAppdataSEIMode;
import com.ss.lyrax.transcoder.LyraxTranscoderAsrTaskMode;
import com.ss.lyrax.transcoder.LyraxTranscoderEffectDescription;
import com.ss.lyrax.transcoder.LyraxTranscoderEffectParam;
import com.ss.lyrax.transcoder.LyraxTranscoderEffectType;
import com.ss.lyrax.transcoder.LyraxTranscoderLayoutRegionAlternateImageProcessConfig;
import com.ss.lyrax.transcoder.LyraxTranscoderLayoutRegionConfig;
import com.ss.lyrax.transcoder.LyraxTranscoderLayoutRegionType;
import com.ss.lyrax.transcoder.LyraxTranscoderMediaType;
import com.ss.lyrax.transcoder.LyraxTranscoderPosition;
import com.ss.lyrax.transcoder.LyraxTranscoderRenderMode;
import com.ss.lyrax.transcoder.LyraxTranscoderServerControlConfig;
import com.ss.lyrax.transcoder.LyraxTranscoderSourceCrop;
import com.ss.lyrax.transcoder.MixStreamCommonConfig;
import com.ss.lyrax.transcoder.MixStreamVideoConfig;
import com.ss.solution.interact.IInteract;
import com.ss.solution.interact.InteractImpl;
import com.ss.ttlivestreamer.core.utils.AVLog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class MixStreamAdapter implements RtcRoomFactory {
    /**
     * Every interact-layer call in this class goes through this handle; the constructor receives
     * an InteractImpl, but only the IInteract methods are used.
     */
    public final IInteract interact;
    /**
     * Holds the last task id passed to update or stop, and buildCommonConfig substitutes it when a
     * caller passes a null or empty id. It becomes null only after stopMixStream returns 0, and
     * the start path never writes it.
     */
    public String serverMixTaskId;

    public MixStreamAdapter(InteractImpl interactImpl) {
        this.interact = interactImpl;
    }

    /**
     * Returns prepareMixStream's code if that is nonzero; otherwise returns startMixStream's code,
     * so 0 means every step succeeded. This path does not store str, so an empty str resolves to
     * whatever id an earlier update or stop left in serverMixTaskId.
     */
    @Override // X.RtcRoomFactory
    public final int startPushMixedStreamToCDN(String str, MixedStreamConfig mixedStreamConfig, IMixedStreamObserver iMixedStreamObserver) {
        int prepareMixStream = prepareMixStream(str, mixedStreamConfig);
        if (prepareMixStream != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startPushMixedStreamToCDN prepare failed, taskId=").append(str).append(", ret=").append(prepareMixStream)));
            return prepareMixStream;
        }
        // A start failure is logged, and its code is still passed back to the caller unchanged.
        int startMixStream = this.interact.startMixStream();
        if (startMixStream != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("startPushMixedStreamToCDN startMixStream failed, taskId=").append(str).append(", ret=").append(startMixStream)));
        }
        return startMixStream;
    }

    /**
     * Re-sends the full configuration through prepareMixStream, then applies one-off layout extras
     * through applyMixStream. Returns the first nonzero code, or 0.
     */
    @Override // X.RtcRoomFactory
    public final int updatePushMixedStreamToCDN(String str, MixedStreamConfig mixedStreamConfig) {
        // The id is stored before prepare runs, so the fallback in buildCommonConfig reads this
        // same value. An empty str therefore stays empty instead of reusing an older id.
        this.serverMixTaskId = str;
        int prepareMixStream = prepareMixStream(str, mixedStreamConfig);
        if (prepareMixStream != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updatePushMixedStreamToCDN prepare failed, taskId=").append(str).append(", ret=").append(prepareMixStream)));
            return prepareMixStream;
        }
        // disposableParams stays null unless the layout yields at least one setting, and hasParams
        // records whether any branch below has filled params.
        DisposableParams disposableParams = null;
        if (mixedStreamConfig.getLayout() != null) {
            DisposableParams params = new DisposableParams();
            boolean hasParams = false;
            // The animation id is copied only when it is non-null and non-empty.
            if (!TextUtils.isEmpty(mixedStreamConfig.getLayout().getAnimationId())) {
                params.animationId = mixedStreamConfig.getLayout().getAnimationId();
                hasParams = true;
            }
            MixedStreamConfig.MixedStreamLayoutRegionConfig[] beforeRegions = mixedStreamConfig.getLayout().getBeforeRegions();
            // Null entries are skipped, so three regions with one null give a two-element list. If
            // every entry is null, the list stays empty and beforeRegions is left unset.
            if (beforeRegions != null && beforeRegions.length > 0) {
                ArrayList<LyraxTranscoderLayoutRegionConfig> beforeRegionList = new ArrayList<>();
                for (MixedStreamConfig.MixedStreamLayoutRegionConfig beforeRegion : beforeRegions) {
                    if (beforeRegion != null) {
                        beforeRegionList.add(buildRegionConfig(beforeRegion));
                    }
                }
                if (!beforeRegionList.isEmpty()) {
                    params.beforeRegions = beforeRegionList;
                    hasParams = true;
                }
            }
            // Collects optional layout keys as JSON. String values are added only when non-empty
            // (see putExtraParam), and the NTP start time only when it is positive. A layout with
            // none of these leaves the object empty, and it is then not attached.
            JSONObject extraParams = new JSONObject();
            putExtraParam("Layout.flashColor", mixedStreamConfig.getLayout().getFlashColor(), extraParams);
            putExtraParam("Layout.danceVideoID", mixedStreamConfig.getLayout().getDanceVideoId(), extraParams);
            if (mixedStreamConfig.getLayout().getDanceVideoStartNtpTime() > 0L) {
                try {
                    extraParams.put("Layout.danceVideoStartNtpTime", mixedStreamConfig.getLayout().getDanceVideoStartNtpTime());
                } catch (JSONException e) {
                    AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("createDisposableParams put danceVideoStartNtpTime failed: ").append(e.getMessage())));
                }
            }
            if (extraParams.length() > 0) {
                params.extraParams = extraParams;
                hasParams = true;
            }
            // The fps check sits inside the layout branch, so a positive fps is sent only when a
            // layout is also present; 0 or a negative value is never sent.
            if (mixedStreamConfig.getVideoConfig() != null && mixedStreamConfig.getVideoConfig().getFps() > 0) {
                params.fps = mixedStreamConfig.getVideoConfig().getFps();
                hasParams = true;
            }
            if (hasParams) {
                disposableParams = params;
            }
        }
        // When nothing was set, including when the layout is null, a fresh DisposableParams is
        // still passed, so applyMixStream never receives null.
        if (disposableParams == null) {
            disposableParams = new DisposableParams();
        }
        int applyMixStream = this.interact.applyMixStream(disposableParams);
        if (applyMixStream != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updatePushMixedStreamToCDN applyMixStream failed, taskId=").append(str).append(", disposableParams=").append(disposableParams).append(", ret=").append(applyMixStream)));
        }
        return applyMixStream;
    }

    /**
     * First pushes a common config for the task, then stops the mix. Returns the first nonzero
     * code, or 0 once both calls succeed.
     */
    @Override // X.RtcRoomFactory
    public final int stopPushStreamToCDN(String str) {
        this.serverMixTaskId = str;
        // A null config means only the task id is filled in; background colour and SEI mode are
        // not set by this class on this path.
        MixStreamCommonConfig buildCommonConfig = buildCommonConfig(str, null);
        int updateMixStreamCommonConfig = this.interact.updateMixStreamCommonConfig(buildCommonConfig);
        if (updateMixStreamCommonConfig != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("stopPushStreamToCDN updateMixStreamCommonConfig failed, taskId=").append(str).append(", ret=").append(updateMixStreamCommonConfig)));
            return updateMixStreamCommonConfig;
        }
        int stopMixStream = this.interact.stopMixStream();
        if (stopMixStream != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("stopPushStreamToCDN stopMixStream failed, taskId=").append(str).append(", ret=").append(stopMixStream)));
            return stopMixStream;
        }
        // The id is cleared only after both calls succeed. If either call fails, the field keeps
        // str.
        this.serverMixTaskId = null;
        return 0;
    }

    /**
     * Sends settings in this order: common config, regions, app-data SEI, optional video config,
     * optional server control, optional auth info. The first nonzero code is returned at once, and
     * steps already sent are not undone. buildCommonConfig tolerates a null config, but the lines
     * after it call getLayout directly, so mixedStreamConfig must be non-null here.
     */
    public final int prepareMixStream(String str, MixedStreamConfig mixedStreamConfig) {
        LyraxTranscoderLayoutRegionConfig[] regionArray;
        MixStreamCommonConfig buildCommonConfig = buildCommonConfig(str, mixedStreamConfig);
        int updateMixStreamCommonConfig = this.interact.updateMixStreamCommonConfig(buildCommonConfig);
        if (updateMixStreamCommonConfig != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream updateMixStreamCommonConfig failed, taskId=").append(str).append(", ret=").append(updateMixStreamCommonConfig)));
            return updateMixStreamCommonConfig;
        }
        // setMixStreamRegions is called even without a layout or region list, in that case with a
        // zero-length array.
        if (mixedStreamConfig.getLayout() == null || mixedStreamConfig.getLayout().getRegions() == null) {
            regionArray = new LyraxTranscoderLayoutRegionConfig[0];
        } else {
            MixedStreamConfig.MixedStreamLayoutRegionConfig[] regions = mixedStreamConfig.getLayout().getRegions();
            LyraxTranscoderLayoutRegionConfig[] lyraxTranscoderLayoutRegionConfigArr = new LyraxTranscoderLayoutRegionConfig[regions.length];
            // Output index i mirrors input index i. Entries are converted without a null check, so
            // each one must be non-null.
            for (int i = 0; i < regions.length; i++) {
                lyraxTranscoderLayoutRegionConfigArr[i] = buildRegionConfig(regions[i]);
            }
            regionArray = lyraxTranscoderLayoutRegionConfigArr;
        }
        int regions2 = this.interact.setMixStreamRegions(regionArray);
        if (regions2 != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream setMixStreamRegions failed, taskId=").append(str).append(", regionCount=").append(regionArray.length).append(", ret=").append(regions2)));
            return regions2;
        }
        // The SEI call is made even when there is no layout, in which case it receives null.
        int mixStreamAppDataSEI = this.interact.setMixStreamAppDataSEI(mixedStreamConfig.getLayout() != null ? mixedStreamConfig.getLayout().getUserConfigExtraInfo() : null);
        if (mixStreamAppDataSEI != 0) {
            AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream setMixStreamAppDataSEI failed, taskId=").append(str).append(", ret=").append(mixStreamAppDataSEI)));
            return mixStreamAppDataSEI;
        }
        if (mixedStreamConfig.getVideoConfig() != null) {
            MixStreamVideoConfig mixStreamVideoConfig = new MixStreamVideoConfig();
            mixStreamVideoConfig.setWidth(mixedStreamConfig.getVideoConfig().getWidth());
            mixStreamVideoConfig.setHeight(mixedStreamConfig.getVideoConfig().getHeight());
            // The upgrade dimensions come from the top-level config rather than from the video
            // config object.
            mixStreamVideoConfig.setUpgradeWidth(mixedStreamConfig.getMixedStreamVideoConfigUpgradeWidth());
            mixStreamVideoConfig.setUpgradeHeight(mixedStreamConfig.getMixedStreamVideoConfigUpgradeHeight());
            // The expected ratio is width / height when both are positive and 0 otherwise. For
            // example, 720 x 1280 gives 0.5625, while a zero or negative height gives 0 instead of
            // an Infinity or NaN from float division.
            float f = 0.0f;
            if (mixedStreamConfig.getVideoConfig() != null) {
                int width = mixedStreamConfig.getVideoConfig().getWidth();
                int height = mixedStreamConfig.getVideoConfig().getHeight();
                if (width > 0 && height > 0) {
                    f = ((float) width) / ((float) height);
                }
            }
            mixStreamVideoConfig.setExpectedRatio(f);
            mixStreamVideoConfig.setGop(mixedStreamConfig.getVideoConfig().getGop());
            int updateMixStreamVideoConfig = this.interact.updateMixStreamVideoConfig(mixStreamVideoConfig);
            if (updateMixStreamVideoConfig != 0) {
                AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream updateMixStreamVideoConfig failed, taskId=").append(str).append(", ret=").append(updateMixStreamVideoConfig)));
                return updateMixStreamVideoConfig;
            }
        }
        // Server-control settings are sent only when that block exists, and otherwise nothing is
        // sent for them.
        if (mixedStreamConfig.getServerControlConfig() != null) {
            LyraxTranscoderServerControlConfig lyraxTranscoderServerControlConfig = new LyraxTranscoderServerControlConfig();
            lyraxTranscoderServerControlConfig.setEnableVolumeIndication(mixedStreamConfig.getServerControlConfig().getEnableVolumeIndication());
            lyraxTranscoderServerControlConfig.setVolumeIndicationInterval(mixedStreamConfig.getServerControlConfig().getVolumeIndicationInterval());
            lyraxTranscoderServerControlConfig.setTalkVolumeLevels(mixedStreamConfig.getServerControlConfig().getTalkVolumeLevels());
            lyraxTranscoderServerControlConfig.setAddVolumeValue(mixedStreamConfig.getServerControlConfig().getIsAddVolumeValue());
            // The ASR mode is mapped through its integer value, so getAsrTaskMode must be non-null
            // whenever server control is present.
            lyraxTranscoderServerControlConfig.setAsrTaskMode(LyraxTranscoderAsrTaskMode.fromValue(mixedStreamConfig.getServerControlConfig().getAsrTaskMode().getValue()));
            int updateServerControlConfig = this.interact.updateServerControlConfig(lyraxTranscoderServerControlConfig);
            if (updateServerControlConfig != 0) {
                AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream updateServerControlConfig failed, taskId=").append(str).append(", ret=").append(updateServerControlConfig)));
                return updateServerControlConfig;
            }
        }
        JSONObject authInfo = mixedStreamConfig.getAuthInfo();
        if (authInfo != null) {
            // The auth JSON is passed through ViewUtils.convertJson before it is handed to the
            // interact layer.
            int updateMixStreamAuthInfo = this.interact.updateMixStreamAuthInfo(ViewUtils.convertJson(authInfo));
            if (updateMixStreamAuthInfo != 0) {
                AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("prepareMixStream updateMixStreamAuthInfo failed, taskId=").append(str).append(", ret=").append(updateMixStreamAuthInfo)));
                return updateMixStreamAuthInfo;
            }
        }
        // Reaching this line means every step that ran returned 0.
        return 0;
    }

    /**
     * Converts one layout region into a transcoder region. This is a pure mapping with no interact
     * calls, shared by prepareMixStream for the main regions and by the update path for
     * before-regions. The argument must be non-null.
     */
    public static LyraxTranscoderLayoutRegionConfig buildRegionConfig(MixedStreamConfig.MixedStreamLayoutRegionConfig mixedStreamLayoutRegionConfig) {
        LyraxTranscoderLayoutRegionType lyraxTranscoderLayoutRegionType;
        LyraxTranscoderRenderMode lyraxTranscoderRenderMode;
        LyraxTranscoderMediaType lyraxTranscoderMediaType;
        LyraxTranscoderPosition lyraxTranscoderPosition;
        LyraxStreamIndex lyraxStreamIndex;
        LyraxTranscoderLayoutRegionConfig lyraxTranscoderLayoutRegionConfig = new LyraxTranscoderLayoutRegionConfig();
        lyraxTranscoderLayoutRegionConfig.setRoomId(mixedStreamLayoutRegionConfig.getRoomID());
        lyraxTranscoderLayoutRegionConfig.setUserId(mixedStreamLayoutRegionConfig.getUserID());
        lyraxTranscoderLayoutRegionConfig.setWinId(mixedStreamLayoutRegionConfig.getWinID());
        // Position, size, alpha and corner radius are cast to float for the transcoder config.
        lyraxTranscoderLayoutRegionConfig.setLocationX((float) mixedStreamLayoutRegionConfig.getLocationX());
        lyraxTranscoderLayoutRegionConfig.setLocationY((float) mixedStreamLayoutRegionConfig.getLocationY());
        lyraxTranscoderLayoutRegionConfig.setWidthProportion((float) mixedStreamLayoutRegionConfig.getWidthProportion());
        lyraxTranscoderLayoutRegionConfig.setHeightProportion((float) mixedStreamLayoutRegionConfig.getHeightProportion());
        lyraxTranscoderLayoutRegionConfig.setzOrder(mixedStreamLayoutRegionConfig.getZOrder());
        lyraxTranscoderLayoutRegionConfig.setAlpha((float) mixedStreamLayoutRegionConfig.getAlpha());
        lyraxTranscoderLayoutRegionConfig.setCornerRadius((float) mixedStreamLayoutRegionConfig.getCornerRadius());
        // AUDIO_ONLY and VIDEO_ONLY map directly; any other value, including null, becomes
        // AUDIO_AND_VIDEO.
        MixedStreamConfig.MixedStreamMediaType mediaType = mixedStreamLayoutRegionConfig.getMediaType();
        if (mediaType == MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_AUDIO_ONLY) {
            lyraxTranscoderMediaType = LyraxTranscoderMediaType.AUDIO_ONLY;
        } else {
            lyraxTranscoderMediaType = mediaType == MixedStreamConfig.MixedStreamMediaType.MIXED_STREAM_MEDIA_TYPE_VIDEO_ONLY ? LyraxTranscoderMediaType.VIDEO_ONLY : LyraxTranscoderMediaType.AUDIO_AND_VIDEO;
        }
        lyraxTranscoderLayoutRegionConfig.setMediaType(lyraxTranscoderMediaType);
        MixedStreamConfig.MixedStreamLayoutRegionType regionContentType = mixedStreamLayoutRegionConfig.getRegionContentType();
        // Only IMAGE is recognised; every other content type, including null, is treated as
        // VIDEO_STREAM.
        if (regionContentType == MixedStreamConfig.MixedStreamLayoutRegionType.MIXED_STREAM_LAYOUT_REGION_TYPE_IMAGE) {
            lyraxTranscoderLayoutRegionType = LyraxTranscoderLayoutRegionType.IMAGE;
        } else {
            lyraxTranscoderLayoutRegionType = LyraxTranscoderLayoutRegionType.VIDEO_STREAM;
        }
        lyraxTranscoderLayoutRegionConfig.setRegionContentType(lyraxTranscoderLayoutRegionType);
        // FIT, ADAPTIVE and BOTTOM_CROP map by name; HIDDEN and any other value, including null,
        // give HIDDEN.
        MixedStreamConfig.MixedStreamRenderMode renderMode = mixedStreamLayoutRegionConfig.getRenderMode();
        if (renderMode == MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_FIT) {
            lyraxTranscoderRenderMode = LyraxTranscoderRenderMode.FIT;
        } else {
            lyraxTranscoderRenderMode = renderMode == MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_ADAPTIVE ? LyraxTranscoderRenderMode.ADAPTIVE : renderMode == MixedStreamConfig.MixedStreamRenderMode.MIXED_STREAM_RENDER_MODE_BOTTOM_CROP ? LyraxTranscoderRenderMode.BOTTOM_CROP : LyraxTranscoderRenderMode.HIDDEN;
        }
        lyraxTranscoderLayoutRegionConfig.setRenderMode(lyraxTranscoderRenderMode);
        lyraxTranscoderLayoutRegionConfig.setLocalUser(mixedStreamLayoutRegionConfig.getIsLocalUser());
        // Switching on a null enum throws NullPointerException, so getStreamIndex must be
        // non-null. A constant outside MAIN through 7TH falls back to kMain.
        StreamIndex streamIndex = mixedStreamLayoutRegionConfig.getStreamIndex();
        switch (streamIndex) {
            case STREAM_INDEX_MAIN:
                lyraxStreamIndex = LyraxStreamIndex.kMain;
                break;
            case STREAM_INDEX_2ND:
                lyraxStreamIndex = LyraxStreamIndex.k2nd;
                break;
            case STREAM_INDEX_3RD:
                lyraxStreamIndex = LyraxStreamIndex.k3rd;
                break;
            case STREAM_INDEX_4TH:
                lyraxStreamIndex = LyraxStreamIndex.k4th;
                break;
            case STREAM_INDEX_5TH:
                lyraxStreamIndex = LyraxStreamIndex.k5th;
                break;
            case STREAM_INDEX_6TH:
                lyraxStreamIndex = LyraxStreamIndex.k6th;
                break;
            case STREAM_INDEX_7TH:
                lyraxStreamIndex = LyraxStreamIndex.k7th;
                break;
            default:
                lyraxStreamIndex = LyraxStreamIndex.kMain;
                break;
        }
        lyraxTranscoderLayoutRegionConfig.setStreamIndex(lyraxStreamIndex);
        lyraxTranscoderLayoutRegionConfig.setApplySpatialAudio(mixedStreamLayoutRegionConfig.getApplySpatialAudio());
        lyraxTranscoderLayoutRegionConfig.setApplySpatialReverb(mixedStreamLayoutRegionConfig.getApplySpatialReverb());
        lyraxTranscoderLayoutRegionConfig.setAlternateImageUrl(mixedStreamLayoutRegionConfig.getAlternateImageUrl());
        Position spatialPosition = mixedStreamLayoutRegionConfig.getSpatialPosition();
        // Without a spatial position, the no-argument LyraxTranscoderPosition constructor is used
        // instead of copying x, y and z.
        if (spatialPosition == null) {
            lyraxTranscoderPosition = new LyraxTranscoderPosition();
        } else {
            lyraxTranscoderPosition = new LyraxTranscoderPosition(spatialPosition.x, spatialPosition.y, spatialPosition.z);
        }
        lyraxTranscoderLayoutRegionConfig.setSpatialPosition(lyraxTranscoderPosition);
        MixedStreamConfig.SourceCropInfo sourceCropInfo = mixedStreamLayoutRegionConfig.getSourceCropInfo();
        // A crop object is always attached. Its four fields are filled only when crop info exists.
        LyraxTranscoderSourceCrop lyraxTranscoderSourceCrop2 = new LyraxTranscoderSourceCrop();
        if (sourceCropInfo != null) {
            lyraxTranscoderSourceCrop2.setLocationX(sourceCropInfo.getLocationX());
            lyraxTranscoderSourceCrop2.setLocationY(sourceCropInfo.getLocationY());
            lyraxTranscoderSourceCrop2.setWidthProportion(sourceCropInfo.getWidthProportion());
            lyraxTranscoderSourceCrop2.setHeightProportion(sourceCropInfo.getHeightProportion());
        }
        lyraxTranscoderLayoutRegionConfig.setSourceCrop(lyraxTranscoderSourceCrop2);
        MixedStreamConfig.AlternateImageProcessConfig alternateImageProcessConfig = mixedStreamLayoutRegionConfig.getAlternateImageProcessConfig();
        LyraxTranscoderLayoutRegionAlternateImageProcessConfig lyraxTranscoderLayoutRegionAlternateImageProcessConfig = new LyraxTranscoderLayoutRegionAlternateImageProcessConfig();
        // Without processing settings, blur 0 and brightness 0.0 are set explicitly.
        if (alternateImageProcessConfig == null) {
            lyraxTranscoderLayoutRegionAlternateImageProcessConfig.setBlur(0);
            lyraxTranscoderLayoutRegionAlternateImageProcessConfig.setBrightness(0.0f);
        } else {
            lyraxTranscoderLayoutRegionAlternateImageProcessConfig.setBlur(alternateImageProcessConfig.getBlur());
            lyraxTranscoderLayoutRegionAlternateImageProcessConfig.setBrightness(alternateImageProcessConfig.getBrightness());
        }
        lyraxTranscoderLayoutRegionConfig.setAlternateImageProcessConfig(lyraxTranscoderLayoutRegionAlternateImageProcessConfig);
        // An effect array is built only from a non-empty input. Null descriptions are skipped, and
        // param fields are copied only when a param is present; otherwise a default param object
        // is kept. For example, [BORDER, null] yields a one-element array.
        MixedStreamConfig.MixedStreamEffectDescription[] effectDescription = mixedStreamLayoutRegionConfig.getEffectDescription();
        LyraxTranscoderEffectDescription[] lyraxTranscoderEffectDescriptionArr = null;
        if (!(effectDescription == null || effectDescription.length == 0)) {
            ArrayList arrayList = new ArrayList();
            for (MixedStreamConfig.MixedStreamEffectDescription mixedStreamEffectDescription : effectDescription) {
                if (mixedStreamEffectDescription != null) {
                    LyraxTranscoderEffectParam lyraxTranscoderEffectParam = new LyraxTranscoderEffectParam();
                    MixedStreamConfig.MixedStreamEffectParam effectParam = mixedStreamEffectDescription.getEffectParam();
                    if (effectParam != null) {
                        lyraxTranscoderEffectParam.setColor(effectParam.getColor());
                        lyraxTranscoderEffectParam.setThickness(effectParam.getThickness());
                        lyraxTranscoderEffectParam.setEnableWordMuting(effectParam.isEnableWordMuting());
                        lyraxTranscoderEffectParam.setEnableSegmentStore(effectParam.isEnableSegmentStore());
                        lyraxTranscoderEffectParam.setEnableSdkCallback(effectParam.isEnableSdkCallback());
                        lyraxTranscoderEffectParam.setEnable(effectParam.isEnable());
                    }
                    MixedStreamConfig.MixedStreamEffectType effectType = mixedStreamEffectDescription.getEffectType();
                    // BORDER and ASR_WORD_MUTING map by name; any other type, including null,
                    // becomes LYRAX_TRANSCODER_EFFECT_TYPE_NONE.
                    arrayList.add(new LyraxTranscoderEffectDescription(effectType == MixedStreamConfig.MixedStreamEffectType.MIXED_STREAM_EFFECT_TYPE_BORDER ? LyraxTranscoderEffectType.LYRAX_TRANSCODER_EFFECT_TYPE_BORDER : effectType == MixedStreamConfig.MixedStreamEffectType.MIXED_STREAM_EFFECT_TYPE_ASR_WORD_MUTING ? LyraxTranscoderEffectType.LYRAX_TRANSCODER_EFFECT_TYPE_ASR_WORD_MUTING : LyraxTranscoderEffectType.LYRAX_TRANSCODER_EFFECT_TYPE_NONE, lyraxTranscoderEffectParam));
                }
            }
            // If every entry was null, the array stays null and setEffectDescriptions receives
            // null.
            if (!arrayList.isEmpty()) {
                lyraxTranscoderEffectDescriptionArr = (LyraxTranscoderEffectDescription[]) arrayList.toArray(new LyraxTranscoderEffectDescription[0]);
            }
        }
        lyraxTranscoderLayoutRegionConfig.setEffectDescriptions(lyraxTranscoderEffectDescriptionArr);
        return lyraxTranscoderLayoutRegionConfig;
    }

    /**
     * Builds the common config from a task id and an optional MixedStreamConfig. The config may be
     * null, as in the stop path, and then only the id is set.
     */
    public final MixStreamCommonConfig buildCommonConfig(String str, MixedStreamConfig mixedStreamConfig) {
        LyraxTranscoderAppdataSEIMode lyraxTranscoderAppdataSEIMode;
        MixStreamCommonConfig mixStreamCommonConfig = new MixStreamCommonConfig();
        // TextUtils.isEmpty is true for both null and "", so either one falls back to
        // serverMixTaskId.
        if (TextUtils.isEmpty(str)) {
            str = this.serverMixTaskId;
        }
        mixStreamCommonConfig.setServerMixTaskId(str);
        if (!(mixedStreamConfig == null || mixedStreamConfig.getLayout() == null)) {
            mixStreamCommonConfig.setBackgroundColor(mixedStreamConfig.getLayout().getBackgroundColor());
            // Only APPDATA_SEI_SYN_MODE selects SYNC_MODE; any other value, including null,
            // selects ASYNC_MODE.
            if (mixedStreamConfig.getLayout().getAppdataSEIMode() == MixedStreamConfig.AppdataSEIMode.APPDATA_SEI_SYN_MODE) {
                lyraxTranscoderAppdataSEIMode = LyraxTranscoderAppdataSEIMode.SYNC_MODE;
            } else {
                lyraxTranscoderAppdataSEIMode = LyraxTranscoderAppdataSEIMode.ASYNC_MODE;
            }
            mixStreamCommonConfig.setAppdataSEIMode(lyraxTranscoderAppdataSEIMode);
        }
        return mixStreamCommonConfig;
    }

    /**
     * Adds str2 under key str only when str2 is non-null and non-empty. A JSONException is logged
     * and not rethrown, so callers continue with whatever keys were added.
     */
    public static void putExtraParam(String str, String str2, JSONObject jSONObject) {
        if (!TextUtils.isEmpty(str2)) {
            try {
                jSONObject.put(str, str2);
            } catch (JSONException e) {
                AVLog.ioe("MixStreamAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("tryPutExtraParam failed, key=").append(str).append(", message=").append(e.getMessage())));
            }
        }
    }
}
