/*
 * Applies smart-trim edits to the editor's NLE model: it trims and splits main-track video slots,
 * clips other tracks against a reference slot, and turns off audio tracks. Every method starts
 * from the editorContext inherited from BaseViewModel and returns at once if it is null.
 * applyTrimResults trims each slot to its first kept range through trimSlot, then inserts clones
 * of the untouched slot for the later ranges and announces each insert as an "add_video" linkage
 * event. smartTrimAtSlot clips the other tracks to the reference slot with trimSlotTail and
 * moveSlotAfter, removes the other main-track slots, shifts the remaining tracks earlier and then
 * records history.
 */
package com.ss.android.ugc.gamora.editorpro.capabilities.video.smarttrim

import app.ui.AbTestKey
import app.ui.CanvasSizeCallback
import app.ui.CommitMode
import app.ui.ConfigFetcher
import app.ui.HistoryRecorder
import app.ui.KeyframeUtils
import app.ui.LinkageEvent
import app.ui.LinkageSlotInfo
import app.ui.NleModelUtils
import app.ui.PreviewServiceLocator
import app.ui.SlotBinder
import app.ui.SlotSelectionCallback
import app.ui.SlotUtils
import app.ui.TimeConverter
import app.ui.TrackLinkageManagerHolder
import app.ui.TrimClip

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.core.vm.BaseViewModel

import blackslot.BlackSlotHelper

import kotlin.math.abs

class SmartTrimViewModel : BaseViewModel() {
    companion object {
        /**
         * Extra key that smartTrimAtSlot writes on each non-main-track slot, holding the string
         * form of the checkLinkage result taken before that slot is edited.
         */
        const val IS_LINKAGE_SLOT_BEFORE_SMART_TRIM = "is_linkage_slot_before_smart_trim"
        /**
         * Milliseconds, because trimSlot compares it with its millisecond newDuration; a shorter
         * result also clears transitions.
         */
        const val MIN_DURATION_FOR_LAST_TAIL = 200L
        /**
         * 100 ms in the microsecond units used by slot times, giving the tolerance for the
         * boundary tests in smartTrimAtSlot.
         */
        const val THRESHOLD_OF_TRIM_SLOT_TAIL = 100 * 1000L
    }

    /**
     * 更新画布尺寸
     */
    fun updateCanvasSize(callback: CanvasSizeCallback) {
        val host = editorContext ?: return
        val previewPanelApi = PreviewServiceLocator.getService()?.previewPanelApi ?: return
        // A dimension whose value is not available yet is sent as -1F.
        host.segmentProvider.setCanvasSize(
            previewPanelApi.canvasSize?.value?.width?.toFloat() ?: -1F,
            previewPanelApi.canvasSize?.value?.height?.toFloat() ?: -1F,
            callback
        )
    }

    /**
     * newStartTime and newDuration are milliseconds, and the segment is changed in place. With
     * needCheck, a request within 3 ms of the current clip length does nothing, and contactVideo
     * controls whether a "clip_video" linkage event is sent.
     */
    fun trimSlot(
        nleTrackSlot: NLETrackSlot,
        newStartTime: Long,
        newDuration: Long,
        needCheck: Boolean,
        contactVideo: Boolean
    ) {
        val host = editorContext ?: return
        val segment = NLESegmentVideo.dynamicCast(nleTrackSlot.mainSegment)

        // The current length comes from the raw clip bounds converted to milliseconds, without
        // speed applied.
        if (abs(newDuration - SlotUtils.usToMs(segment.timeClipEnd - segment.timeClipStart)) < 3L && needCheck) {
            return
        }

        // Both snapshots are taken before any mutation, so the linkage event can compare the state
        // before and after the action.
        val oldNLEModel = NLEModel.dynamicCast(NleModelUtils.getNleModel(host).deepClone())
        val oldSlotClone = NLETrackSlot.dynamicCast(nleTrackSlot.deepClone())
        segment.timeClipStart = newStartTime * 1000
        // The clip end is start + duration × speed in microseconds. For example, start 500 ms,
        // duration 2000 ms and speed 2 give timeClipStart 500000 and timeClipEnd 4500000.
        segment.timeClipEnd = (newDuration * SlotUtils.getSpeed(segment) * 1000).toLong() + newStartTime * 1000
        // The slot end is recomputed from the segment duration, so the slot length follows the new
        // clip window.
        nleTrackSlot.endTime = nleTrackSlot.startTime + segment.duration
        // 裁剪后时长过短时，删除本片段及前一片段的过渡
        if(newDuration < MIN_DURATION_FOR_LAST_TAIL){
            nleTrackSlot.endTransition = null
            // If the slot is first, or not found (idx −1), getOrNull gets a negative index and
            // returns null, so there is no previous slot to clear.
            val idx = host.currentTrack.sortedSlots.indexOf(nleTrackSlot)
            val lastSlot = host.currentTrack.sortedSlots.getOrNull(idx - 1)
            lastSlot?.endTransition = null
        }
        // 同步更新资源时长
        if(SlotUtils.isLinkedSlot(nleTrackSlot)) {
            if(BlackSlotHelper.isBlackSlot(nleTrackSlot)) {
                // 黑场视频
                val proxySegment = nleTrackSlot.renderProxy?.mainSegment?.let { NLERenderProxySegment.dynamicCast(it) }
                // The proxy file duration is set to the new clip end in microseconds, the same
                // value given to the segment resource below.
                proxySegment?.avFile?.duration = newDuration * 1000 + newStartTime * 1000
            }
            segment.resource?.duration = newStartTime * 1000 + newDuration * 1000
        }
        // The track is re-sorted after endTime changes and before keyframes are adjusted against
        // the model.
        host.currentTrack.timeSort()
        val nleModel = NleModelUtils.getNleModel(host)
        KeyframeUtils.adjustKeyframes(segment.timeClipStart, nleModel, segment.timeClipEnd, nleTrackSlot)
        if (contactVideo) {
            TrackLinkageManagerHolder.get().businessTrackLinkageManager?.dispatch(
                LinkageEvent(
                    type = "clip_video",
                    slots = listOf(
                        LinkageSlotInfo(
                            slotBeforeAction = oldSlotClone,
                            slotAfterAction = nleTrackSlot,
                            additionWeight = 1
                        )
                    ),
                    oldNLEModel = oldNLEModel
                )
            )
        }
    }

    /**
     * Delegates linking to segmentProvider, with a selection callback built from the same context.
     */
    fun applySlotsLinkage(linkageSlots: ArrayList<NLETrackSlot>, contactVideo: Boolean) {
        val host = editorContext ?: return
        host.segmentProvider.linkSlots(contactVideo, linkageSlots, SlotSelectionCallback(host))
    }

    /**
     * 通过SegmentProvider移动slot
     */
    fun moveSlotAfter(track: NLETrack, slot: NLETrackSlot, currentSlot: NLETrackSlot) {
        val host = editorContext ?: return
        // 相对移动直接用startTime相减获取distanceTime
        val distanceTime = slot.startTime - currentSlot.startTime
        // The same layer is passed as target and origin. minTime is 0, maxEndTime is the slot's
        // own duration, and the commit mode is NONE.
        host.segmentProvider.moveSlot(
            targetTrackZOrder = track.layer,
            originTrackZOrder = track.layer,
            nleTrackSlot = slot,
            distanceTime = distanceTime,
            minTime = 0L,
            maxEndTime = slot.duration,
            force = false,
            commitMode = CommitMode.NONE
        )
        // Text-sticker slots are rebound through SlotBinder after any position change, here and in
        // the other edit paths.
        if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
            SlotBinder.updateTextSlot(slot, host)
        }
    }

    /**
     * 裁剪尾部
     * @param newEndTime 将slot裁剪到的绝对的结束时间
     * @param slot 待裁剪片段的slot
     */
    fun trimSlotTail(newEndTime: Long, slot: NLETrackSlot) {
        val host = editorContext ?: return
        // The range starts at offset 0 and runs to the absolute end converted to slot-relative
        // time. For example, a slot starting at 1,000,000 with a newEndTime of 3,000,000 keeps
        // 2,000,000.
        host.segmentProvider.trimSlotRange(
            slot,
            0L,
            newEndTime - slot.startTime,
            CommitMode.NONE
        )
        if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
            SlotBinder.updateTextSlot(slot, host)
        }
    }

    /**
     * 关闭原视频音轨
     */
    fun disableAudioTracks() {
        val host = editorContext ?: return

        // Only enabled audio tracks that are neither hidden nor covered are selected; all other
        // tracks keep their state.
        val toBeClosedTracks = NleModelUtils.getNleModel(host).getTracks()
            .filter { track ->
                track.enable &&
                        NleModelUtils.getTrackType(track) == NLETrackType.AUDIO &&
                        !SlotUtils.isTrackHidden(track) &&
                        !SlotUtils.isTrackCovered(track)
            }
        toBeClosedTracks.forEach { it.enable = false }
    }

    /**
     * smart trim 以 currentSlot 为边界，裁剪其它轨道片段
     */
    fun smartTrimAtSlot(currentSlot: NLETrackSlot) {
        val host = editorContext ?: return

        val targetIndex = host.currentTrack.sortedSlots.indexOf(currentSlot)
        // The main-track index is needed later to add up the durations that come before
        // currentSlot, so a slot that is not on the current track stops the operation.
        if (targetIndex == -1) {
            return
        }

        // 遍历所有轨道
        NleModelUtils.getNleModel(host).getTracks()
            .filter { !it.mainTrack }
            .forEach track@{ track ->

                // 遍历所有轨道的片段
                track.sortedSlots.forEach slot@{ slot ->
                    TrackLinkageManagerHolder.get().businessTrackLinkageManager?.let {
                        // The linkage state is stored before any trim, using the model as it
                        // stands at this point in the loop.
                        slot.setExtra(
                            IS_LINKAGE_SLOT_BEFORE_SMART_TRIM,
                            it.checkLinkage(
                                nleEditorContext = host,
                                isMainTrackSlot = slot,
                                isReferenceSlot = currentSlot,
                                oldNLEModel = NleModelUtils.getNleModel(host)
                            ).toString()
                        )
                    }

                    // 1.整个slot在区间前方（100毫秒的误差）
                    if (slot.measuredEndTime < currentSlot.startTime + THRESHOLD_OF_TRIM_SLOT_TAIL) {
                        track.removeSlot(slot)
                        if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                            SlotBinder.removeTextSlot(slot, editorContext)
                        }
                        return@slot
                    }

                    // 2.slot在区间内
                    if (slot.startTime >= currentSlot.startTime) {
                        // 若整个slot在区间内，但超出区间（100毫秒的误差范围），进行右截断
                        if (slot.measuredEndTime >= currentSlot.endTime) {
                            // 如果这段视频的起始位置已经在区间之外（100毫秒的误差范围）则直接删除
                            if (slot.startTime >= currentSlot.endTime - THRESHOLD_OF_TRIM_SLOT_TAIL) {
                                track.removeSlot(slot)
                                if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                    SlotBinder.removeTextSlot(slot, editorContext)
                                }
                                return@slot
                            }

                            // 截断尾部
                            trimSlotTail(currentSlot.endTime, slot)
                            // 拖动
                            moveSlotAfter(track, slot, currentSlot)
                        }
                        // A slot that starts inside the range and ends before currentSlot.endTime
                        // is left unchanged.
                        return@slot
                    }

                    // slot在左，超出区间, 需要进行左截断
                    val newStartTime = currentSlot.startTime
                    // Left truncation for a slot that starts before currentSlot. For a slot
                    // spanning 1,000,000–4,000,000 and a currentSlot starting at 2,500,000, both
                    // the offset and the kept length are 1,500,000.
                    host.segmentProvider.trimSlotRange(
                        slot,
                        newStartTime - slot.startTime,
                        slot.endTime - newStartTime,
                        CommitMode.NONE
                    )
                    if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                        SlotBinder.updateTextSlot(slot, host)
                    }

                    // A slot that also runs past currentSlot's end is trimmed at the tail and then
                    // moved, like case 2.
                    if (slot.measuredEndTime >= currentSlot.endTime) {
                        trimSlotTail(currentSlot.endTime, slot)
                        // 拖动
                        moveSlotAfter(track, slot, currentSlot)
                    }
                }
            }

        // 删除主轨上除 currentSlot 之外的所有slot
        var deltaTime = 0L
        // deltaTime adds up the durations of the removed slots that came before currentSlot. Slots
        // of 2 s and 3 s ahead of it give 5,000,000 µs.
        host.currentTrack.sortedSlots.forEachIndexed { index, slot ->
            if (slot.uuid != currentSlot.uuid) {
                if (index < targetIndex) {
                    deltaTime += slot.duration
                }
                host.currentTrack.removeSlot(slot)
            }
        }
        host.currentTrack.timeSort()

        // 遍历所有其他轨道的slot，保持所有slot的起始时间/结束时间整体向前移动
        NleModelUtils.getNleModel(host).getTracks()?.filter { !it.mainTrack }
            ?.forEach { track ->
                track?.sortedSlots?.forEach { slot ->
                    slot?.apply {
                        // Each remaining slot on the other tracks moves earlier by deltaTime, the
                        // main-track time removed ahead of currentSlot.
                        startTime -= deltaTime
                        endTime -= deltaTime

                        if (mainSegment?.type == NLEResType.TEXT_STICKER) {
                            SlotBinder.updateTextSlot(this, host)
                        }
                    }
                }
            }

        // The result is recorded as non-undoable and private.
        HistoryRecorder.record(
            fragment = host.segmentProvider.nleEditor,
            undoable = false,
            isPrivate = true
        )
    }

    /**
     * Range pairs are milliseconds. With isValue, range.first is a timeline position measured
     * against the slot's original start; otherwise it is already an offset into the slot. For
     * example, isValue with an original start of 10,000 ms, a range of (12,000, 15,000), speed 1
     * and a clip start of 1,000 ms calls trimSlot with start 3,000 and duration 3,000.
     */
    fun applyTrimResults(trimResult: ArrayList<TrimClip>, isValue: Boolean) {
        val host = this.editorContext ?: return
        // 裁剪前主轨的最大结束时间
        val oldMaxDuration = NleModelUtils.getNleModel(host).mainTrack?.maxEnd ?: 0L
        // 裁剪前的model，用于获取片段原始起始时间
        val oldNLEModel = NLEModel.dynamicCast(NleModelUtils.getNleModel(host).deepClone(false))

        trimResult.forEach trimSlot@{ trimClip ->
            val context = editorContext ?: return@trimSlot
            var slotIndex = context.currentTrack.sortedSlots.indexOfFirst { slot ->
                slot.uuid == trimClip.slot.uuid
            }
            if (slotIndex == -1) return@trimSlot
            val slot = context.currentTrack.sortedSlots.getOrNull(slotIndex) ?: return@trimSlot
            val segment = NLESegmentVideo.dynamicCast(slot.mainSegment) ?: return@trimSlot

            // 如果没有有效的新片段，独立处理，跳过slot
            val hasValidRange = trimClip.ranges.any { newTimeRange ->
                newTimeRange.second - newTimeRange.first >= 100
            }
            // Ranges shorter than 100 ms are dropped. A clip with no range of at least 100 ms only
            // has its slot refreshed through updateSlot.
            if (trimClip.ranges.isEmpty() || !hasValidRange) {
                // 独立处理，跳过slot
                context.segmentProvider.updateSlot(slot, CommitMode.NONE, true)
                return@trimSlot
            }

            val oldStartTime = oldNLEModel?.mainTrack?.sortedSlots?.find { oldSlot -> oldSlot.uuid == slot.uuid }?.startTime ?: slot.startTime
            val baseStartTime = if (isValue) oldStartTime else slot.startTime
            val originStartTimeVideo = baseStartTime / 1000
            val originClipStartVideo = segment.timeClipStart / 1000
            // The clone is taken before the first range trims slot, so every later range starts
            // from the untrimmed source.
            val originSlot = NLETrackSlot.dynamicCast(slot.deepClone(true))
            // 第一个片段被丢弃时为true，插入第二个片段后处理原slot
            var isFirstClipDropped = false
            trimClip.ranges.forEachIndexed { index, newTimeRange ->
                val newDuration = newTimeRange.second - newTimeRange.first

                // 小于100毫秒的片段不保留
                if (newDuration < 100L) {
                    // Decrementing means the next insert (slotIndex++) takes the original slot's
                    // index and chains after the previous slot's end. With index 0, prevEndTime
                    // falls back to 0.
                    if (index == 0) {
                        slotIndex--
                        isFirstClipDropped = true
                    }
                    return@forEachIndexed
                }

                // 第一个片段直接裁剪原slot
                if (index == 0) {
                    val newStartTimeVideo = if (isValue) (newTimeRange.first - originStartTimeVideo).toFloat() else newTimeRange.first.toFloat()
                    trimSlot(
                        slot,
                        (newStartTimeVideo * SlotUtils.getSpeed(segment) + originClipStartVideo).toLong(),
                        newDuration,
                        true,
                        true
                    )
                    return@forEachIndexed
                }

                originSlot?.let { sourceSlot ->
                    val newSlot = NLETrackSlot.dynamicCast(sourceSlot.deepClone(true))
                    newSlot?.apply {
                        // 清除复制来的视频动画
                        if (videoAnims.isNotEmpty()) {
                            clearVideoAnim()
                        }
                        KeyframeUtils.copyKeyframes(NleModelUtils.getNleModel(context), slot, this)
                        val modelBeforeInsert = NLEModel.dynamicCast(NleModelUtils.getNleModel(context).deepClone())

                        // Each new clip starts where the slot at slotIndex ends, so successive
                        // ranges are placed back to back.
                        val prevEndTime = (context.currentTrack.sortedSlots.getOrNull(slotIndex) as NLETimeSpaceNode?)?.endTime ?: 0L
                        val videoSegment = NLESegmentVideo.dynamicCast(mainSegment)
                        val clipDuration = TimeConverter.roundToFrame(newDuration)
                        // 将视频时间转换为素材时间
                        val newStartTimeVideo = (if (isValue) (newTimeRange.first - originStartTimeVideo).toFloat() else newTimeRange.first.toFloat()) * SlotUtils.getSpeed(segment)

                        this.startTime = prevEndTime
                        this.endTime = prevEndTime + clipDuration
                        if (videoSegment != null) {
                            videoSegment.timeClipStart = TimeConverter.roundToFrame(newStartTimeVideo.toLong() + originClipStartVideo)
                            videoSegment.timeClipEnd =
                                TimeConverter.roundToFrame(newStartTimeVideo.toLong() + originClipStartVideo) + clipDuration
                        }

                        // Incrementing before the insert keeps each later range directly after the
                        // one inserted before it.
                        slotIndex++
                        context.currentTrack.addSlotAtIndex(this, slotIndex)
                        context.currentTrack.timeSort()

                        // 对新slot进行裁剪
                        val nleSegmentVideo = NLESegmentVideo.dynamicCast(mainSegment)
                        // needCheck and contactVideo are false, so this trim never returns early
                        // and sends no "clip_video" event; the insert is reported as "add_video"
                        // below.
                        trimSlot(
                            this,
                            nleSegmentVideo?.let { newSegment -> TimeConverter.toFrame(newSegment.timeClipStart) } ?: 0L,
                            TimeConverter.toFrame(this.duration),
                            false,
                            false
                        )
                        // 应用关键帧
                        if (sourceSlot.keyframes.size > 0) {
                            context.editorModel.applyKeyframes(this, sourceSlot)
                        } else if (SlotUtils.hasSwingKeyframes(sourceSlot)) {
                            context.editorModel.applyDefaultKeyframes(this)
                        }

                        editorContext?.let { currentContext ->
                            TrackLinkageManagerHolder.get().businessTrackLinkageManager?.let { manager ->
                                val linkageSlots = ArrayList<LinkageSlotInfo>()
                                // The inserted slot is reported with no before-state at its new
                                // index.
                                currentContext.currentTrack.sortedSlots.getOrNull(slotIndex)?.let { insertedSlot ->
                                    linkageSlots.add(
                                        LinkageSlotInfo(
                                            slotBeforeAction = null,
                                            slotAfterAction = insertedSlot,
                                            slotWorldLoc = -1 to slotIndex
                                        )
                                    )
                                }
                                manager.dispatch(
                                    LinkageEvent(
                                        type = "add_video",
                                        slots = linkageSlots,
                                        oldNLEModel = modelBeforeInsert
                                    )
                                )
                            }
                        }
                    }
                }

                // 第一个片段被丢弃时，在插入第二个片段后处理原slot
                if (index == 1 && isFirstClipDropped) {
                    context.segmentProvider.updateSlot(slot, CommitMode.NONE, true)
                }
            }
        }

        // The config defaults to true, and ensureBlackSlot runs only when it is false.
        val isBlackSlotOperate: Boolean = ConfigFetcher.getValue(AbTestKey.ENABLE_OPERATE_CAUSE_BLACK_SLOT, true)
        if (!isBlackSlotOperate) {
            BlackSlotHelper.ensureBlackSlot(host)
        }
        // 处理关键帧时间越界的情况
        host.currentTrack.slots.forEach { slot ->
            val duration = slot.duration
            slot.keyframes.forEach { keyframe ->
                val startTime = keyframe.startTime
                // Keyframes outside 0..duration are removed. With a duration of 2,000,000, a
                // keyframe at 2,500,000 is dropped.
                if (startTime !in 0L..duration) {
                    slot.removeKeyframe(keyframe)
                }
            }
            if (SlotUtils.hasSwingKeyframes(slot)) {
                slot.swingKeyframes.forEach { swingKeyframe ->
                    swingKeyframe.sortedCommonKeyframes.forEach { commonKeyframe ->
                        val startTime = commonKeyframe.startTime
                        if (startTime !in 0L..duration) {
                            swingKeyframe.removeKeyframe(commonKeyframe)
                        }
                    }
                }
            }
        }

        // 如果主轨最大时长大于原来视频总时长，需要对最后一个黑场差值，使整长度和原始片段对齐
        val newDuration = NleModelUtils.getNleModel(host).mainTrack?.maxEnd ?: 0L
        // Only a main track that grew past its pre-trim end is cut back to oldMaxDuration through
        // the black slot.
        if (newDuration > oldMaxDuration) {
            BlackSlotHelper.trimBlackSlot(oldMaxDuration, host)
        }
    }
}
