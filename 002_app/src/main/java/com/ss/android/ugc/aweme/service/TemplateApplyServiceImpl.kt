/*
 * Turns an edited NLE model into a publish-ready VideoPublishEditModel, re-lays out new text
 * templates when the canvas size changes, gathers template effects into an EffectResult, and maps
 * picked media onto template video slots. The first three entry points follow one pattern. Each
 * walks the tracks, branches on the biz_extra_type extra and on the track type (sticker tracks are
 * detected separately), and passes the work to a PathUtils built from the editor config and
 * creative model. Each then cleans up tracks and extras. The NLE model is changed in place
 * throughout, and the edit model gets its serialized result from an editor's store(). After its
 * null-model check, processTemplateSegments picks one route (freeze groups, same-asset groups,
 * path update or full insertion); every route ends in applyDateFormatToStickers, and
 * logInsertMediaRoute logs each routing decision.
 */
package com.ss.android.ugc.aweme.service

import android.content.Context
import app.ui.AdjustParamType
import app.ui.AssetSanitizer
import app.ui.AutoAdjustResetSetting
import app.ui.CanvasSize
import app.ui.CelebrationTypes
import app.ui.CropHelper
import app.ui.DispatchPolicy
import app.ui.DispatchType
import app.ui.DynamicSameAsset
import app.ui.EditorConfig
import app.ui.EditorConfigHolder
import app.ui.EditorFactory
import app.ui.EffectResult
import app.ui.ExtraCleaner
import app.ui.IosPathCleanup
import app.ui.LogTag
import app.ui.LogTags
import app.ui.Logger6
import app.ui.MusicIdParser
import app.ui.NleLogger
import app.ui.PathUtils
import app.ui.PipelineNode
import app.ui.SettingsManager2
import app.ui.SlotGeometry
import app.ui.SlotStrategy
import app.ui.SlotUtils
import app.ui.StringUtils2
import app.ui.TemplateModelTracker
import app.ui.TemplateRouting
import app.ui.TemplateSlotHelper
import app.ui.TemplateType
import app.ui.TimeConverter2
import app.ui.TrackSnapshotSetting
import app.ui.TrackTags
import app.ui.TrackTypeResolver
import app.ui.TrackUpdater
import app.ui.UploadSource
import app.ui.VideoFileInfoLoader
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentImageSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentInfoSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStringFloatPair
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastIntegerProtector
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.interfaces.ITemplateApplyService
import com.ss.android.ugc.aweme.interfaces.ITemplateInsertMediaService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.template.TemplateFeatureFlag
import com.ss.android.vesdk.VEUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TemplateApplyServiceImpl : ITemplateApplyService {
    /**
     * Builds a new VideoPublishEditModel and changes nleModel along the way. Track extras are
     * rewritten, text sticker tracks are removed, unused music slots are pruned, and the result is
     * committed through an editor and stored as nleData. A null nleModel gives an empty edit model
     * and touches nothing else. shouldTrackModel only decides whether TemplateModelTracker sees
     * the final model.
     */
    override fun genVideoPublishEditModel(
        context: Context, nleModel: NLEModel?, shouldTrackModel: Boolean, editorConfig: EditorConfig,
        creativeModel: CreativeModel?,
    ): VideoPublishEditModel {
        // One PathUtils serves the whole call: the track handlers below write into
        // pathUtils.config (music, effects, sound effects, filter flags), and applyConfig copies
        // that config back into nleModel after the loop.
        val pathUtils = PathUtils(editorConfig, creativeModel)
        if (nleModel == null) {
            return VideoPublishEditModel()
        }

        NleLogger.log(LogTag.TEMPLATE, "begin genVideoPublishEditModel ${nleModel.toJsonString()}")

        val videoPublishEditModel = VideoPublishEditModel()
        // Starting values: both volumes at 1.0 and no selected id (-1). The bgm branch below may
        // later replace the music volume with the first bgm segment's volume.
        videoPublishEditModel.setVoiceVolume(1.0f)
        videoPublishEditModel.setMusicVolume(1.0f)
        videoPublishEditModel.setSelectedId(-1)
        PathUtils.syncEditorProModel(videoPublishEditModel, nleModel)

        val mainTrack = nleModel.mainTrack

        val startTimeString = mainTrack?.getExtra("biz_ugc_template_cover_time")

        // The cover time is set only when the feature flag is on and the extra is a valid string.
        // A value that does not parse as a float becomes 0: "1.5" gives 1.5f, "abc" gives 0f.
        if (TemplateFeatureFlag.isEnabled() && StringUtils2.isValid(startTimeString)) {
            val coverStartTime = startTimeString?.toFloatOrNull() ?: 0f
            videoPublishEditModel.setVideoCoverStartTm(coverStartTime)
        }

        // Shared by every loop iteration. The video_anim and normal_effect handlers append into
        // it, and after each track's branch its whole content is appended to
        // editEffectModel.effectList.
        val effectTmpList = mutableListOf<Any>()
        // With TrackSnapshotSetting enabled, the loop runs over a list copied with toList(), so
        // tracks removed inside the loop (text sticker tracks) do not change the sequence being
        // walked.
        val allTracks = if (TrackSnapshotSetting.isEnabled()) {
            nleModel.tracks.toList()
        } else {
            nleModel.getTracks()
        }
        for (currentTrack in allTracks) {
            // A null or unknown biz_extra_type matches no branch. The track still goes through the
            // type-based handling that follows.
            when (currentTrack.getExtra("biz_extra_type")) {
                "video_anim" -> pathUtils.applyVideoAnim(
                    currentTrack,
                    nleModel,
                    effectTmpList
                )

                "text_read" -> currentTrack.setExtra("AudioTrackType", "TEXT_SPEAK")

                "bgm" -> {
                    currentTrack.setExtra("AudioTrackType", "BGM")
                    // Each bgm slot whose resource id parses to a valid music id gets the id under
                    // both d_bgmId and music_id. The music cleanup after the loop reads these
                    // extras back to decide which music slots to keep.
                    currentTrack.getSlots()?.forEach { slot: NLETrackSlot ->
                        val musicId = MusicIdParser.parse(slot.getMainSegment().resource.resourceId)
                        if (StringUtils2.isValid(musicId)) {
                            slot.setExtra("d_bgmId", musicId)
                            slot.setExtra("music_id", musicId)
                            val music = pathUtils.config.musicBuzModel.music
                            slot.setExtra("d_bgmName", music?.id?.toString())
                        }
                    }
                    // Only the first bgm slot sets musicStartFromCut and the publish music volume.
                    // The clip start is divided by 1000 and truncated, so a timeClipStart of
                    // 2,500,700 gives 2500.
                    currentTrack.getSlots()?.getOrNull(0)?.let { slot ->
                        NLESegmentAudio.dynamicCast(slot.getMainSegment())?.let { audio ->
                            pathUtils.config.musicBuzModel.musicStartFromCut = (audio.getTimeClipStart() / 1000).toInt()
                            // A positive dB range is folded into the plain volume: the volume is
                            // doubled and the range set to 0, so 0.4 becomes 0.8. The video branch
                            // below applies the same rule to video segments.
                            if (audio.getDbRange() > 0.0) {
                                audio.setVolume(audio.getVolume() * 2.0f)
                                audio.setDbRange(0.0)
                            }
                            videoPublishEditModel.setMusicVolume(audio.getVolume())
                        }
                    }
                }

                "dub" -> {
                    videoPublishEditModel.setVeAudioRecorderParam(
                        pathUtils.createDubParam(
                            nleModel,
                            currentTrack
                        )
                    )
                }

                "sound_effect" -> PathUtils.applySoundEffects(
                    currentTrack,
                    nleModel,
                    pathUtils.config.soundEffectInfoModel.soundEffectList
                )

                "normal_effect" -> pathUtils.applyNormalEffect(
                    currentTrack,
                    nleModel,
                    effectTmpList
                )
            }
            pathUtils.config.editEffectModel.effectList.addAll(effectTmpList)

            // 从NLEModel恢复滤镜、贴纸、slot特效和画中画信息
            val trackType = if (SlotUtils.isStickerTrack(currentTrack)) NLETrackType.STICKER else currentTrack.trackType
            when (trackType) {
                NLETrackType.VIDEO -> {
                    currentTrack.getSlots()?.forEach { slot: NLETrackSlot ->
                        val resourceFile = slot.getMainSegment().resource.resourceFile ?: ""
                        val audioFileInfoForAllTracks = VEUtils.getAudioFileInfoForAllTracks(resourceFile)
                        val hasAudio = !audioFileInfoForAllTracks.isNullOrEmpty()
                        NLESegmentVideo.dynamicCast(slot.getMainSegment())?.let { videoSegment ->
                            if (videoSegment.getDbRange() > 0.0) {
                                videoSegment.setVolume(videoSegment.getVolume() * 2.0f)
                                videoSegment.setDbRange(0.0)
                            }
                            // The audio flag is stored on the AV resource. A clip with no audio
                            // also has its volume forced to 0, whatever it was after the dB-range
                            // step above.
                            NLEResourceAV.dynamicCast(videoSegment.resource)?.let { resourceAV ->
                                resourceAV.setHasAudio(hasAudio)
                                if (!hasAudio) {
                                    videoSegment.setVolume(0.0f)
                                }
                            }
                        }
                    }
                    // An enabled track that resolves to VIDEO but is not the main track is marked
                    // as picture-in-picture through track_extra_pip.
                    if (currentTrack.getEnable() && TrackTypeResolver.resolve(currentTrack) == NLETrackType.VIDEO && !currentTrack.getMainTrack()) {
                        currentTrack.setExtra("track_extra_pip", "true")
                    }
                    // The effect helpers run in this order: helpers 1 to 3 first, then the
                    // magic-slot marking on render proxies, then helper 4, which therefore sees
                    // the is_from_ep_magic extra.
                    pathUtils.applyVideoEffects1(currentTrack, videoPublishEditModel)
                    pathUtils.applyVideoEffects2(currentTrack, videoPublishEditModel)
                    pathUtils.applyVideoEffects3(currentTrack, videoPublishEditModel)
                    currentTrack.getSlots()?.filter { SlotUtils.isMagicSlot(it) }?.forEach { slot ->
                        slot.getRenderProxy()?.setExtra("is_from_ep_magic", "true")
                    }
                    pathUtils.applyVideoEffects4(currentTrack, videoPublishEditModel)
                }

                NLETrackType.FILTER -> {
                    // A filter is taken from this track only when SlotUtils.hasFilter reports none
                    // for the model. A null filterResult leaves all selected-filter fields
                    // unchanged.
                    if (!SlotUtils.hasFilter(nleModel)) {
                        val filterResult = pathUtils.buildFilterResult(nleModel, currentTrack)
                        filterResult?.let {
                            videoPublishEditModel.setSelectedFilterId(it.filterId)
                            videoPublishEditModel.setSelectedFilterLabel(it.filterLabel)
                            videoPublishEditModel.setSelectedFilterResId(it.resId)
                            videoPublishEditModel.setSelectedFilterIntensity(it.intensity)
                            pathUtils.config.filterModel.isUseComposerFilterInEditPage = it.useComposerFilter
                        }
                    }

                }

                NLETrackType.STICKER -> {
                    // The first slot's main segment decides the sticker kind. A track with no
                    // slots gives null, and neither the text nor the image branch runs.
                    val mainSegment = currentTrack.getSlots().getOrNull(0)?.mainSegment
                    if (SlotUtils.isStickerTrack(currentTrack)) {
                        pathUtils.applyStickerFromTrack(
                            videoPublishEditModel,
                            currentTrack,
                            nleModel,
                            null
                        )
                    } else if (NLESegmentTextSticker.dynamicCast(mainSegment) != null) {
                        pathUtils.applyTextSticker(
                            context,
                            videoPublishEditModel,
                            currentTrack,
                            nleModel,
                            null
                        )

                        // After its content is copied into the edit model by applyTextSticker, the
                        // text sticker track is removed from nleModel.
                        nleModel.removeTrack(currentTrack)
                    }
                    // This check is a separate if, not part of the chain above. A track already
                    // handled by applyStickerFromTrack still goes to applyImageSticker when its
                    // first segment is an info or image sticker.
                    if (NLESegmentInfoSticker.dynamicCast(mainSegment) != null || NLESegmentImageSticker.dynamicCast(
                            mainSegment
                        ) != null
                    ) {
                        pathUtils.applyImageSticker(
                            videoPublishEditModel,
                            currentTrack,
                            nleModel,
                            null
                        )
                    }
                }

                else -> {}
            }

            // Only the main track's audio common filter becomes the publish audio effect param. A
            // null result from buildAudioParam leaves any earlier param in place.
            if (currentTrack.getMainTrack() && currentTrack.getFilterByName(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER()) != null) {
                val audioEffectParam = pathUtils.buildAudioParam(
                    currentTrack.getFilterByName(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER()),
                    nleModel
                )
                if (audioEffectParam != null) {
                    videoPublishEditModel.setVeAudioEffectParam(audioEffectParam)
                }
            }

            // Main-track slot flags are cleared and the slots reset only after every handler above
            // has read them for this track.
            if (currentTrack.getMainTrack()) {
                currentTrack.getSlots().forEach { slot: NLETrackSlot ->
                    PathUtils.clearSlotFlags(slot)
                    PathUtils.resetSlot(slot)
                }
            }

            // Runs once per track in the loop and writes the same source type to every main-track
            // slot each time.
            nleModel.mainTrack.getSlots().forEach { slot: NLETrackSlot ->
                slot.setExtra("slot_extra_source_type", UploadSource.UploadFromRecordPage.value.toString())
            }
        }

        // Post-loop cleanup: the editor-pro data is finalized, dead and leftover tracks are
        // removed, and the transient IS_FROM_IOS extra is dropped before music pruning and
        // serialization.
        PathUtils.finalizeEditorPro(videoPublishEditModel, nleModel)
        PathUtils.removeDeadTracks(nleModel)
        PathUtils.cleanupTracks(nleModel)
        nleModel.removeTransientExtraWithKey("IS_FROM_IOS")

        // Music pruning has two passes. The first collects the music ids still referenced by bgm
        // slots. The second removes music-track slots whose valid music_id is not among them, and
        // removes any music track that ends up with no slots.
        if (SlotUtils.shouldCleanMusicTracks(nleModel)) {
            // 收集 bgm 轨道上仍在使用的音乐 id
            val usedMusicIds = ArrayList<String?>()
            nleModel.tracks.filter { SlotUtils.isBgmTrack(it) }.flatMap { it.sortedSlots }.forEach { node ->
                var musicId: String? = if (node.hasExtra("d_bgmId")) {
                    // d_bgmId is read inside runCatching. A failure gives null, and both null and
                    // empty fall back to music_id, so a bgm slot with only music_id still protects
                    // that id.
                    runCatching { node.getExtra("d_bgmId") ?: "" }.getOrNull()
                } else {
                    ""
                }
                if (musicId.isNullOrEmpty()) {
                    musicId = node.getExtra("music_id")
                }
                if (StringUtils2.isValid(musicId)) {
                    usedMusicIds.add(musicId)
                }
            }
            // 移除不再使用的音乐 slot，空轨道一并移除
            nleModel.tracks.toList().filter { SlotUtils.isMusicTrack(it) }.forEach { track ->
                track.sortedSlots.toList().forEach { slot ->
                    val musicId = slot.getExtra("music_id")
                    // Slots without a valid music_id are always kept. Tracks and slots are copied
                    // with toList() first, so removal does not disturb the lists being walked.
                    if (StringUtils2.isValid(musicId) && !usedMusicIds.contains(musicId)) {
                        track.removeSlot(slot)
                    }
                }
                if (track.getSlots().isEmpty()) {
                    nleModel.removeTrack(track)
                }
            }
        }

        // ExtraCleaner and then TrackUpdater run on the pruned model, before the path cleanup and
        // serialization below.
        ExtraCleaner().clean(nleModel, videoPublishEditModel, null, null)
        TrackUpdater.update(nleModel, videoPublishEditModel, null)

        if (IosPathCleanup.isEnabled()) {
            nleModel.allResources.forEach { node ->
                val resourceId = node.resourceId
                // With IosPathCleanup enabled, a resource with no id whose file path starts with
                // "/var" has its file path cleared. Resources that have an id are left alone.
                if (resourceId.isNullOrEmpty() && node.resourceFile.startsWith("/var")) {
                    node.setResourceFile("")
                }
            }
        }

        // With this setting on, every filter and adjust segment that already has an auto-adjust
        // pair gets it replaced by the same name with value 0. For example 0.7 becomes 0.0.
        // Segments without the pair are not given one.
        if (AutoAdjustResetSetting.enabled.value) {
            // 自动调节参数重置为0
            fun resetAutoAdjust(node: NLENode) {
                val filter = NLESegmentFilter.dynamicCast(node) ?: return
                // The pair is found by name, and only the first match is replaced. It is removed
                // and a new pair is added, rather than changed in place.
                val autoAdjustParam = filter.getAdjustParamss().firstOrNull {
                    it.first == AdjustParamType.AUTO_ADJUST.adjustParamsName
                }
                if (autoAdjustParam != null) {
                    filter.removeAdjustParams(autoAdjustParam)
                    val resetParam = NLEStringFloatPair()
                    resetParam.setFirst(AdjustParamType.AUTO_ADJUST.adjustParamsName)
                    resetParam.setSecond(0.0f)
                    filter.addAdjustParams(resetParam)
                }
            }
            SlotUtils.getFilterSegments(nleModel).forEach { resetAutoAdjust(it) }
            SlotUtils.getAdjustSegments(nleModel).forEach { resetAutoAdjust(it) }
        }

        // The config filled during the loop is written into the model, then an editor takes the
        // model, commits it, is marked done, and its store() output becomes nleData. The
        // serialized data therefore holds every change made above.
        PathUtils.applyConfig(nleModel, pathUtils.config)
        val editor = EditorFactory.create()
        editor.setModel(nleModel)
        editor.commit()
        editor.done()
        videoPublishEditModel.setNleData(editor.store())
        if (shouldTrackModel) {
            TemplateModelTracker.track(nleModel)
        }

        // Logs the final model JSON, mirroring the begin log, so the two entries show how the
        // model was changed.
        NleLogger.log(LogTag.TEMPLATE, "end genVideoPublishEditModel ${nleModel.toJsonString()}")
        return videoPublishEditModel
    }

    /**
     * 画布尺寸变化时重新布局新文字模板，更新了nleData时返回true
     */
    override fun updateTextTemplateCanvas(
        canvasWidth: Int,
        canvasHeight: Int,
        model: VideoPublishEditModel
    ): Boolean {
        // Re-lays out slots marked as new text templates for the given canvas size and stores the
        // result back into model.nleData. Returns true only when it stored new data; every early
        // exit returns false and leaves the model unchanged.
        val pathUtils = PathUtils(EditorConfigHolder.editorConfig, model.creativeModel)
        val nleData = model.nleData
        // A plain substring check on the serialized data runs before any restore, so data without
        // the template marker is rejected without building a model. Non-positive sizes are
        // rejected too.
        if (canvasWidth <= 0 || canvasHeight <= 0 || nleData.isNullOrEmpty() || !nleData.contains("ttk_ep_new_text_template")) {
            return false
        }
        val editor = EditorFactory.create()
        try {
            // A failed restore gives null and returns false. The finally block still calls done on
            // the editor.
            val nleModel = runCatching {
                editor.restore(nleData)
                editor.model
            }.getOrNull() ?: return false
            val canvasSize = CanvasSize(PairIntInt(canvasWidth, canvasHeight))
            // Gathers slots from all tracks whose main segment is a template segment with the
            // marker extra exactly "1".
            val templateSlots = nleModel.tracks.flatMap { it.getSlots().toList() }.filter {
                NLESegmentTemplate.dynamicCast(it.getMainSegment())?.getExtra("ttk_ep_new_text_template") == "1"
            }
            if (templateSlots.isEmpty()) {
                return false
            }
            var updatedCount = 0
            templateSlots.forEach { slot ->
                val templateSegment = NLESegmentTemplate.dynamicCast(slot.getMainSegment())
                // A slot is skipped when its stored materialized width and height extras already
                // equal the requested size. They are compared as strings, so "1080" matches 1080.
                // Only mismatched slots are laid out again.
                if (templateSegment != null &&
                    (templateSegment.getExtra("ttk_ep_new_text_template_materialized_canvas_width") != canvasWidth.toString() ||
                            templateSegment.getExtra("ttk_ep_new_text_template_materialized_canvas_height") != canvasHeight.toString())
                ) {
                    val uuid = slot.uuid
                    // The uuid is taken before relayout and used to apply the layout to the edit
                    // model. A null layout leaves the slot uncounted.
                    val layout = pathUtils.relayoutTextTemplate(nleModel, slot, canvasSize)
                    if (layout != null) {
                        pathUtils.applyTextTemplateLayout(model, uuid, layout)
                        updatedCount++
                    }
                }
            }
            val storedCanvasWidth = nleModel.getExtra("Canvas_Width")?.toIntOrNull()
            // The canvas counts as changed unless both the stored Canvas_Width and the model's
            // ratio match. With a stored width of 1080 and ratio 0.5625, a call with 1080x1920 is
            // unchanged, while 720x1280 changes the width even though the ratio stays 0.5625.
            val canvasChanged = !(storedCanvasWidth == canvasWidth &&
                    nleModel.getCanvasRatio() == canvasWidth.toFloat() / canvasHeight)
            // With no relaid slot and no canvas change it returns false before commit, so nothing
            // is written back.
            if (updatedCount == 0 && !canvasChanged) {
                return false
            }
            // The new width, ratio (1080x1920 gives 0.5625) and canvas sizes go to both the NLE
            // model and the edit model before the commit.
            TrackTags.setCanvasWidth(nleModel, canvasWidth)
            nleModel.setCanvasRatio(canvasWidth.toFloat() / canvasHeight)
            model.setVideoCanvasWidth(canvasWidth)
            model.setVideoCanvasHeight(canvasHeight)
            editor.commit()
        } finally {
            // done runs on every path, including the early returns inside try.
            editor.done()
        }
        // store() is called after done, and the edit model is flagged so later steps know nleData
        // changed.
        model.setNleData(editor.store())
        model.setNleDataChange(true)
        return true
    }

    /**
     * Runs the same per-track handling as genVideoPublishEditModel, but effects, dub, sound,
     * filter and audio parameters go into the returned EffectResult instead of onto edit-model
     * fields. The video, sticker and editor-pro data still go to videoPublishModel. Nothing is
     * committed or serialized here; the caller gets the result and the model as changed.
     */
    override fun applyTemplateEffects(
        context: Context,
        model: NLEModel?,
        videoPublishModel: VideoPublishEditModel,
        editorConfig: EditorConfig,
        creativeModel: CreativeModel?
    ): EffectResult {
        val pathUtils = PathUtils(editorConfig, creativeModel)
        val result = EffectResult()
        // These four editor-pro lists are cleared before the sync, so entries from an earlier call
        // are not carried over.
        videoPublishModel.editorProModel.videoSegmentEffects.clear()
        videoPublishModel.editorProModel.maskEffects.clear()
        videoPublishModel.editorProModel.cutoutStrokeEffects.clear()
        videoPublishModel.editorProModel.chromaEffects.clear()
        // 替换成最新的EditorProModel数据结构
        model?.let { PathUtils.syncEditorProModel(videoPublishModel, it) }

        if (model != null) {
            // Tracks are copied with toList() because text and image sticker tracks are removed
            // from the model inside the loop.
            model.getTracks()?.toList()?.forEach { track ->
                when (track.getExtra("biz_extra_type")) {
                    "video_anim" -> pathUtils.applyVideoAnim(
                        track,
                        model,
                        result.effects
                    )

                    "text_read" -> {
                        track.setExtra("AudioTrackType", "TEXT_SPEAK")
                    }

                    "dub" -> {
                        // Each dub track replaces result.dubParam, so the last dub track processed
                        // decides the value.
                        result.dubParam = pathUtils.createDubParam(model, track)
                    }

                    "sound_effect" -> PathUtils.applySoundEffects(track, model, result.soundEffects)

                    "normal_effect" -> pathUtils.applyNormalEffect(track, model, result.effects)
                }

                val trackType = if (SlotUtils.isStickerTrack(track)) NLETrackType.STICKER else track.trackType
                when (trackType) {
                    NLETrackType.VIDEO -> {
                        if (track.getEnable() && TrackTypeResolver.resolve(track) == NLETrackType.VIDEO && !track.getMainTrack()) {
                            track.setExtra("track_extra_pip", "true")
                        }
                        pathUtils.applyVideoEffects1(track, videoPublishModel)
                        pathUtils.applyVideoEffects2(track, videoPublishModel)
                        pathUtils.applyVideoEffects3(track, videoPublishModel)

                        // Each enabled track that resolves to VIDEO replaces the blend cutout and
                        // mask effects. The last such track wins, and a track with neither
                        // resource sets both to null.
                        if (track.getEnable() && TrackTypeResolver.resolve(track) == NLETrackType.VIDEO) {
                            // 只取第一个素材的cutout、mask
                            val cutoutResourceNode = track.getSlots().asSequence().mapNotNull {
                                it.getMainSegment()?.resource?.takeIf { resource ->
                                    resource.resourceType == NLEResType.VIDEO_FRAME_CUTOUT
                                }
                            }.firstOrNull()
                            val maskResourceNode = track.getSlots().asSequence().mapNotNull {
                                it.getMainSegment()?.resource?.takeIf { resource ->
                                    resource.resourceType == NLEResType.VIDEO_FRAME_MASK
                                }
                            }.firstOrNull()
                            val cutoutEffectInfo = cutoutResourceNode?.let { node ->
                                EditorProEffectInfo(
                                    node.getResourceId(), node.getResourceName(), node.getResourceFile()
                                )
                            }
                            val maskEffectInfo = maskResourceNode?.let { node ->
                                EditorProEffectInfo(
                                    node.getResourceId(), node.getResourceName(), node.getResourceFile()
                                )
                            }
                            videoPublishModel.editorProModel.setBlendCutoutEffect(cutoutEffectInfo)
                            videoPublishModel.editorProModel.setBlendMaskEffect(maskEffectInfo)
                        }

                        pathUtils.applyVideoEffects4(track, videoPublishModel)
                    }

                    NLETrackType.FILTER -> {
                        // Filter data is taken only when the model has no filter according to
                        // SlotUtils. A null result leaves result.filterResult unchanged.
                        if (!SlotUtils.hasFilter(model)) {
                            val filterResult = pathUtils.buildFilterResult(model, track)
                            filterResult?.let { result.filterResult = it }
                        }

                    }

                    NLETrackType.STICKER -> {
                        val mainSegment = track.getSlots().getOrNull(0)?.mainSegment
                        if (SlotUtils.isStickerTrack(track)) {
                            pathUtils.applyStickerFromTrack(videoPublishModel, track, model, result)
                        } else if (NLESegmentTextSticker.dynamicCast(mainSegment) != null) {
                            pathUtils.applyTextSticker(context, videoPublishModel, track, model, result)

                            model.removeTrack(track)
                        }
                        if (NLESegmentInfoSticker.dynamicCast(mainSegment) != null || NLESegmentImageSticker.dynamicCast(
                                mainSegment
                            ) != null
                        ) {
                            pathUtils.applyImageSticker(videoPublishModel, track, model, result)

                            // Image and info sticker tracks are removed after their data is
                            // copied. genVideoPublishEditModel keeps them.
                            model.removeTrack(track)
                        }
                    }

                    else -> {}
                }

                if (track.getMainTrack() && track.getFilterByName(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER()) != null) {
                    val audioEffectParam =
                        pathUtils.buildAudioParam(
                            track.getFilterByName(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER()),
                            model
                        )

                    if (audioEffectParam != null) {
                        result.audioParam = audioEffectParam
                    }
                }

                if (track.getMainTrack()) {
                    track.getSlots().forEach { slot: NLETrackSlot ->
                        PathUtils.clearSlotFlags(slot)
                        PathUtils.resetSlot(slot)
                    }
                }
            }

            // The transient extra is removed only when a model was given. The helpers below get
            // model as passed, null included.
            model.removeTransientExtraWithKey("IS_FROM_IOS")
        }
        PathUtils.removeDeadTracks(model)
        PathUtils.cleanupTracks(model)
        // Here finalizeEditorPro runs after track cleanup, the reverse of the order in
        // genVideoPublishEditModel.
        PathUtils.finalizeEditorPro(videoPublishModel, model)

        model?.let {
            ExtraCleaner().clean(it, videoPublishModel, null, null)
            TrackUpdater.update(it, videoPublishModel, null)
            PathUtils.applyConfig(it, pathUtils.config)
        }

        return result
    }

    /**
     * Fills the template's video slots with mediaList and returns the media list the chosen route
     * used. AI alive templates may first reorder the media by expected resource type. Then crops
     * are backfilled, and exactly one route runs: freeze groups, same-asset groups, a path-only
     * update, or full insertion with crop fitting and volume tagging.
     */
    override fun processTemplateSegments(
        model: NLETemplateModel?,
        mediaList: List<PipelineNode>,
        type: DispatchType?,
        templateType: TemplateType?,
        context: Context?,
        slotStrategy: SlotStrategy,
        recommendAutoAdjust: Boolean,
        isMuted: Boolean,
        isI2VFrameTemplate: Boolean
    ): List<PipelineNode> {
        // A null model only logs the skip and returns mediaList unchanged. No sticker date
        // formatting happens on this path.
        if (model == null) {
            logInsertMediaRoute(
                status = "skip_template_model_null",
                model = null,
                segments = mediaList,
                dispatchType = type,
                templateType = templateType,
                dynamicSlotStrategy = slotStrategy,
                allowSameAssetSlot = recommendAutoAdjust,
                fillMaterialToSlotExpected = false
            )
            return mediaList
        }

        var allVideoSegment = mediaList


        // Legacy reordering runs only when mediaList has exactly as many items as the template has
        // mutable video slots. Each slot, in order, takes and consumes the first remaining media
        // whose resType swigValue, as a string, equals the slot's origin_resource_type. Matching
        // reads mediaList; the parameter is only returned as the fallback.
        fun processMediaListIfNeedLegacy(model: NLETemplateModel, allVideoSegment: List<PipelineNode>): List<PipelineNode> {
            var finalVideoSegment = allVideoSegment

            if (mediaList.size == model.getMutableAssetItems().filter {
                NLESegmentVideo.dynamicCast(it.getMainSegment()) != null
            }.size) {
                Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeedLegacy -> segmentList.type: ${mediaList.map { it.resType }}")
                val remainSegments = mediaList.toMutableList()
                val finalMediaList = mutableListOf<PipelineNode>()
                model.getMutableAssetItems().filter {
                    NLESegmentVideo.dynamicCast(it.getMainSegment()) != null
                }.forEach {
                    if (NLESegmentVideo.dynamicCast(it.getMainSegment()) != null) {
                        val originResourceType =
                            it.getExtra("origin_resource_type")
                        val item = remainSegments.find {
                            it.resType.swigValue().toString() == originResourceType
                        } ?: run {
                            Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeedLegacy -> no adapter type media")
                            // A single slot with no matching media returns the list unchanged, so
                            // a partial match is never returned.
                            return finalVideoSegment
                        }
                        finalMediaList.add(item)
                        remainSegments.remove(item)
                    }
                }

                Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeedLegacy -> finalMediaList.type: ${finalMediaList.map { it.resType }}")

                finalVideoSegment = finalMediaList
            } else {
                Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeedLegacy -> size not match")
            }
            return finalVideoSegment
        }

        if (templateType == TemplateType.AI_ALIVE_TEMPLATE) {
            val abKey = "studio_ai_alive_fix_template_type_aware_mapping"
            // A setting keyed by abKey, defaulting to true, picks the newer reordering below; the
            // legacy one is used otherwise.
            if (SettingsManager2.getInstance().getBooleanValue(31744, abKey, true, true)) {
                fun processMediaListIfNeed(model: NLETemplateModel, allVideoSegment: List<PipelineNode>): List<PipelineNode> {
                    var finalVideoSegment = allVideoSegment
                    val videoSlots = model.getMutableAssetItems().filter {
                        NLESegmentVideo.dynamicCast(it.getMainSegment()) != null
                    }
                    var sizeNotMatch = false
                    // Unlike the legacy path, a size mismatch does not stop the reordering. When
                    // sizes differ, matched media are not consumed, so two slots expecting images
                    // with a single image in mediaList both receive that one image.
                    if (videoSlots.size != mediaList.size) {
                        sizeNotMatch = true
                        Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeed -> size not match")
                    }

                    Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeed -> segmentList.type: ${mediaList.map { it.resType }}")
                    val remainSegments = mediaList.toMutableList()
                    val finalMediaList = mutableListOf<PipelineNode>()
                    videoSlots.forEach {
                        val originResourceType =
                            it.getExtra("origin_resource_type")
                        val item = remainSegments.find {
                            it.resType.swigValue().toString() == originResourceType
                        } ?: run {
                            Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeed -> no adapter type media")
                            return finalVideoSegment
                        }
                        finalMediaList.add(item)
                        if (!sizeNotMatch) {
                            remainSegments.remove(item)
                        }
                    }

                    Logger6.log(LogTags.TEMPLATE, "processMediaListIfNeed -> finalMediaList.type: ${finalMediaList.map { it.resType }}")

                    finalVideoSegment = finalMediaList
                    return finalVideoSegment
                }
                allVideoSegment = processMediaListIfNeed(model, allVideoSegment)
            } else {
                allVideoSegment = processMediaListIfNeedLegacy(model, allVideoSegment)
            }

        }

        val isFrozenAsset = TemplateRouting.isFrozenAsset(model)
        // Same-asset handling needs recommendAutoAdjust. shouldUseSmartPath only feeds the logged
        // fillMaterialToSlotExpected; routing below tests the flags directly.
        val isSameAsset = recommendAutoAdjust && TemplateRouting.isSameAsset(model)
        val shouldHandleFreezeSlots = isFrozenAsset
        val shouldHandleSameAssetSlots = isSameAsset
        val shouldUseSmartPath =
            shouldHandleFreezeSlots ||
                    shouldHandleSameAssetSlots ||
                    type == DispatchType.DEFAULT ||
                    (type == DispatchPolicy.AI_SOURCE && templateType != TemplateType.PUGC_TEMPLATE)
        logInsertMediaRoute(
            status = "start",
            model = model,
            segments = allVideoSegment,
            dispatchType = type,
            templateType = templateType,
            dynamicSlotStrategy = slotStrategy,
            allowSameAssetSlot = recommendAutoAdjust,
            fillMaterialToSlotExpected = shouldUseSmartPath,
            detail = "freezeAsset=$isFrozenAsset sameAsset=$isSameAsset isI2VFrameTemplate=$isI2VFrameTemplate"
        )

        // A video segment that has a clip but no crop gets a crop built from its clip, before any
        // route runs.
        model.getTracks().filter { it.trackType == NLETrackType.VIDEO }.forEach { track ->
            track.getSlots().forEach {
                val videoSegment = NLESegmentVideo.dynamicCast(it.getMainSegment())
                if (videoSegment != null && videoSegment.clip != null && videoSegment.crop == null) {
                    videoSegment.setCrop(SlotGeometry.fromClip(videoSegment.clip))
                }
            }
        }

        // Freeze route: video slots are grouped, each group gets one target media, and every slot
        // is pointed at that media with its own time range. When the same-asset flag is also set,
        // groups use same_asset_group instead of freeze_group.
        if (shouldHandleFreezeSlots) {
            logInsertMediaRoute(
                status = "route_freeze_asset",
                model = model,
                segments = allVideoSegment,
                dispatchType = type,
                templateType = templateType,
                dynamicSlotStrategy = slotStrategy,
                allowSameAssetSlot = recommendAutoAdjust,
                fillMaterialToSlotExpected = true,
                detail = "shouldHandleSameAssetSlots=$shouldHandleSameAssetSlots"
            )
            val vocTemplateFeatureId = templateType?.value
            val allSegmentList = allVideoSegment
            // An empty media list skips all filling but still formats stickers and returns.
            if (allSegmentList.isNotEmpty()) {
                val mutableAssets = model.getMutableAssetItems().filter {
                    NLESegmentVideo.dynamicCast(it.getMainSegment()) != null
                }

                val groups = mutableListOf<List<NLETrackSlot>>()
                val groupMap = mutableMapOf<String, MutableList<NLETrackSlot>>()
                val groupKey = if (shouldHandleSameAssetSlots) "same_asset_group" else "freeze_group"
                // Slots sharing a group id go into one list, in first-seen order. An ungrouped
                // slot with no freeze_from_uuid is its own group, and an ungrouped slot that has
                // freeze_from_uuid is left out entirely.
                mutableAssets.forEach { slot ->
                    val groupId = slot.getExtra(groupKey)
                    if (!groupId.isNullOrEmpty()) {
                        val list = groupMap.getOrPut(groupId) {
                            mutableListOf<NLETrackSlot>().also { groups.add(it) }
                        }
                        list.add(slot)
                    } else if (slot.getExtra("freeze_from_uuid").isNullOrEmpty()) {
                        groups.add(listOf(slot))
                    }
                }

                groups.forEachIndexed { index, groupSlots ->
                    val slotUuids = groupSlots.map { it.uuid }
                    // With the setting on, a group takes the first media whose non-empty uuid
                    // matches one of its slot uuids, and otherwise the media at group index modulo
                    // list size: group 3 with 2 media takes media 1. With it off, only the uuid
                    // match counts. Without a target media the group is skipped.
                    val targetMedia = (if (SettingsManager2.getInstance().getBooleanValue(31744, "studio_template_fix_pip_with_filter_fill_error_ab", true, true)) {
                        allSegmentList.firstOrNull { media ->
                            !media.uuid.isNullOrEmpty() && media.uuid in slotUuids
                        } ?: allSegmentList.getOrNull(index % allSegmentList.size)
                    } else {
                        allSegmentList.firstOrNull { media ->
                            media.uuid in slotUuids
                        }
                    }) ?: return@forEachIndexed

                    val duration = TimeConverter2.toMicros(targetMedia.endTime) - TimeConverter2.toMicros(targetMedia.startTime)
                    val freezeGroups = mutableListOf<List<NLETrackSlot>>()
                    val freezeGroupMap = mutableMapOf<String, MutableList<NLETrackSlot>>()
                    // Inside the group, slots with a freeze_group extra are split into sub-groups
                    // by that id, in first-seen order.
                    groupSlots.filter { it.getExtra("freeze_group").length > 0 }.forEach { frozenSlot ->
                        val groupId = frozenSlot.getExtra("freeze_group")
                        if (!groupId.isNullOrEmpty()) {
                            val list = freezeGroupMap.getOrPut(groupId) {
                                mutableListOf<NLETrackSlot>().also { freezeGroups.add(it) }
                            }
                            list.add(frozenSlot)
                        } else {
                            freezeGroups.add(listOf(frozenSlot))
                        }
                    }

                    freezeGroups.forEach { frozenSlots ->
                        val originTimeRange = frozenSlots.map {
                            (NLESegmentVideo.dynamicCast(it.getMainSegment())?.let { originVideoSegment ->
                                (originVideoSegment.getTimeClipEnd() - originVideoSegment.getTimeClipStart())
                            } ?: 0L)
                        }.sum()
                        // Integer speed factor, floored at 1. Clips totalling 6,000,000 over a
                        // 2,000,000 media duration give 3, 1,500,000 over 2,000,000 gives 0 and so
                        // 1, and a media duration of 0 or less gives 1.
                        val playSpeed = if (duration > 0L) {
                            (originTimeRange / duration).let { if (it < 1L) 1L else it }
                        } else {
                            1L
                        }
                        var frozenStartTime = TimeConverter2.toMicros(targetMedia.startTime)
                        frozenSlots.forEach { frozenSlot ->
                            NLESegmentVideo.dynamicCast(frozenSlot.getMainSegment())?.let { videoSegment ->
                                videoSegment.resource?.setResourceFile(targetMedia.path)
                                videoSegment.resource?.setResourceType(targetMedia.resType)
                                if (targetMedia.resType == NLEResType.VIDEO) {
                                    VideoFileInfoLoader.load(targetMedia.path)?.let { info ->
                                        videoSegment.resource.setDuration(TimeConverter2.toNleTime(info.duration))
                                    }
                                }
                                // Each slot covers its clip length divided by the speed, starting
                                // where the previous slot ended. A 3,000,000 clip at speed 3 from
                                // a cursor at 500,000 ends at 1,500,000.
                                val nextStartTime =
                                    (videoSegment.getTimeClipEnd() - videoSegment.getTimeClipStart()) / playSpeed + frozenStartTime
                                var playDuration = nextStartTime - frozenStartTime
                                // 时长为0或素材为图片时，使用原始素材时长
                                if (playDuration == 0L || targetMedia.resType == NLEResType.IMAGE) {
                                    playDuration = videoSegment.getRawDuration()
                                }
                                val frozenEndTime = frozenStartTime + playDuration
                                // The clip bounds before applyMedia and applyFreezeTiming run are
                                // kept in slot extras.
                                frozenSlot.setExtra("freeze_origin_time_clip_start", videoSegment.getTimeClipStart().toString())
                                frozenSlot.setExtra("freeze_origin_time_clip_end", videoSegment.getTimeClipEnd().toString())
                                // When the plugin service is missing, applyMedia is skipped, and
                                // timing and cursor handling still go on.
                                pluggableSpi(ITemplateInsertMediaService::class.java)
                                    ?.applyMedia(
                                        vocTemplateFeatureId,
                                        model,
                                        frozenStartTime,
                                        frozenEndTime,
                                        frozenSlot
                                    )

                                TemplateSlotHelper.applyFreezeTiming(videoSegment, frozenSlot)
                                frozenStartTime = nextStartTime
                            }
                        }
                    }

                    // Group slots without a freeze_group each take the whole media range from its
                    // start, with the same zero-length and image fallback to raw duration.
                    groupSlots.filter { it.getExtra("freeze_group").isNullOrEmpty() }.forEach { groupSlot ->
                        NLESegmentVideo.dynamicCast(groupSlot.getMainSegment())?.let { videoSegment ->
                            videoSegment.resource?.setResourceFile(targetMedia.path)
                            videoSegment.resource?.setResourceType(targetMedia.resType)
                            if (targetMedia.resType == NLEResType.VIDEO) {
                                VideoFileInfoLoader.load(targetMedia.path)?.let { info ->
                                    videoSegment.resource.setDuration(TimeConverter2.toNleTime(info.duration))
                                }
                            }
                            val startTime = TimeConverter2.toMicros(targetMedia.startTime)
                            var playDuration = TimeConverter2.toMicros(targetMedia.endTime) - startTime
                            // 时长为0或素材为图片时，使用原始素材时长
                            if (playDuration == 0L || targetMedia.resType == NLEResType.IMAGE) {
                                playDuration = videoSegment.getRawDuration()
                            }
                            val endTime = playDuration + startTime
                            pluggableSpi(ITemplateInsertMediaService::class.java)
                                ?.applyMedia(
                                    vocTemplateFeatureId,
                                    model,
                                    startTime,
                                    endTime,
                                    groupSlot
                                )

                            TemplateSlotHelper.applyFreezeTiming(videoSegment, groupSlot)
                        }
                    }
                }
            }
            applyDateFormatToStickers(model, allVideoSegment)
            return allVideoSegment
        }

        // Same-asset route: with DynamicSameAsset off, every media item is passed; with it on, the
        // list comes from sliceToCount for the number of video slots. Either way the full,
        // untrimmed list is returned.
        if (shouldHandleSameAssetSlots) {
            logInsertMediaRoute(
                status = "route_same_asset",
                model = model,
                segments = allVideoSegment,
                dispatchType = type,
                templateType = templateType,
                dynamicSlotStrategy = slotStrategy,
                allowSameAssetSlot = recommendAutoAdjust,
                fillMaterialToSlotExpected = true,
                detail = "dynamicSameAsset=${DynamicSameAsset.isEnabled()}"
            )
            if (!DynamicSameAsset.isEnabled()) {
                TemplateSlotHelper.applySameAssetSlots(
                    templateType?.value,
                    model,
                    allVideoSegment
                )
            } else {
                val videoSlots = TemplateSlotHelper.filterVideoSlots(model.getMutableAssetItems())
                val trimSegmentList = TemplateSlotHelper.sliceToCount(
                    videoSlots.size,
                    allVideoSegment
                )

                TemplateSlotHelper.applySameAssetSlots(
                    templateType?.value,
                    model,
                    trimSegmentList
                )
            }
            applyDateFormatToStickers(model, allVideoSegment)
            return allVideoSegment
        }

        // Before the last two routes the media list is reshaped by strategy: NONE keeps it, CIRCLE
        // uses sliceToCount for the video slot count, and CIRCLE_V2 uses cycleCircle.
        allVideoSegment = when (slotStrategy) {
            SlotStrategy.NONE -> allVideoSegment
            SlotStrategy.CIRCLE -> {
                TemplateSlotHelper.sliceToCount(
                    model.getMutableAssetItems().filter {
                        NLESegmentVideo.dynamicCast(it.getMainSegment()) != null
                    }.size,
                    allVideoSegment
                )
            }
            SlotStrategy.CIRCLE_V2 -> {
                TemplateSlotHelper.cycleCircle(
                    model,
                    allVideoSegment
                )
            }
        }

        // This is the negation of the DEFAULT and AI_SOURCE part of shouldUseSmartPath. These
        // dispatch types only update source paths. Empty slots are allowed for CIRCLE_V2 or I2V
        // frame templates.
        if (type != DispatchType.DEFAULT && !(type == DispatchPolicy.AI_SOURCE && templateType != TemplateType.PUGC_TEMPLATE)) {
            val allowEmptySlots = slotStrategy == SlotStrategy.CIRCLE_V2 || isI2VFrameTemplate
            logInsertMediaRoute(
                status = "route_update_source_path_without_change_speed",
                model = model,
                segments = allVideoSegment,
                dispatchType = type,
                templateType = templateType,
                dynamicSlotStrategy = slotStrategy,
                allowSameAssetSlot = recommendAutoAdjust,
                fillMaterialToSlotExpected = false,
                detail = "allowEmptySlots=$allowEmptySlots"
            )
            TemplateSlotHelper.applyPathUpdate(model, allVideoSegment, allowEmptySlots)
            applyDateFormatToStickers(model, allVideoSegment)
            return allVideoSegment
        }

        logInsertMediaRoute(
            status = "route_autocut_insert_media_items",
            model = model,
            segments = allVideoSegment,
            dispatchType = type,
            templateType = templateType,
            dynamicSlotStrategy = slotStrategy,
            allowSameAssetSlot = recommendAutoAdjust,
            fillMaterialToSlotExpected = true
        )
        // Full insertion needs a context for crop fitting. Without one, or with no media or no
        // mutable assets, nothing is filled and only sticker formatting runs.
        if (context != null) {
            val featureId = templateType?.value
            if (allVideoSegment.isNotEmpty()) {
                val mutableAssetItems = model.getMutableAssetItems()
                if (mutableAssetItems != null && !mutableAssetItems.isEmpty()) {
                    val realAllVideoSegment = mutableListOf<PipelineNode>()
                    mutableAssetItems.filter { NLESegmentVideo.dynamicCast(it.getMainSegment()) != null }.forEachIndexed { index, slot ->
                        val video = ListProtector.get(allVideoSegment, index % allVideoSegment.size)
                        realAllVideoSegment.add(video)
                        val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
                        val segmentPath = video.path

                        // The crop source is tried in order: the existing clip, then the crop,
                        // then a default clip.
                        val crop = if (videoSegment.clip != null) {
                            CropHelper.fromClip(videoSegment.clip)
                        } else if (videoSegment.crop != null) {
                            CropHelper.fromCrop(videoSegment.crop)
                        } else {
                            CropHelper.fromClip(NLEStyClip())
                        }

                        // Crop fitting runs only when the slot resource has a non-zero width and
                        // height, and the fitted result replaces both clip and crop.
                        if ((videoSegment.resource?.width?.toInt() ?: 0) != 0 &&
                            (videoSegment.resource?.height?.toInt() ?: 0) != 0
                        ) {
                            val newClip = CropHelper.adjustCrop(
                                context,
                                crop,
                                model.alignMode,
                                segmentPath,
                                videoSegment.resource?.width?.toInt() ?: 0,
                                videoSegment.resource?.height?.toInt() ?: 0
                            )
                            videoSegment.setClip(CropHelper.toClip(newClip))
                            videoSegment.setCrop(CropHelper.toCrop(newClip))
                        }

                        Logger6.debug(
                            "InsertMediaUtils insertMediaItems: compress path = ${segmentPath}，" +
                                    "alignMode = ${model.getAlignMode()}")
                        // 更新资源path，为预处理后的path，可能是原始path
                        videoSegment.resource?.setResourceFile(segmentPath)
                        // Marks the segment as filled by the user. The volume pass below uses this
                        // mark, so it must be set first.
                        videoSegment.setExtra("is_mutable", "true")
                    }

                    // On cutsame tracks, unmarked segments are silenced and tagged CUTSAME_MUTE
                    // when isMuted is set or their volume is already 0. Marked segments are always
                    // set to volume 0 and tagged CUTSAME_USER unless isMuted is set.
                    model.tracks?.filter {
                        TrackTags.tagOf(it) == "cutsame"
                    }?.forEach {
                        it.slots.forEach { videoSlot ->
                            val videoSegment =
                                NLESegmentVideo.dynamicCast(videoSlot.getMainSegment())
                            if (videoSegment != null) {
                                if ((isMuted || videoSegment.getVolume() == 0f) && videoSegment.getExtra("is_mutable") != "true") {
                                    videoSegment.setVolume(0f)
                                    videoSlot.setExtra("AudioTrackType", "CUTSAME_MUTE")
                                }
                                if (videoSegment.getExtra("is_mutable") == "true") {
                                    videoSegment.setVolume(0f)
                                    if (!isMuted) {
                                        videoSlot.setExtra("AudioTrackType", "CUTSAME_USER")
                                    }
                                }
                            }
                        }
                    }

                    AssetSanitizer.clean(model)
                    // After AssetSanitizer.clean, the video slots are walked again and matched by
                    // position to realAllVideoSegment. Slots past its end get nothing.
                    model.getMutableAssetItems().filter { NLESegmentVideo.dynamicCast(it.getMainSegment()) != null }.forEachIndexed { index, slot ->
                        NLESegmentVideo.dynamicCast(slot.getMainSegment())?.let {
                            val newVideo = realAllVideoSegment.getOrNull(index)
                            newVideo?.let { _ ->
                                it.resource?.setResourceFile(newVideo.path)
                                it.resource?.setResourceType(newVideo.resType)
                                var newDuration = TimeConverter2.toMicros(newVideo.duration)
                                // A zero duration or an image uses the segment's raw duration, and
                                // that value becomes both the resource duration and the applyMedia
                                // range starting at 0.
                                if ((newDuration == 0L) || newVideo.resType == NLEResType.IMAGE) {
                                    newDuration = it.getRawDuration()
                                }

                                it.resource?.setDuration(newDuration)
                                Logger6.debug("InsertMediaUtils adjustSourceSpeed: " +
                                        "resType = ${it.resource?.resourceType}, resFile = ${it.resource?.resourceFile}, " +
                                        "material duration=$newDuration")

                                ServiceManager.get().getService(ITemplateInsertMediaService::class.java)
                                    ?.applyMedia(featureId, model, 0L, newDuration, slot)
                            }
                        }
                    }
                }
            }
        }

        // Insertion and its no-context and empty cases end here with the same sticker date
        // formatting as the other routes.
        applyDateFormatToStickers(model, allVideoSegment)
        return allVideoSegment
    }

    companion object {
        /**
         * Writes one space-separated key=value line describing a routing decision. A null model
         * logs a slot count of -1, a null dispatch type logs "null", and a null template type logs
         * -1. detail is appended only when it is not blank.
         */
        @JvmStatic
        fun logInsertMediaRoute(
            status: String,
            model: NLETemplateModel?,
            segments: List<PipelineNode>,
            dispatchType: DispatchType?,
            templateType: TemplateType?,
            dynamicSlotStrategy: SlotStrategy,
            allowSameAssetSlot: Boolean,
            fillMaterialToSlotExpected: Boolean,
            detail: String? = null
        ) {
            // Counts mutable asset items whose main segment is video, the same count the routing
            // code compares media against.
            val videoSlotCount = model?.getMutableAssetItems()
                ?.count { NLESegmentVideo.dynamicCast(it.getMainSegment()) != null }
                ?: -1
            val builder = StringBuilder()
                .append("event=template_insert_medias_route")
                .append(" status=").append(status)
                .append(" dispatchType=").append(dispatchType?.value ?: "null")
                .append(" templateType=").append(templateType?.value ?: -1)
                .append(" dynamicSlotStrategy=").append(dynamicSlotStrategy.name)
                .append(" allowSameAssetSlot=").append(allowSameAssetSlot)
                .append(" fillMaterialToSlotExpected=").append(fillMaterialToSlotExpected)
                .append(" segmentCount=").append(segments.size)
                .append(" mutableVideoSlotCount=").append(videoSlotCount)
                .append(" segmentTypes=").append(
                    segments.joinToString("|") { it.resType?.toString() ?: "null" }
                )
                .append(" segmentDurationsMs=").append(
                    segments.joinToString("|") { it.duration.toString() }
                )
                .append(" segmentRangesMs=").append(
                    segments.joinToString("|") { "${it.startTime}-${it.endTime}" }
                )
            if (!detail.isNullOrBlank()) {
                builder.append(" detail=").append(detail)
            }
            Logger6.info(LogTags.TEMPLATE, "TemplateInsertMedia", builder.toString())
        }

        /**
         * 从NLETemplateModel中读取文字贴纸，更新时间格式
         */
        @JvmStatic
        fun applyDateFormatToStickers(
            nleTemplateModel: NLETemplateModel,
            localMediaList: List<PipelineNode>
        ) {
            // Does nothing unless the CelebrationTypes feature is enabled.
            if (!CelebrationTypes.isEnabled()) {
                return
            }

            // Any exception ends the whole pass quietly. For example, a text sticker track with no
            // slots makes first() throw, and no sticker after it is updated.
            runCatching {
                val textSegments = nleTemplateModel.tracks.filter {
                    it.resourceType == NLEResType.TEXT_STICKER
                }.map {
                    val slot = it.slots.first()
                    NLESegmentTextSticker.dynamicCast(slot.mainSegment)
                }

                textSegments.forEach { segment ->
                    val index = segment.getExtra("mutable")
                    if (index != null && index.isNotEmpty()) {
                        val format = segment.getExtra("biz_date_format")
                        val dateFormat = if (!format.isNullOrEmpty()) {
                            format
                        } else {
                            "dd MMM"
                        }
                        val capImportant = "cap"

                        val i = CastIntegerProtector.parseInt(index)
                        if (i < 0 || i >= localMediaList.size) {
                            Logger6.error(LogTags.TEMPLATE, "msg-log", "index not in segmentList range")
                            return@forEach
                        }
                        // The media's create_time extra must be a Long; otherwise the sticker is
                        // skipped.
                        val creationTime = localMediaList[i].extras["create_time"] as? Long ?: return@forEach

                        // 格式为 "大小写方式,日期格式" 或仅日期格式
                        val (pattern, cap) = if (dateFormat.contains(",")) {
                            val parts = dateFormat.split(",", limit = 2)
                            val dateFormatText = parts.getOrNull(1) ?: "dd MMM"
                            val capImportantText = parts.getOrNull(0)?.lowercase() ?: capImportant
                            dateFormatText to capImportantText
                        } else {
                            dateFormat to capImportant
                        }
                        // create_time is multiplied by 1000 before building the Date, so it is
                        // read as seconds. Locale.US fixes the month names.
                        val sdf = SimpleDateFormat(pattern, Locale.US).format(Date(creationTime * 1000))
                        // "cap" upper-cases the first character of each space-separated word,
                        // "lower" and "upper" change the whole text, and any other case word
                        // leaves it as formatted. "lower,MMMM d" gives "march 5".
                        val content = when (cap) {
                            "cap" -> sdf.split(" ").joinToString(" ") { word ->
                                word.replaceFirstChar {
                                    if (it.isLowerCase()
                                    ) it.titlecase(Locale.ROOT) else it.toString()
                                }
                            }

                            "lower" -> sdf.lowercase(Locale.ROOT)
                            "upper" -> sdf.uppercase(Locale.ROOT)
                            else -> sdf
                        }
                        segment.setContent(content)
                    }
                }
            }
        }
    }
}
