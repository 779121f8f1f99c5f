/*
 * Runs the editor side of an AI live-photo generation task. It swaps the main track for a
 * generated slot when a result arrives, and restores the original slot from saved extras when the
 * result is removed. The editor is shared by every method, and `taskStartTime` is the only mutable
 * state: `notifySourceUpdate` stamps it and `onTaskFinished` reports it. Progress models on the
 * creative model record each stage: `applyPromptModel` sets LOADING, `onCreativeRetry` sets
 * LOADING again, `onCreativeStateChanged` sets FAIL, `updateFinish` sets SUCCESS_APPLY and
 * `applyPublishTag` sets NOT_APPLY. On success, `updateFinish` calls `notifySourceUpdate` first
 * and `onTaskFinished` last, so the reported task has a start time.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLEStyClip
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.ailive.ProgressModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.UsageStatus
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.filterparam.VEBaseFilterParam

open class BaseAILivePhotoManager(val editor: NLEEditor) : AiLiveTaskDispatcher {
    override val tag: String = "BaseAILiveDataManager"
    /**
     * Stays at -1 until `updateStartTime` runs. It is returned as `startTime`, which
     * `onTaskFinished` passes to the task runner.
     */
    var taskStartTime: Long = -1L

    companion object

    /**
     * Returns a slot only if the tagged slot exists and is an AI live slot. Callers chain with
     * `?.`, so an unknown or non-AI tag makes their extra removal a silent no-op.
     */
    fun findValidSlot(slotTag: String?): NLETrackSlot? {
        val nleModel = editor.getModel()
        val nleSlot = DraftSlotUtils.findSlot(nleModel, slotTag)
        if (nleSlot == null || !SlotUtils.isAiLiveSlot(nleSlot)) {
            return null
        }
        return nleSlot
    }

    /**
     * Builds a new canvas style from the saved origin canvas data and does nothing when that data
     * is absent. The canvas is marked empty when there are no external tracks. Background and
     * filters come from that data, and filters are taken from the first transform entry only.
     */
    private fun applyCanvasStyle(nleSlot: NLETrackSlot, creativeModel: CreativeModel) {
        val canvasVideoData = creativeModel.aiLivePhotoModel.originCanvasVideoData ?: return
        NleCanvasHelper.prepareCanvas(nleSlot)
        val videoSegment = NLESegmentVideo.dynamicCast(nleSlot.getMainSegment())
        val styCanvas = NLEStyCanvas()
        val externalTracks = canvasVideoData.externalTracks
        NleCanvasHelper.setCanvasEmpty(styCanvas, externalTracks == null || externalTracks.isEmpty())
        FilterApplier.applyBackground(styCanvas, canvasVideoData.background)
        videoSegment?.setCanvasStyle(styCanvas)
        val transformList = canvasVideoData.getTransformList()
        if (transformList != null) {
            val match = ListProtector.get(transformList, 0)
            if (match != null) {
                for (i in CanvasUtils.getFilterParams(match)) {
                    FilterApplier.applyFilter(nleSlot, styCanvas, i as VEBaseFilterParam)
                }
            }
        }
        // The saved clip is applied only when it is an `NLEStyClip`; otherwise null is passed.
        videoSegment?.setClip(canvasVideoData.nleClip as? NLEStyClip)
        // Crop data is cleared after the canvas and clip have been copied onto the segment.
        canvasVideoData.setCropData(null)
    }

    override val source: String
        get() = Source.EDIT_AI_LIVE_PHOTO.getSource()

    override val startTime: Long
        get() = taskStartTime

    override val taskType: String
        get() = "PostProcess"

    override fun updateStartTime(startTime: Long) {
        taskStartTime = startTime
    }

    /**
     * Stamps the start time before submitting, so a later `onTaskFinished` reports against this
     * submission.
     */
    override fun notifySourceUpdate(taskId: String, isCancelled: Boolean) {
        updateStartTime(System.currentTimeMillis())
        AILivePhotoTaskRunner.submitTask(source, taskType) { params ->
            params["tag"] = taskId
            params["is_cancelled"] = isCancelled
        }
    }

    /**
     * Always records the failure as `lastFailProgressModel`. The visible progress is overwritten
     * only when no result is applied, so an applied result keeps its state.
     */
    override fun onCreativeStateChanged(
        model: CreativeModel,
        createState: CreateState
    ) {
        model.aiLivePhotoModel.lastFailProgressModel =
            ProgressModelMapper.buildProgressModel(
                model.aiLivePhotoModel,
                UsageStatus.FAIL,
                createState
            )
        if (!model.aiLivePhotoModel.isApplied()) {
            model.aiLivePhotoModel.progressModel =
                ProgressModelMapper.buildProgressModel(
                    model.aiLivePhotoModel,
                    UsageStatus.FAIL,
                    createState
                )
        }
        // The task id marker is dropped from the slot tagged with this task's id, if that slot is
        // an AI live slot.
        findValidSlot(createState.getTaskInfo().taskId)
            ?.removeExtraWithKey("creation_async_task_id")
        RichTextUtils.refresh(editor)
        AiLiveLogger.logInfo(tag, "updateFail")
    }

    /**
     * Builds the generated slot, syncs it with the AI live slot on the main track, and repeats it
     * to fill the duration threshold. It returns false without repeating if the model, main track,
     * created slot or AI live slot is missing.
     */
    override fun canApplyCreative(
        model: CreativeModel,
        createState: CreateState
    ): Boolean {
        val model2 = editor.getModel()
        if (model2 == null) {
            return false
        }
        val nleTrack = model2.getMainTrack()
        if (nleTrack == null) {
            return false
        }
        // Captured before `createSlot` clears the main track, so the end time can be restored
        // afterwards.
        val maxEnd = nleTrack.getMeasuredEndTime()
        // `createSlot` replaces the main track contents and returns the empty tagged slot that
        // follows the AI slot.
        val nleTrackSlot = createSlot(model, editor, createState)
        if (nleTrackSlot == null) {
            return false
        }
        // The first AI live slot on the main track is used as the source for `syncSlot`.
        var originSlot: NLETrackSlot? = null
        val iterator = editor.getModel().getMainTrack().getSlots().iterator()
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (SlotUtils.isAiLiveSlot(next)) {
                originSlot = next
                break
            }
        }
        if (originSlot == null) {
            AiLiveLogger.logDebug(tag, "updateNLEIfFinish fail, originSlot is null")
            return false
        }
        AiLiveEditHelper.syncSlot(originSlot, nleTrackSlot)
        AiLiveEditHelper.applyTransition(
            model.aiLivePhotoModel.transitionModel,
            editor.getModel(),
            originSlot
        )
        val model3 = editor.getModel()
        var i: Int
        val nleTrack2 = if (model3 != null) model3.getMainTrack() else null
        if (model3 != null && nleTrack2 != null) {
            // The threshold is truncated to whole seconds before converting to microseconds
            val durationThreshold = (SettingsManager.getInstance().getFloatConfig(
                31744,
                "studio_story_ai_live_photo_duration_threshold",
                true,
                8.0f
            ).toLong() * 1000 * 1000L).toFloat()
            val mainTrackMaxEnd = nleTrack2.getMaxEnd()
            // The repeat count is rounded up. For example, a threshold of 8,000,000 with a max end
            // of 3,000,000 gives ceil(2.67) = 3.
            i = Math.ceil((durationThreshold / mainTrackMaxEnd).toDouble()).toFloat().toInt()

            // Never repeat the slot beyond the length of the source video
            val videoTrack = DraftUtil.getVideoTrack(editor.getModel())
            if (videoTrack != null) {
                val firstSlot =
                    videoTrack.getSortedSlots()?.let { ListUtils.getOrNull(0, it) }
                val resourceDuration = firstSlot?.getMainSegment()?.getResource()?.getDuration() ?: 0L
                // Caps the repeat count by how many whole copies fit in the resource. With a
                // resource of 7,000,000 and a max end of 3,000,000, 9,000,000 is too long, so the
                // count becomes min(3, 2) = 2. With no first slot the duration is 0, and any
                // positive product caps the count at 0.
                if (i * mainTrackMaxEnd > resourceDuration) {
                    i = Math.min(i, (resourceDuration / mainTrackMaxEnd).toInt())
                }
            }
        } else {
            // Without a model or main track, the slot is used once.
            i = 1
        }
        AiLiveEditHelper.duplicateSlots(editor, nleTrackSlot, i)
        // Puts the end time back to the value measured before the main track was rebuilt.
        NleEndTimeRestorer.restore(maxEnd, editor)
        RichTextUtils.refresh(editor)
        return true
    }

    override fun onCreativeRetry(
        model: CreativeModel,
        createState: CreateState
    ) {
        model.aiLivePhotoModel.progressModel =
            ProgressModelMapper.buildProgressModel(
                model.aiLivePhotoModel,
                UsageStatus.LOADING,
                createState
            )
    }

    /**
     * Rebuilds the main track as a single slot. The slot is restored from saved origin extras, or
     * regenerated when none exist. Then the AIGC cuts on other tracks are undone.
     */
    override fun applyTrackSlot(nleSlot: NLETrackSlot, model: CreativeModel) {
        val nleTrack = editor.getModel().getMainTrack() ?: return
        var nleSlot2: NLETrackSlot
        val extra = nleSlot.getExtra("slot_extra_origin_resource_file")
        // The presence of the origin file extra on the slot decides whether the original state can
        // be restored in place.
        if (extra != null && extra.length != 0) {
            nleSlot2 = nleSlot
            // Restore the original slot properties saved in the extras
            val extra2 = nleSlot.getExtra("slot_extra_origin_duration")

            // Each restored value falls back to the current one when its extra is missing or does
            // not parse. Duration falls back to end minus start.
            val duration = extra2?.let { LongParseUtils.toLongOrNull(it) } ?: (nleSlot2.getEndTime() - nleSlot2.getStartTime())
            nleSlot2.setDuration(duration)

            val videoSegment = NLESegmentVideo.dynamicCast(nleSlot2.getMainSegment())
            if (videoSegment != null) {
                val extra3 = videoSegment.getExtra("slot_extra_origin_clip_start_time")
                videoSegment.setTimeClipStart(extra3?.let { LongParseUtils.toLongOrNull(it) } ?: videoSegment.getTimeClipStart())
                val extra4 = videoSegment.getExtra("slot_extra_origin_clip_end_time")
                videoSegment.setTimeClipEnd(extra4?.let { LongParseUtils.toLongOrNull(it) } ?: videoSegment.getTimeClipEnd())
                val extra5 = videoSegment.getExtra("slot_extra_origin_clip_rotation")
                nleSlot2.setRotation(extra5?.let { FloatParseUtils.toFloatOrNull(it) } ?: nleSlot2.getRotation())

                val resource = videoSegment.getResource()
                // The file path is read from the resource's own extras, not the slot's.
                resource.setResourceFile(resource.getExtra("slot_extra_origin_resource_file") ?: resource.getResourceFile())
                // The resource type is recomputed from the restored file path.
                val resourceType = ResourceTypeHelper.getResourceType(resource.getResourceFile())
                resource.setResourceType(resourceType)

                val extra6 = resource.getExtra("slot_extra_origin_resource_width")
                resource.setWidth(
                    extra6?.let { LongParseUtils.toLongOrNull(it) } ?: resource.getWidth()
                )

                val extra7 = resource.getExtra("slot_extra_origin_resource_height")
                resource.setHeight(
                    extra7?.let { LongParseUtils.toLongOrNull(it) } ?: resource.getHeight()
                )
            }
            // Clearing the task id marker stops `findValidSlot` callers from treating the slot as
            // pending.
            nleSlot2.removeExtraWithKey("creation_async_task_id")
        } else {
            AiLiveLogger.logDebug(tag, "updateNLEIfRemove, origin slot path null, regenerate new slot")
            // If regeneration fails, the passed slot is kept as it is.
            nleSlot2 = AiLiveEditHelper.createAiSlot(editor.getModel(), model) ?: nleSlot
        }

        applyCanvasStyle(nleSlot2, model)
        // The end transition is cleared because the main track will hold only this slot.
        nleSlot2.setEndTransition(null)
        nleTrack.clearSlot()
        nleTrack.addSlot(nleSlot2)

        val editorModel = editor.getModel()
        val mainTrack = editorModel.getMainTrack()
        if (mainTrack != null) {
            val measuredEndTime = mainTrack.getMeasuredEndTime()

            // Undo the AIGC cut on the slots of all non-main tracks
            val tracks = editorModel.getTracks()
            val filtered = tracks.filter {
                val track = it
                !track.getMainTrack()
            }

            for (track in filtered) {
                for (slot in track.getSortedSlots()) {
                    // The type check sits inside the slot loop. On a filter track only the first
                    // sorted slot is stretched to the measured end, and an empty filter track is
                    // left alone.
                    if (track.getTrackType() == NLETrackType.FILTER) {
                        slot.setEndTime(measuredEndTime)
                        break
                    }
                    // Slots that already span from 0 to the measured end keep that span.
                    if (slot.getStartTime() == 0L && slot.getEndTime() == measuredEndTime) {
                        slot.setEndTime(measuredEndTime)
                    } else if (java.lang.Boolean.parseBoolean(slot.getExtra("has_aigc_cut"))) {
                        // A saved time is applied and its extra removed only when it parses. An
                        // unparsable extra is left in place, while `has_aigc_cut` is removed
                        // regardless.
                        if (slot.hasExtra("starttime_before_aigc_cut")) {
                            val l: Long? = try {
                                CastLongProtector.parseLong(slot.getExtra("starttime_before_aigc_cut"))
                            } catch (e: NumberFormatException) {
                                null
                            }
                            if (l != null) {
                                slot.setStartTime(l)
                                slot.removeExtraWithKey("starttime_before_aigc_cut")
                            }
                        }
                        if (slot.hasExtra("endtime_before_aigc_cut")) {
                            val l2: Long? = try {
                                CastLongProtector.parseLong(slot.getExtra("endtime_before_aigc_cut"))
                            } catch (e: NumberFormatException) {
                                null
                            }
                            if (l2 != null) {
                                slot.setEndTime(l2)
                                slot.removeExtraWithKey("endtime_before_aigc_cut")
                            }
                        }
                        slot.removeExtraWithKey("has_aigc_cut")
                    }
                }
            }
        }
        RichTextUtils.refresh(editor)
    }

    /**
     * Restores the main track first, then updates the publish edit model from the restored editor
     * state.
     */
    override fun bindPublishTrack(model: VideoPublishEditModel, nleSlot: NLETrackSlot) {
        applyTrackSlot(nleSlot, model.creativeModel)
        AiLiveEditHelper.updateEditModelIfRemove(editor, model)
        AiLiveLogger.logInfo(tag, "updateCancel")
    }

    /**
     * Drops the task marker. If nothing is applied, progress is reset to NOT_APPLY, keeping the
     * current prompt and `bindMixMaterial`; -1L sits where `applyPromptModel` puts its `str2`
     * value.
     */
    override fun applyPublishTag(model: VideoPublishEditModel, str: String) {
        findValidSlot(str)?.removeExtraWithKey("creation_async_task_id")
        RichTextUtils.refresh(editor)
        if (!model.getAILivePhotoModel().isApplied()) {
            model.getAILivePhotoModel().progressModel =
                ProgressModel(
                    UsageStatus.NOT_APPLY,
                    model.getAILivePhotoModel().currentPromptModel(),
                    null,
                    null,
                    "",
                    "",
                    0,
                    0,
                    null,
                    "",
                    0L,
                    model.getAILivePhotoModel().currentProgressModel().bindMixMaterial,
                    -1L,
                    0
                )
        }
        AiLiveLogger.logInfo(tag, "updateStop")
    }

    /**
     * Returns null without touching the track when the async task id is empty. Once the main track
     * has been replaced, a missing video segment still returns null with the new slot already in
     * place.
     */
    fun createSlot(
        model: CreativeModel,
        editor: NLEEditor,
        createState: CreateState
    ): NLETrackSlot? {
        val nonNullOrEmpty = ListUtils.nonEmptyOrNull(createState.getTaskInfo().asyncTaskId) ?: return null
        val nleTrackSlot = AiLiveEditHelper.createAiSlot(editor.getModel(), model) ?: return null
        val nleTrack = editor.getModel().getMainTrack() ?: return null

        nleTrack.clearSlot()
        nleTrack.addSlot(nleTrackSlot)

        nleTrackSlot.setTransformX(0.0f)
        nleTrackSlot.setTransformY(0.0f)
        nleTrackSlot.setScale(1.0f)
        nleTrackSlot.setRotation(0.0f)

        // The default is 2,000,000 µs (two seconds), used for the slot duration, the end time and
        // the clip end.
        val defaultDurationUs = 2000 * 1000L
        nleTrackSlot.setDuration(defaultDurationUs)
        nleTrackSlot.setStartTime(0L)
        nleTrackSlot.setEndTime(nleTrackSlot.getStartTime() + defaultDurationUs)

        val videoSegment = NLESegmentVideo.dynamicCast(nleTrackSlot.getMainSegment()) ?: return null
        if (videoSegment.getResource() != null) {
            // Fills in dimensions only when width or height is 0. A rotation of 90 or 270 swaps
            // them, so a 1080x1920 reading at 90 stores width 1920 and height 1080.
            if (videoSegment.getResource().getWidth() == 0L || videoSegment.getResource().getHeight() == 0L) {
                val readImageSize = AudioDurationReader.readImageSize(videoSegment.getResource().getResourceFile())
                if (readImageSize.rotation == 90 || readImageSize.rotation == 270) {
                    videoSegment.getResource().setHeight(readImageSize.width.toLong())
                    videoSegment.getResource().setWidth(readImageSize.height.toLong())
                } else {
                    videoSegment.getResource().setHeight(readImageSize.height.toLong())
                    videoSegment.getResource().setWidth(readImageSize.width.toLong())
                }
            }
        }

        // The canvas style is cleared so that `applyCanvasStyle` or `syncSlot` can set it later.
        videoSegment.setCanvasStyle(null)
        videoSegment.setTimeClipStart(0L)
        videoSegment.setTimeClipEnd(defaultDurationUs)

        nleTrackSlot.removeExtraWithKey("creation_async_task_id")

        // Empty slot appended after the main slot and tagged with the task id
        val nleTrackSlot2 = NLETrackSlot()
        val nleSegmentVideo = NLESegmentVideo()
        nleSegmentVideo.setAVFile(NLEResourceAV())
        nleTrackSlot2.setMainSegment(nleSegmentVideo)
        nleTrackSlot2.setStartTime(nleTrack.getMeasuredEndTime())
        nleTrack.addSlot(nleTrackSlot2)
        DraftSlotUtils.tagSlot(nleTrackSlot2, nonNullOrEmpty)
        return nleTrackSlot2
    }

    /**
     * Records success, then applies the creative. The result of `canApplyCreative` is ignored, so
     * the later steps run even if applying failed.
     */
    override fun updateFinish(
        model: VideoPublishEditModel,
        createState: CreateState,
        taskCallback: AILivePhotoTaskCallback?
    ) {
        // Submits under this manager's own tag, and the matching `onTaskFinished` call below
        // reuses that tag.
        notifySourceUpdate(tag, false)
        model.creativeModel.aiLivePhotoModel.lastFailProgressModel = null
        val aiLivePhotoModel = model.getAILivePhotoModel()
        aiLivePhotoModel.progressModel =
            ProgressModelMapper.buildProgressModel(aiLivePhotoModel, UsageStatus.SUCCESS_APPLY, createState)
        model.getAILivePhotoModel().lastStatus = null
        canApplyCreative(model.creativeModel, createState)
        AiLiveEditHelper.updateEditModelIfFinish(editor, model)
        AiLiveEditHelper.syncStickerTimes(
            editor,
            model.creativeModel
        )
        val nleTrack = editor.getModel().getMainTrack()
        if (nleTrack != null) {
            // The max end is divided by 1000, so 6,000,000 gives a video length of 6000.
            model.setVideoLength(nleTrack.getMaxEnd().toInt() / 1000)
        }
        AiLiveLogger.logInfo(tag, "updateFinish")
        taskCallback?.onSuccess()
        onTaskFinished(true, null, tag, false)
    }

    /**
     * `z` marks success. On failure the error code -49000 is sent and `str` is logged, as an empty
     * string when null.
     */
    override fun onTaskFinished(
        z: Boolean,
        str: String?,
        str2: String?,
        z2: Boolean
    ) {
        AILivePhotoTaskRunner.finishTask(
            source,
            taskType,
            z,
            startTime,
            if (z) null else Integer.valueOf(-49000),
            str
        ) { params ->
            params["tag"] = str2
            params["is_cancelled"] = z2
        }
        if (!z) {
            AiLiveLogger.logDebug(tag, str ?: "")
        }
    }

    /**
     * Sets LOADING with stage "STARTED" and the given source and `str2`, keeping the current
     * `bindMixMaterial`.
     */
    override fun applyPromptModel(
        model: VideoPublishEditModel,
        promptModel: PromptModel,
        source: String,
        str2: Long
    ) {
        model.getAILivePhotoModel().progressModel =
            ProgressModel(
                UsageStatus.LOADING,
                promptModel,
                source,
                null,
                "STARTED",
                "",
                0,
                0,
                null,
                "",
                0L,
                model.getAILivePhotoModel().currentProgressModel().bindMixMaterial,
                str2,
                0
            )
        // The previous fail reason is cleared only when the last status was SUCCESS_APPLY and a
        // reason is still stored.
        if (model.getAILivePhotoModel().lastStatus?.status == UsageStatus.SUCCESS_APPLY && model.getAILivePhotoModel().mobParam.lastFailReason != null) {
            model.getAILivePhotoModel().updateMobParam { it.lastFailReason = null }
        }
        AiLiveLogger.logInfo(tag, "updateStart")
    }
}
