/*
 * Implements the edit service for a creative model, a draft and an NLE editor. Most queries hand
 * the model to FunctionalDispatcher with a question-specific lambda, then either collect every
 * emitted result through dispatch or reduce them to a boolean through check. The "can" queries
 * negate a check on a "not" lambda. isAigcMedia rebuilds the editor's main track from file paths
 * and records it as edit history, then derives segment data from that track and copies the
 * segments, preview info, import list and AIGC info into the draft.
 */
package com.ss.android.ugc.aweme.aigc

import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.aikit.api.camera.ability.EditService
import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.creative.model.album.ImportVideoInfo
import com.ss.android.ugc.aweme.creative.model.edit.multiedit.MultiEditVideoStatusRecordData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.mediachoose.helper.AIGCInfo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEUtils
import helpers.AigcInfoCallback
import app.ui.AudioDurationReader
import app.ui.EditPreviewBuilder
import helpers.ExtraInfoLambda
import app.ui.FunctionalDispatcher
import helpers.HasCanvasLambda
import app.ui.HistoryRecorder
import helpers.IsAigcLambda
import helpers.IsImageLambda
import helpers.IsVideoLambda
import helpers.NotAigcLambda
import helpers.NotCanvasLambda
import helpers.NotFastLambda
import app.ui.SegmentRecordBuilder
import helpers.SetAigcLambda
import app.ui.SlotUtils
import helpers.SourceTypeLambda
import app.ui.TrackSegmentSync
import helpers.toElemVar

class EditServiceImpl : EditService<VideoPublishEditModel, AwemeDraft, NLEEditor> {
    /**
     * Every status the dispatcher emits is collected, then reduced by priority: 0 beats 2, and any
     * other mix reports 1. For example, [1, 2, 1] gives 2, [2, 0] gives 0, [3] gives 1, and no
     * emitted status gives null.
     */
    override fun getC2paStatus(creativeModel: CreativeModel): Int? {
        val resultList = arrayListOf<Int>()
        FunctionalDispatcher.dispatch(creativeModel, { SourceTypeLambda.invoke(it) }) { status: Int ->
            resultList.add(status)
        }
        when {
            resultList.isEmpty() -> return null
            resultList.any { it == 0 } -> return 0
            resultList.any { it == 2 } -> return 2
            else -> return 1
        }
    }

    override fun getExtraInfo(creativeModel: CreativeModel): Map<String, String> {
        // A linked map keeps insertion order; when two emitted maps share a key, the later value
        // replaces the earlier one.
        val extraInfos = linkedMapOf<String, String>()
        FunctionalDispatcher.dispatch(creativeModel, { ExtraInfoLambda.invoke(it) }) { info: Map<String, String> ->
            extraInfos.putAll(info)
        }
        return extraInfos
    }


    override fun hasAigc(creativeModel: CreativeModel): Boolean {
        return FunctionalDispatcher.check(creativeModel, { IsAigcLambda.invoke(it) }) { result: Boolean -> result }
    }


    override fun canSetAigc(creativeModel: CreativeModel): Boolean {
        // The result is true only when the NotAigc check does not come back true.
        return !FunctionalDispatcher.check(creativeModel, { NotAigcLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun hasCanvas(creativeModel: CreativeModel): Boolean {
        return FunctionalDispatcher.check(creativeModel, { HasCanvasLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun canEditInEditPage(creativeModel: CreativeModel): Boolean {
        return FunctionalDispatcher.check(creativeModel, { IsVideoLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun isImageMedia(creativeModel: CreativeModel): Boolean {
        return FunctionalDispatcher.check(creativeModel, { IsImageLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun canSetCanvas(creativeModel: CreativeModel): Boolean {
        return !FunctionalDispatcher.check(creativeModel, { NotCanvasLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun canFastImport(creativeModel: CreativeModel): Boolean {
        return !FunctionalDispatcher.check(creativeModel, { NotFastLambda.invoke(it) }) { result: Boolean -> result }
    }

    override fun setAigc(creativeModel: CreativeModel, commerceEntry: Int, path: String) {
        // Results go to an AigcInfoCallback built from the model, the commerce entry and the path,
        // not to a local collector.
        FunctionalDispatcher.dispatch(
            creativeModel,
            { SetAigcLambda.invoke(it) },
            AigcInfoCallback(creativeModel, commerceEntry, path)
        )
    }

    override fun isAigcMedia(draft: AwemeDraft, mNLEEditor: NLEEditor, pathList: List<String>) {
        val mainTrack = mNLEEditor.model.mainTrack
        if (mainTrack != null) {
            // Clearing first means the track holds only the given paths, in list order.
            mainTrack.clearSlot()
            pathList.forEach { path ->
                val endTime = mainTrack.getMeasuredEndTime().coerceAtLeast(0L)
                // A path for which getVideoFileInfo returns null is skipped with no slot added.
                val videoFileInfo = VEUtils.getVideoFileInfo(path)
                if (videoFileInfo != null) {
                    // The file duration is scaled by 1000 for slot timing. A first clip of 3000
                    // spans 0 to 3,000,000, and a second clip of 2000 then spans 3,000,000 to
                    // 5,000,000.
                    val duration2 = (videoFileInfo.duration * 1000).toLong()
                    val nEWTrackSlot = NLETrackSlot()
                    nEWTrackSlot.setDuration(duration2)
                    nEWTrackSlot.setEndTime(endTime + duration2)
                    nEWTrackSlot.setSpeed(1.0f)
                    nEWTrackSlot.setStartTime(endTime)
                    SlotUtils.init(nEWTrackSlot)
                    val nEWSegmentVideo = NLESegmentVideo()
                    val nEWResourceAV = NLEResourceAV()
                    nEWResourceAV.setHasAudio(true)
                    nEWResourceAV.setResourceFile(path)
                    nEWResourceAV.setResourceType(NLEResType.VIDEO)
                    nEWResourceAV.setDuration(duration2)
                    nEWResourceAV.setWidth(videoFileInfo.width.toLong())
                    nEWResourceAV.setHeight(videoFileInfo.height.toLong())
                    nEWSegmentVideo.setAVFile(nEWResourceAV)
                    nEWSegmentVideo.setTimeClipStart(0L)
                    nEWSegmentVideo.setTimeClipEnd(duration2)
                    nEWSegmentVideo.setSpeed(1.0f)
                    // This check runs only when the file info gave a zero width or height. A file
                    // read as 1920x1080 with rotation 90 is stored as width 1080 and height 1920.
                    if (nEWSegmentVideo.getResource() != null &&
                        (nEWSegmentVideo.getResource().getWidth() == 0L || nEWSegmentVideo.getResource().getHeight() == 0L)
                    ) {
                        // Size is unknown, read it from the file and swap it for rotated videos
                        AudioDurationReader.readAudioDuration(nEWSegmentVideo.getResource().getResourceFile()).let {
                            if (it.rotation != 90 && it.rotation != 270) {
                                nEWSegmentVideo.getResource().setHeight(it.height.toLong())
                                nEWSegmentVideo.getResource().setWidth(it.width.toLong())
                            } else {
                                nEWSegmentVideo.getResource().setHeight(it.width.toLong())
                                nEWSegmentVideo.getResource().setWidth(it.height.toLong())
                            }
                        }
                    }
                    nEWTrackSlot.setMainSegment(nEWSegmentVideo)
                    mainTrack.addSlot(nEWTrackSlot)
                }
            }
            // History is recorded once, after every slot has been added.
            HistoryRecorder.recordAsDefaultEditHistory(mNLEEditor, true, true)
        }
        // nle serialize
        val videoDraft = draft
        val creativeModel = videoDraft.creativeModel
        val canvasVideoData = videoDraft.extra.canvasVideoData
        // Canvas data wins when present, and it is cleared from both the creative model and the
        // draft extra. Otherwise the AIGC info is read from the existing preview's video list.
        val aigcInfo: AIGCInfo? = if (canvasVideoData != null) {
            val aigc: AIGCInfo? = canvasVideoData.aigcInfo
            videoDraft.creativeModel.canvasVideoData = null
            videoDraft.extra.canvasVideoData = null
            aigc
        } else {
            videoDraft.creativeModel.editModel.editPreviewInfo?.videoList?.toElemVar()?.aigcInfo
        }
        // Any live photo model is dropped from the creative model.
        if (creativeModel.livePhotoModel != null) {
            creativeModel.livePhotoModel = null
        }
        // The fast-import flag is set on both the model and the draft extra, and the creation mode
        // is set to 1.
        creativeModel.importModel.isFastImport = true
        videoDraft.extra.isFastImport = true
        videoDraft.extra.creationMode = 1
        val editor = mNLEEditor.model
        editor.mainTrack?.let { track ->
            val segmentDataList = SegmentRecordBuilder.buildMultiEditSegmentDataByNLEEditor(track, editor, false)
            val editCutSegments = TrackSegmentSync.syncTrackSegment(track, segmentDataList)
            editCutSegments.forEach { segment ->
                segment.stickerId = creativeModel.recordEffectModel.stickerID
                segment.stickerInfo = creativeModel.recordEffectModel.stickerInfo
                segment.effectInfo = creativeModel.recordEffectModel.effectInfo
            }
            val curMultiEditVideoRecordData =
                SegmentRecordBuilder.buildMultiEditRecordData(segmentDataList, false, null, editor)?.apply {
                    TrackSegmentSync.resetLastReverseSegmentData(this, editor, false)
                }
            val editModel = creativeModel.editModel
            // The status record is created on demand so the run block below always has an object
            // to fill.
            if (editModel.multiEditVideoStatusRecordData == null) {
                editModel.multiEditVideoStatusRecordData = MultiEditVideoStatusRecordData()
            }
            editModel.multiEditVideoStatusRecordData?.run {
                // The same cut-segment list is stored as both editSegments and editCutSegments.
                this.curMultiEditVideoRecordData = curMultiEditVideoRecordData
                editSegments = editCutSegments
                this.editCutSegments = editCutSegments
            }
            val importVideoInfoList = curMultiEditVideoRecordData?.run {
                // The preview info is rebuilt at 1080x1920 from the new record data, keeping the
                // previous preview's reverse audio and video arrays.
                editModel.editPreviewInfo = EditPreviewBuilder(
                    1080,
                    1920,
                    true,
                    editModel.editPreviewInfo?.reverseAudioArray,
                    editModel.editPreviewInfo?.reverseVideoArray,
                    140
                ).buildMultiEditPreviewInfo(this)
                // Each segment becomes one ImportVideoInfo, with its index as a string id and its
                // length as end minus start. A segment from 3,000,000 to 5,000,000 gets 2,000,000.
                this.segmentDataList?.mapIndexed { i, vsData ->
                    ImportVideoInfo(
                        vsData.width,
                        vsData.height,
                        0,
                        0,
                        i.toString(),
                        vsData.endTime - vsData.startTime,
                        vsData.videoLength,
                        null,
                        null,
                        0,
                        0f,
                        vsData.videoPath,
                        vsData.videoPath,
                        aigcInfo = vsData.aigcInfo
                    )
                }
            }
            (importVideoInfoList as? ArrayList<ImportVideoInfo>)?.let { list ->
                creativeModel.albumModel.importInfoList = list
            }
        }
        // This must come after the preview rebuild above, because that rebuild replaces
        // editPreviewInfo and would discard AIGC info set earlier.
        creativeModel.editModel.editPreviewInfo?.run {
            videoList?.toElemVar()?.run {
                this.setAigcInfo(aigcInfo)
            }
        }
        mNLEEditor.model.mainTrack?.let { track ->
            creativeModel.editModel.editPreviewInfo?.let { it.previewVideoLength = track.maxEnd.toInt() / 1000 }
            // The rebuilt preview, status record and import list are copied into the draft extra,
            // and the cover path is reset.
            videoDraft.extra.previewInfo = creativeModel.editModel.editPreviewInfo
            videoDraft.extra.multiEditVideoData = creativeModel.editModel.multiEditVideoStatusRecordData
            videoDraft.extra.videoCoverPath = ""
            videoDraft.extra.importVideoInfos = creativeModel.albumModel.importInfoList
        }
    }
}
