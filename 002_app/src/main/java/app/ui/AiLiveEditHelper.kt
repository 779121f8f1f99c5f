/*
 * Builds slots for the main track of an NLE editing model in an AI live-photo flow, and keeps the
 * publish edit model in step with that track. createSlotFromSource uses findSourcePath's priority
 * chain to pick a source path, then turns it into a video slot through createSlot. duplicateSlots,
 * applyTransition and fitClipToSlot lay out, join and crop those slots. updateEditModelIfFinish
 * moves canvas, multi-edit and live-photo data into aiLivePhotoModel before rebuilding the import
 * list from the track, and updateEditModelIfRemove puts those saved values back, so a restore only
 * happens after a finish call has run. createSlot multiplies the reader's duration by 1000, and
 * slot times are divided by 1000 when copied into sticker, effect and video-length fields.
 */
package app.ui

import android.graphics.RectF

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentTransition
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.TransitionModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.edit.model.EditVideoSegment
import com.ss.android.ugc.aweme.tools.sticker.core.info.InfoStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.MemeSongTextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.vesdk.VEUtils

import kotlin.Pair

/**
 * Slot/transition creation, source path lookup, import-list maintenance.
 */
object AiLiveEditHelper {

    /**
     * Sets an end transition on toSlot that uses config's effect resource path, and returns
     * without change when config is null or its path is null or empty. The duration is fixed at
     * 1,000,000 track units whatever the slots' lengths. When model is null, the main track is not
     * re-sorted.
     */
    @JvmStatic
    fun applyTransition(
        config: TransitionModel?,
        model: NLEModel?,
        toSlot: NLETrackSlot,
    ) {
        if (config == null || config.path.isNullOrEmpty()) return
        val transition = NLESegmentTransition()
        transition.transitionDuration = 1_000_000L
        transition.effectSDKTransition = NLEResourceNode().apply {
            resourceFile = config.path
        }
        transition.overlap = config.isOverlap
        toSlot.setEndTransition(transition)
        // Re-sorts the main track by time after the change, and does nothing when model or its
        // main track is null.
        model?.mainTrack?.timeSort()
    }

    /**
     * Builds a slot from the first source path found in the models.
     */
    @JvmStatic
    fun createSlotFromSource(model: NLEModel?, creative: CreativeModel): NLETrackSlot? {
        // A null result from findSourcePath and a pair with a null path both give null here. A
        // slot that is built always starts at time 0.
        val (path, aigcInfo) = findSourcePath(model, creative) ?: return null
        return path?.let { createSlot(it, 0L, aigcInfo) }
    }

    /** Build a slot from a source path, attaching the AIGC info if present. */
    @JvmStatic
    fun createSlot(
        path: String,
        startTime: Long,
        aiCredit: AIGCInfo?,
    ): NLETrackSlot {
        // sizeInfo supplies width, height, rotation and duration. The duration is multiplied by
        // 1000 below to match slot time units.
        val sizeInfo = AudioDurationReader.readSizeInfo(path)
        val resType = ImageResizeHelper.getResourceType(path)
        // Images have no length of their own, so they get a fixed 10,000,000. A video whose reader
        // duration is 3,500 gets 3,500,000.
        val dur: Long = if (resType == NLEResType.IMAGE) {
            10_000_000L  // fixed duration for images
        } else {
            sizeInfo.duration * 1000L
        }

        val slot = NLETrackSlot()
        // The value is declared as NLESegmentAudio and holds a video segment, which the assignment
        // shows is a subtype. Only members reachable through the declared type are used below.
        val segment: NLESegmentAudio = NLESegmentVideo()
        val resource = NLEResourceAV().apply {
            resourceFile = path
            resourceType = resType
            setDuration(dur)
            // Images never report audio. Other files count as having audio when VEUtils finds at
            // least one audio track, and this reads the file a second time.
            setHasAudio(resType != NLEResType.IMAGE && VEUtils.getAudioFileInfoForAllTracks(path).isNotEmpty())
            // For a rotation of 90 or 270 the stored width and height are swapped to match display
            // orientation. For example, a 1920x1080 file rotated 90 is stored as width 1080 and
            // height 1920.
            if (sizeInfo.rotation == 90 || sizeInfo.rotation == 270) {
                setHeight(sizeInfo.width.toLong())
                setWidth(sizeInfo.height.toLong())
            } else {
                setHeight(sizeInfo.height.toLong())
                setWidth(sizeInfo.width.toLong())
            }
        }
        segment.avFile = resource
        // The clip range covers the whole resource, from 0 to dur, at normal speed.
        segment.timeClipStart = 0L
        segment.timeClipEnd = dur
        segment.speed = 1f
        slot.mainSegment = segment
        slot.startTime = startTime
        slot.endTime = slot.startTime + slot.duration

        // The AIGC info is serialised by AigcExtraBuilder under the "aigc_info" extra key. When
        // aiCredit is null, no extra is written.
        if (aiCredit != null) {
            slot.setExtra("aigc_info", AigcExtraBuilder.build(aiCredit))
        }
        return slot
    }

    /** Crops the target slot's video, centred, to the source slot's aspect ratio. */
    @JvmStatic
    fun fitClipToSlot(target: NLETrackSlot, source: NLETrackSlot) {
        // Returns with no change when either slot lacks a main segment or a resource. sourceRatio
        // is width divided by height.
        val sourceRes = source.mainSegment?.resource ?: return
        val sourceRatio = sourceRes.width.toFloat() / sourceRes.height.toFloat()

        val targetSeg = target.mainSegment ?: return
        val targetRes = targetSeg.resource ?: return
        val targetW = targetRes.width.toFloat()
        val targetH = targetRes.height.toFloat()
        val rect = RectF(0f, 0f, targetW, targetH)
        val cx = (rect.left + rect.right) / 2f
        val cy = (rect.top + rect.bottom) / 2f
        var cw = targetW
        var ch = targetH
        // Keeps full height when the target is wider than the source, otherwise full width.
        // Example: a 1920x1080 target and a 1080x1920 source give a ratio of 0.5625, so cw = 1080
        // * 0.5625 = 607.5 and ch stays 1080.
        if (targetW / targetH > sourceRatio) cw = targetH * sourceRatio else ch = targetW / sourceRatio
        val left = cx - cw / 2f
        val top = cy - ch / 2f
        val right = cx + cw / 2f
        val bottom = cy + ch / 2f
        // The centred crop is stored as fractions of the target size. In the example, left = (960
        // - 303.75) / 1920 ≈ 0.342, right ≈ 0.658, top = 0 and bottom = 1.
        val clipRect = RectF(left / targetW, top / targetH, right / targetW, bottom / targetH)

        // Returns without applying a crop unless the target's main segment casts to a video
        // segment.
        val nleTarget = NLESegmentVideo.dynamicCast(target.mainSegment) ?: return
        val clip = NLEStyClip()
        // Each corner value is clamped to 0..1 and then passed through NormalizeCoord. Corners
        // that are null are skipped because of the safe calls.
        clip.leftUpper?.setX(NormalizeCoord.normalizeX(clipRect.left.coerceIn(0f, 1f)))
        clip.leftUpper?.setY(NormalizeCoord.normalizeY(clipRect.top.coerceIn(0f, 1f)))
        clip.leftLower?.setX(NormalizeCoord.normalizeX(clipRect.left.coerceIn(0f, 1f)))
        clip.leftLower?.setY(NormalizeCoord.normalizeY(clipRect.bottom.coerceIn(0f, 1f)))
        clip.rightUpper?.setX(NormalizeCoord.normalizeX(clipRect.right.coerceIn(0f, 1f)))
        clip.rightUpper?.setY(NormalizeCoord.normalizeY(clipRect.top.coerceIn(0f, 1f)))
        clip.rightLower?.setX(NormalizeCoord.normalizeX(clipRect.right.coerceIn(0f, 1f)))
        clip.rightLower?.setY(NormalizeCoord.normalizeY(clipRect.bottom.coerceIn(0f, 1f)))
        nleTarget.clip = clip
        nleTarget.setIsWithEffect(true)
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Source path extraction
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Extract source path + AIGC info from the edit model.
     * Priority order:
     *  1. imageAlbum list first item (when the fix flag is on and creation mode is 2)
     *  2. multiEditVideoStatus curMultiEdit segmentDataList first item with a video path
     *  3. canvasVideoData.sourceInfo first
     *  4. albumModel.importInfoList first
     *  5. mainTrack first slot as fallback
     */
    @JvmStatic
    fun findSourcePath(model: NLEModel?, creative: CreativeModel): Pair<String?, AIGCInfo?>? {
        // The settings flag defaults to true when no value is stored.
        val flagOn = SettingsManager2.instance().getBoolean(
            31744, "studio_ai_alive_fix_image_mode_path", true, true,
        )
        // Used only in creation mode 2. When the image list is null or yields no first item, the
        // search falls through to the later sources instead of returning.
        if (flagOn && creative.creationTypeModel.creationMode == 2) {
            val img = creative.imageAlbumModel?.imageList?.let { list ->
                ListUtils3.first(list)
            }
            if (img != null) {
                return img.srcImageInfo.path to img.aigcInfo
            }
        }

        val editModel = creative.editModel
        val segments = editModel.multiEditVideoStatusRecordData
            ?.curMultiEditVideoRecordData?.segmentDataList
        // Once the multi-edit list is non-empty, the search ends here. If no segment has a video
        // path, the result is null and later sources are not tried.
        if (!segments.isNullOrEmpty()) {
            val multiEdit = segments.firstOrNull { segmentData ->
                segmentData.videoPath != null
            } ?: return null
            return multiEdit.videoPath to multiEdit.aigcInfo
        }

        val canvasData = creative.canvasVideoData
        // A present canvasVideoData also ends the search, so a missing or empty sourceInfo returns
        // null.
        if (canvasData != null) {
            val path = canvasData.sourceInfo?.let { paths -> ListUtils3.getOrNull(0, paths) }
            if (path != null) {
                return path to canvasData.aigcInfo
            }
            return null
        }

        val importList = creative.albumModel.importInfoList
        // A null first entry returns null, and a null realImportPath also yields null through let.
        if (!importList.isNullOrEmpty()) {
            val info = ListUtils3.first(importList) ?: return null
            return info.realImportPath?.let { it to info.aigcInfo }
        }

        // The last resort is the first sorted slot of the main track. It gives only the resource
        // path with null AIGC info, and returns null when the segment is not a video.
        val mainTrack = model?.mainTrack
        mainTrack?.let { track ->
            val slot = track.sortedSlots?.let { ListUtils3.first(it) } ?: return null
            val video = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return null
            val res = video.resource
            res?.resourceFile?.let { return it to null }
        }

        return null
    }

    @JvmStatic
    fun getSourcePath(model: VideoPublishEditModel, nleModel: NLEModel?): String {
        // An empty string stands for both "no source found" and "source found with a null path".
        val (path, _) = findSourcePath(nleModel, model.creativeModel) ?: return ""
        return path ?: ""
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Slot duplication
    // ═══════════════════════════════════════════════════════════════════════

    @JvmStatic
    fun duplicateSlots(editor: NLEEditor, sourceSlot: NLETrackSlot, totalCount: Int) {
        // totalCount includes the source, so the loop adds totalCount - 1 deep clones; for
        // example, 3 adds 2. A count of 0 or 1 adds none.
        if (totalCount <= 1) return
        val model = editor.model ?: return
        val track = model.mainTrack ?: return

        for (i in 1 until totalCount) {
            // A failed cast returns immediately, which drops the remaining clones and skips the
            // timeSort below.
            val clone = NLETrackSlot.dynamicCast(sourceSlot.deepClone(true)) ?: return
            val seg = clone.mainSegment
            if (seg != null) {
                // measuredEndTime is read again on every pass, after the previous addSlot. A clone
                // without a main segment keeps the times copied from the source.
                clone.startTime = track.measuredEndTime
                clone.endTime = clone.startTime + seg.duration
            }
            track.addSlot(clone)
        }
        track.timeSort()
    }

    // ═══════════════════════════════════════════════════════════════════════
    // updateEditModelIfFinish
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Rebuild the edit model from the final NLE model after the AI-Live
     * pipeline completes, keeping what is needed to restore it later in
     * [aiLivePhotoModel.restoreData].
     */
    @JvmStatic
    fun updateEditModelIfFinish(
        editor: NLEEditor,
        model: VideoPublishEditModel,
    ) {
        // data is the same restoreData object that apm.restoreData reaches below.
        val data = model.aiLivePhotoModel.restoreData

        // 1. Read aigcInfo before clearing canvasVideoData
        val aigcInfo: AIGCInfo? = if (model.canvasVideoData != null) {
            // aigcInfo must be read before canvasVideoData is cleared. The original canvas data is
            // kept in originCanvasVideoData so updateEditModelIfRemove can put it back.
            model.canvasVideoData?.aigcInfo.also {
                model.aiLivePhotoModel.originCanvasVideoData = model.canvasVideoData
                model.canvasVideoData = null
                AiLiveLogger.logInfo("AILiveDataHelper", "updateEditModelIfFinish: is canvas")
            }
        } else {
            model.previewInfo?.videoList?.let { ListUtils3.first(it) }?.aigcInfo
        }

        // 2. Save the multi-edit record data for restoring
        if (data.recordData == null && model.multiEditVideoRecordData != null) {
            val segments = model.multiEditVideoRecordData
                ?.curMultiEditVideoRecordData?.segmentDataList
                ?.map { it.videoPath }
            AiLiveLogger.logInfo("AILiveDataHelper", "updateEditModelIfFinish: $segments")
            val apm = model.aiLivePhotoModel
            apm.restoreData.recordData = model.multiEditVideoRecordData
        }

        // 3. Save the live photo for restoring
        if (data.livePhotoModel == null && model.isLivePhotoEdit) {
            val apm = model.aiLivePhotoModel
            apm.restoreData.livePhotoModel = model.creativeModel.livePhotoModel
            model.creativeModel.livePhotoModel = null
        }

        // 4. isFastImport explicit = true
        model.creativeModel.importModel.isFastImport = true
        model.avetParameter.setContentType("video")
        model.setCreationMode(1)

        // 5. Rebuild import list + apply AIGC info
        rebuildImportList(editor, model.creativeModel, true)

        // Applies the AIGC info captured in step 1 to the first preview video, and does nothing
        // when the video list is null.
        model.previewInfo.videoList?.let { ListUtils3.first(it) }?.setAigcInfo(aigcInfo)

        // The original-sound flag is recomputed only when the slider config is enabled, while fast
        // import is set to true unconditionally above.
        if (AiAliveFixConfig.isOriginSoundSliderEnabled()) {
            model.veAudioRecorderParam?.setHasOriginalSound(model.realHasOriginalSound())
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // updateEditModelIfRemove
    // ═══════════════════════════════════════════════════════════════════════

    /**
     * Rollback the edit model when the user cancels the AI-Live pipeline.
     *
     * Steps:
     *  1. Set progressModel to [UsageStatus.SUCCESS_CANCEL]
     *  2. Restore canvasVideoData, recordData and livePhotoModel
     *  3. Rebuild import list
     *  4. Recompute videoLength
     *  5. Reset fastImport to false, setHasOriginalSound(real)
     */
    @JvmStatic
    fun updateEditModelIfRemove(
        editor: NLEEditor,
        model: VideoPublishEditModel,
    ) {
        // 1. Mark SUCCESS_CANCEL
        model.aiLivePhotoModel.progressModel = model.aiLivePhotoModel.currentProgressModel().copy(
            status = UsageStatus.SUCCESS_CANCEL,
        )
        // Clears lastStatus so that only the SUCCESS_CANCEL progress model remains.
        model.aiLivePhotoModel.lastStatus = null

        val data = model.aiLivePhotoModel.restoreData

        // 2a. Canvas video path
        val originCanvas = model.aiLivePhotoModel.originCanvasVideoData
        // Reverses step 1 of updateEditModelIfFinish. It also clears the current multi-edit record
        // and switches the content type to photo_canvas.
        if (originCanvas != null) {
            AiLiveLogger.logInfo("AILiveDataHelper", "updateEditModelIfRemove: originCanvasData != null")
            model.canvasVideoData = originCanvas
            model.aiLivePhotoModel.originCanvasVideoData = null
            model.avetParameter.setContentType("photo_canvas")
            model.multiEditVideoRecordData = null
            // Falls back to the preview size when the source has no valid size
            model.canvasVideoData?.sourceInfo?.let { ListUtils3.getOrNull(0, it) }?.let { path ->
                val sizeInfo = VESDKX.getVideoSizeInfo(path)
                // When either dimension is zero or negative, the preview width and height replace
                // them, and every other size field is kept.
                val padded = (if (sizeInfo.width <= 0 || sizeInfo.height <= 0)
                    sizeInfo.copy(
                        model.previewInfo.previewWidth,
                        model.previewInfo.previewHeight,
                        sizeInfo.duration,
                        sizeInfo.fps,
                        sizeInfo.bitrate,
                        sizeInfo.codecType,
                        sizeInfo.keyFrameCount,
                        sizeInfo.gop,
                        sizeInfo.fpsFloat,
                    )
                else sizeInfo)
                // previewInfo is rebuilt from a single segment made from the first canvas source
                // path, at the canvas size.
                model.previewInfo = PreviewInfoBuilder(
                    model.videoCanvasWidth, model.videoCanvasHeight, 12,
                ).build(EditVideoSegment(path, null, padded))
            }
        }

        // 2b. Multi-edit recordData path
        if (data.recordData != null) {
            // Can run after the canvas branch, and then it overwrites that branch's null record
            // and "photo_canvas" content type. The segment paths logged are those of the record
            // about to be replaced.
            val segPaths = model.multiEditVideoRecordData
                ?.curMultiEditVideoRecordData?.segmentDataList
                ?.map { it.videoPath }
            AiLiveLogger.logInfo("AILiveDataHelper", "updateEditModelIfRemove: $segPaths")
            model.avetParameter.setContentType("video")
            model.multiEditVideoRecordData = data.recordData
            model.multiEditVideoRecordData?.curMultiEditVideoRecordData?.let { recordData ->
                val prev = model.editPreviewInfo
                model.editPreviewInfo = EditPreviewBuilder(
                    prev?.previewWidth ?: 0,
                    prev?.previewHeight ?: 0,
                    true,
                    prev?.reverseAudioArray,
                    prev?.reverseVideoArray,
                    140,
                ).build(recordData)
            }
            // Cleared after restoring, so a later finish will save a record again.
            data.recordData = null
        }

        // 2c. Live photo branch
        data.livePhotoModel?.let { livePhoto ->
            model.creativeModel.livePhotoModel = livePhoto
            // Cleared after restoring, so a later finish can save the live photo again.
            data.livePhotoModel = null
        }

        // 3. Rebuild the import list from the source path
        model.creativeModel.albumModel.importInfoList = ImportListBuilder.buildImportList(getSourcePath(model, editor.model))
        // The import list has just been rebuilt from the single path getSourcePath finds, or from
        // an empty string when none is found.
        model.setCreationMode(1)
        // Copies slot times back into stickers and effects after the restore.
        syncStickerTimes(editor, model.creativeModel)

        // 4. Recompute videoLength
        val mainTrack = editor.model.mainTrack ?: return
        // maxEnd is truncated to Int before dividing; for example, 12,345,678 gives 12,345. A
        // missing main track returns early, which also skips step 5.
        model.setVideoLength(mainTrack.maxEnd.toInt() / 1000)

        // 5. fastImport = false, hasOriginalSound = real
        if (AiAliveFixConfig.isOriginSoundSliderEnabled()) {
            // Resets fast import only when the slider config is enabled, unlike
            // updateEditModelIfFinish, which sets it unconditionally.
            model.setFastImport(false)
            model.veAudioRecorderParam?.setHasOriginalSound(model.realHasOriginalSound())
        }
    }

    // ═══════════════════════════════════════════════════════════════════════
    // Internals
    // ═══════════════════════════════════════════════════════════════════════

    /** Rebuild the import info list from the NLE track state. */
    @JvmStatic
    fun rebuildImportList(editor: NLEEditor, model: CreativeModel, preserveStickers: Boolean) {
        val nleModel = editor.model
        // Without a main track, nothing in model changes.
        val mainTrack = nleModel.mainTrack ?: return
        // The raw list feeds the record built below, and the synced copy becomes the edit
        // segments.
        val rawSegmentList = SegmentRecordBuilder.buildSegments(mainTrack, nleModel, false)
        val segments = TrackSegmentSync.syncSegments(mainTrack, rawSegmentList)
        if (preserveStickers) {
            segments.forEach { seg ->
                seg.stickerId = model.recordEffectModel.stickerID
                seg.stickerInfo = model.recordEffectModel.stickerInfo
                seg.effectInfo = model.recordEffectModel.effectInfo
            }
        }
        // The record is built from the raw segment list, and applySegments runs only when a record
        // is returned.
        val video = SegmentRecordBuilder.buildRecord(rawSegmentList, false, null, nleModel)
        video?.let { TrackSegmentSync.applySegments(it, nleModel, false) }

        // Creates an empty status record when absent, so the assignments below always have a
        // target.
        model.editModel.multiEditVideoStatusRecordData
            ?: run { model.editModel.multiEditVideoStatusRecordData = MultiEditVideoStatusRecordData() }
        model.editModel.multiEditVideoStatusRecordData?.apply {
            // A null record is stored as null while the segments are still assigned. editSegments
            // and editCutSegments receive the same list object.
            curMultiEditVideoRecordData = video
            editSegments = segments
            editCutSegments = segments
        }

        video?.let { v ->
            val prev = model.editModel.editPreviewInfo
            val reverseInfo = EditPreviewBuilder(
                prev?.previewWidth ?: 0,
                prev?.previewHeight ?: 0,
                true,
                prev?.reverseAudioArray,
                prev?.reverseVideoArray,
                140,
            ).build(v)
            model.editModel.editPreviewInfo = reverseInfo
            // Each record segment becomes one import entry. realDuration is endTime minus
            // startTime, and originDuration holds the index as text; for example, the third entry
            // gets "2". A null segmentDataList keeps the old import list.
            model.albumModel.importInfoList = v.segmentDataList?.mapIndexedTo(ArrayList<ImportVideoInfo>()) { i, data ->
                ImportVideoInfo(
                    width = data.width,
                    height = data.height,
                    videoRecordDuration = data.videoLength,
                    realDuration = data.endTime - data.startTime,
                    originDuration = i.toString(),
                    realImportPath = data.videoPath,
                    importPath = data.videoPath,
                    aigcInfo = data.aigcInfo,
                )
            } ?: return
        }
    }

    /** Sync sticker start/end times against the NLE model. */
    @JvmStatic
    fun syncStickerTimes(editor: NLEEditor, model: CreativeModel) {
        // Only text, info and meme-song text stickers supply a uuid. Stickers without a matching
        // slot keep their times, and UI times are set equal to the divided slot times.
        ListUtils12.collectStickers(model.stickerModel).forEach { sticker ->
            val uuid = when (sticker) {
                is TextStickerModel -> sticker.uuid
                is InfoStickerModel -> sticker.uuid
                is MemeSongTextStickerModel -> sticker.uuid
                else -> null
            }
            val slot = SlotFinder.findSlot(editor.model, uuid) ?: return@forEach
            sticker.baseModel.startTime = slot.startTime / 1000
            sticker.baseModel.endTime = slot.endTime / 1000
            sticker.baseModel.uiStartTime = slot.startTime / 1000
            sticker.baseModel.uiEndTime = slot.endTime / 1000
        }
        // Info sticker segments get slot times divided by 1000 and narrowed to Int, with UI times
        // copied from them.
        model.infoStickerModel?.stickers?.forEach { seg ->
            val uuid = seg.uuid
            val slot = SlotFinder.findSlot(editor.model, uuid) ?: return@forEach
            seg.startTime = (slot.startTime / 1000).toInt()
            seg.endTime = (slot.endTime / 1000).toInt()
            seg.uiStartTime = seg.startTime
            seg.uiEndTime = seg.endTime
        }

        // Edit effects follow the same rule through their start and end points.
        model.editEffectModel.effectList.forEach { el ->
            val uuid = el.uuid
            val slot = SlotFinder.findSlot(editor.model, uuid) ?: return@forEach
            el.startPoint = (slot.startTime / 1000).toInt()
            el.endPoint = (slot.endTime / 1000).toInt()
            el.uiStartPoint = el.startPoint
            el.uiEndPoint = el.endPoint
        }
    }
}
