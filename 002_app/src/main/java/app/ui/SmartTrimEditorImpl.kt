/*
 * Drives a smart-trim flow in two phases. startSmartTrim checks that the required effect models
 * are present, fetches any that are missing and shows a timer-driven progress count while waiting.
 * extractTimeStampFrames then asks the media runtime for frames at sampled timestamps of the
 * current track. The single timer field is shared by both phases and by SmartTrimFramesCallback,
 * so each phase cancels the previous timer before scheduling its own. trimLinkedSlots separately
 * shifts, splits, clips or removes slots on other tracks from the trim ranges, making its edits
 * without committing and then committing once at the end.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLE_GET_FRAME_FLAGS
import com.bytedance.ies.nle.editor_jni.VecLongLong
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadTimer
import kotlin.math.ceil
import kotlin.math.floor

/**
 * Holds the progress timer and the listeners; its task and callback classes read listener and
 * statsListener and call cancelTimer and extractTimeStampFrames directly.
 */
class SmartTrimEditorImpl(
    editorContext: EditorHost3
) : BaseComponent4(editorContext),
    FilterOpsApi {

    var listener: CanvasSizeCallback? = null
    var statsListener: EditorEvent2? = null
    /**
     * Only one timer is tracked, and scheduling a new one overwrites this reference, so the old
     * one must be cancelled first.
     */
    var timer: PthreadTimer? = null

    /**
     * Models checked before trimming; any that is unavailable or fails its md5 check is fetched.
     */
    val modelResourceNames = listOf(
        "video_frame_highlight_tt",
        "tt_face",
        "tt_face_extra",
        "tt_after_effect",
        "tt_c1_small",
        "tt_c1_det"
    )

    /**
     * Either fetches the missing models and lets SmartTrimFramesCallback continue with extraction,
     * or reports the models as ready and extracts frames at once; a progress timer runs in
     * between.
     */
    override fun startSmartTrim(width: Float, height: Float, listener: CanvasSizeCallback) {
        this.listener = listener
        val applyEffectTimeMs = System.currentTimeMillis()

        // 过滤出未安装、或 md5 校验失败的模型，传进去下载
        val notDownloadedResources = modelResourceNames.filter { modelName ->
            val isAvailable = EffectModelManager.getInstance().getResourceFinder().isResourceAvailable(modelName)
            // A model counts as missing if it is unavailable or if its URI lookup returns the
            // md5-error marker.
            val md5Error = EffectModelManager.getInstance().getResourceFinder()
                .realFindResourceUri(0, null, modelName) == "asset://md5_error"
            !isAvailable || md5Error
        }

        if (notDownloadedResources.isNotEmpty()) {
            // The callback receives the start time and size so it can report the elapsed time and
            // call extractTimeStampFrames with the same width and height.
            EffectModelManager.getInstance().fetchModels(
                arrayOf(""), // 占位
                mapOf(
                    "models" to notDownloadedResources
                ),
                SmartTrimFramesCallback(applyEffectTimeMs, this, width, height)
            )
        }

        val elapsedTime = IntRef()
        timer = PthreadTimer("SmartTrimEditorImpl")
        // Ticks every 500 ms starting now, raising progress by one each time; it is scheduled
        // before the check below, so in the no-download case a first tick can fire before it is
        // cancelled.
        timer!!.schedule(ApplySmartTrimTask(elapsedTime, this), 0L, 500L)

        if (notDownloadedResources.isEmpty()) {
            val totalTimeMs = System.currentTimeMillis() - applyEffectTimeMs
            statsListener?.onModelsPrepared(totalTimeMs, true)
            // Cancelled before extraction because extractTimeStampFrames assigns a new timer to
            // the same field and would otherwise leave this one running without a reference.
            cancelTimer()
            extractTimeStampFrames(width, height)
        }
    }

    /**
     * Rearranges slots on non-main tracks to follow the trim ranges in linkedSlots: slots are
     * sorted into unlinked ones and ones linked to each clip, then shifted, split, clipped or
     * removed, and finally committed once.
     */
    override fun trimLinkedSlots(
        isShowError: Boolean,
        linkedSlots: ArrayList<TrimClip>,
        listener: SlotSelectionCallback
    ) {
        // 非链接轨道上的 slot
        val finalANoLinked = mutableListOf<NLETrackSlot>()
        // Per clip, the slots on linkable tracks that are linked to that clip's time node.
        val linkedATrimBeforeInfo = mutableMapOf<TrimClip, MutableList<NLETrackSlot>>()
        // 查找链接轨道
        val businessTrackLinkageManager = TrackLinkageProviderHolder.getProvider().businessTrackLinkageManager
        if (businessTrackLinkageManager != null) {
            val linkabilitySet = businessTrackLinkageManager.linkableResourceTypes
            val linkedTracks = arrayListOf<NLETrack>()
            val noLinkTracks = arrayListOf<NLETrack>()
            // 非 主轨、贴片、画中画、特效 的才会是 链接轨道
            val candidateTracks = ActionDispatcher7
                .getModel(editorContext).getTracks().filterNot {
                    // Main, paster, picture-in-picture and effect tracks are never touched here;
                    // the rest are split by whether their resource type is linkable.
                    it.mainTrack || SlotUtils.isPasterTrack(it) || SlotUtils.isPipTrack(it) ||
                        SlotUtils.isEffectTrack(it)
                }
            for (track in candidateTracks) {
                if (linkabilitySet.contains(track.resourceType)) {
                    linkedTracks.add(track)
                } else {
                    noLinkTracks.add(track)
                }
            }

            // Every slot on a non-linkable track is handled as unlinked.
            for (track in noLinkTracks) {
                finalANoLinked.addAll(track.sortedSlots)
            }
            // Per-track scan cursor keyed by uuid; it only moves forward, so later clips resume
            // where earlier clips stopped and a slot passed for one clip is not scanned again.
            val trackStartIndex = mutableMapOf<Any?, Int>()
            for (trimClip in linkedSlots) {
                linkedATrimBeforeInfo[trimClip] = arrayListOf()
                for (track in linkedTracks) {
                    // 该轨道的 slot 已全部遍历过则跳过
                    val slotCount = track.slots.size
                    if ((trackStartIndex[track.uuid] ?: 0) >= slotCount) {
                        continue
                    }
                    for (index in (trackStartIndex[track.uuid] ?: 0) until slotCount) {
                        val slot = track.sortedSlots.getOrNull(index)
                        if (slot != null) {
                            val isLinkSlot = businessTrackLinkageManager.isLinkedSlot(
                                editorContext,
                                slot,
                                trimClip.timeSpaceNode,
                                ActionDispatcher7.getModel(editorContext)
                            )
                            // With isShowError, every linked slot stays with the clip and every
                            // unlinked slot becomes unlinked work. Without it, unlinked slots on
                            // linkable tracks are left untouched, and a linked slot whose extra
                            // flag says it was not linked before smart trim is treated as
                            // unlinked.
                            if (isLinkSlot) {
                                if (isShowError) {
                                    linkedATrimBeforeInfo[trimClip]?.add(slot)
                                } else {
                                    // Key : is_linkage_slot_before_smart_trim , 标记智能裁剪前是否是链接 slot
                                    // Value : "true" 是， "false" 否
                                    if (slot.hasExtra("is_linkage_slot_before_smart_trim") &&
                                        !(slot.getExtra("is_linkage_slot_before_smart_trim").toBoolean())
                                    ) {
                                        finalANoLinked.add(slot)
                                    } else {
                                        linkedATrimBeforeInfo[trimClip]?.add(slot)
                                    }
                                }
                            } else {
                                if (isShowError) {
                                    finalANoLinked.add(slot)
                                }
                            }
                            // Reaching the last slot marks the track as finished for all later
                            // clips.
                            if (index == slotCount - 1) {
                                // 记录到了最后一个
                                trackStartIndex[track.uuid] = slotCount
                                break
                            }
                            // A slot starting at or after the clip's end stops the scan; the
                            // cursor keeps this index, so the same slot is examined again for the
                            // next clip.
                            if (slot.startTime >= trimClip.timeSpaceNode.endTime) {
                                // slot 已超出当前裁剪区间，循环结束
                                trackStartIndex[track.uuid] = index
                                break
                            }
                        }
                    }
                }
            }
        }

        // Nothing is changed and nothing is committed unless some clip has a non-empty range,
        // where a range is a (start, end) pair in milliseconds with start != end.
        val dirtyTrackList = linkedSlots.firstOrNull { trimClip ->
            trimClip.trimRanges.isNotEmpty() && trimClip.trimRanges.any { it.first != it.second }
        } ?: return

        // Offset applied to every unlinked slot: the start of the first non-empty range of the
        // first such clip.
        val minStartTime = dirtyTrackList.trimRanges
            .firstOrNull { it.first != it.second }?.first

        if (minStartTime != null) {
            val minStart = minStartTime
            val beforeTrimInfoAll = arrayListOf<Pair<Long, Long>>()

            // 先裁剪非链接轨道
            for (info in linkedSlots) {
                beforeTrimInfoAll.addAll(info.trimRanges) // 保存裁剪信息
            }
            // Example: a minStart of 2000 ms moves a slot 2,000,000 us later before it is compared
            // with the ranges.
            for (slot in finalANoLinked) {
                slot.startTime += (TimeConverter2.msToUs(minStart))
                slot.endTime += (TimeConverter2.msToUs(minStart))
                if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                    // 恢复到跟视频一样的时间
                    listener.onSlotUpdated(slot)
                }
                // index tracks the position in beforeTrimInfoAll so the next range can be found;
                // extraTime1 sums the lengths of the ranges that split this slot and is reset when
                // the slot lies wholly inside a range.
                var index = -1
                var extraTime1 = 0L
                // All ranges of all clips are checked in clip order, and the slot's measured times
                // are read again on each pass because an earlier pass may have re-clipped it.
                for (beforeInfo in beforeTrimInfoAll) {
                    index++
                    val slotStartTime = TimeConverter2.usToMs(slot.measuredStartTime)
                    val slotEndTime = TimeConverter2.usToMs(slot.measuredEndTime)
                    // 随视频一起删除的 不需要处理
                    if (slotStartTime >= beforeInfo.first && slotEndTime <= beforeInfo.second) {
                        extraTime1 = 0L
                        continue
                    }
                    // A slot that starts inside the range and ends after it is split: a deep clone
                    // is added to the same track and given a clip-in span from its start to the
                    // range end, and the original is then re-clipped from the next range or
                    // removed.
                    if (slotStartTime >= beforeInfo.first && slotStartTime <= beforeInfo.second &&
                        slotEndTime > beforeInfo.second
                    ) {
                        // 视频一起删除了，贴纸只删除反向时间，分割出来
                        val dumpSlotA = NLETrackSlot.dynamicCast(slot.deepClone(true))
                        if (dumpSlotA != null) {
                            // Example: range (1000, 3000) adds 2000 ms here.
                            extraTime1 += beforeInfo.second - beforeInfo.first
                            SlotUtils.getTrack(ActionDispatcher7.getModel(editorContext), slot.uuid)?.addSlot(dumpSlotA)
                            editorContext.segmentProvider.setClipIn(
                                dumpSlotA,
                                0L,
                                TimeConverter2.msToUs(beforeInfo.second) - dumpSlotA.startTime,
                                CommitMode.NONE
                            )
                            // 恢复到跟视频一样的时间
                            if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                listener.onSlotAdded(dumpSlotA)
                            }
                        }

                        val pair = beforeTrimInfoAll.getOrNull(index + 1)
                        if (pair != null) {
                            // With the range above and a next range of (6000, 8000), the original
                            // is passed 6,000,000 us minus its start time, extraTime1 as 2,000,000
                            // us, and its duration less 2,000,000 us.
                            val extraTime = TimeConverter2.msToUs(beforeInfo.second - beforeInfo.first)
                            editorContext.segmentProvider.setClipRange(
                                slot,
                                TimeConverter2.msToUs(pair.first) - slot.startTime,
                                TimeConverter2.msToUs(extraTime1),
                                slot.duration - extraTime,
                                CommitMode.NONE
                            )
                            // 恢复到跟视频一样的时间
                            if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                listener.onSlotUpdated(slot)
                            }
                        } else {
                            // 反向删除了，直接删除掉
                            SlotUtils.getTrack(ActionDispatcher7.getModel(editorContext), slot.uuid)?.removeSlot(slot)
                            if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                listener.onSlotRemoved(slot) // 外部清空这个item
                            }
                        }
                    }
                }
            }

            // 再裁剪 链接轨道
            for ((slotTrim, slots) in linkedATrimBeforeInfo) {
                // Linked slots use their own clip's offset: the first range start minus the clip
                // node's start, in ms. For example, a range start of 1000 ms and a node start of
                // 500,000 us give 500 ms. Only the first range of each clip is used.
                val extraTimeSmall = (slotTrim.trimRanges.firstOrNull()?.first ?: 0L) -
                    TimeConverter2.usToMs(slotTrim.timeSpaceNode.startTime)
                val beforeTrimInfo = slotTrim.trimRanges
                val beforeTrimStart = beforeTrimInfo.firstOrNull()?.first ?: 0L
                val beforeTrimEnd = beforeTrimInfo.firstOrNull()?.second ?: 0L
                // A clip with no range, or with an empty first range, loses all its linked slots.
                if (beforeTrimInfo.isEmpty() || beforeTrimStart == beforeTrimEnd) {
                    for (slot in slots) {
                        // 删除掉
                        SlotUtils.getTrack(ActionDispatcher7.getModel(editorContext), slot.uuid)?.removeSlot(slot)
                        if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                            listener.onSlotRemoved(slot) // 外部清空这个item
                        }
                    }
                } else {
                    val firstInfo = beforeTrimInfo.firstOrNull()
                    if (firstInfo != null) {
                        for (slot in slots) {
                            slot.startTime += (TimeConverter2.msToUs(extraTimeSmall))
                            slot.endTime += (TimeConverter2.msToUs(extraTimeSmall))
                            if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                // 恢复到跟视频一样的时间
                                listener.onSlotUpdated(slot)
                            }
                            val slotStartTime = TimeConverter2.usToMs(slot.measuredStartTime)
                            val slotEndTime = TimeConverter2.usToMs(slot.measuredEndTime)
                            // 随视频一起删除的 不需要处理
                            if (slotStartTime >= firstInfo.first &&
                                slotEndTime <= firstInfo.second
                            ) {
                                continue
                            }
                            // A slot that starts inside the first range and ends after it is
                            // clipped to the span from its start to the range end; for example, a
                            // range end of 4000 ms and a slot start of 3000 ms give 1,000,000 us.
                            if (slotStartTime >= firstInfo.first &&
                                slotStartTime <= firstInfo.second && slotEndTime > firstInfo.second
                            ) {
                                // 视频一起删除了，前面剪时已经切好了，这边直接删除后半截
                                val extraTime = TimeConverter2.msToUs(firstInfo.second - slotStartTime)
                                editorContext.segmentProvider.setClipIn(slot, 0L, extraTime, CommitMode.NONE)
                                if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                    // 恢复到跟视频一样的时间
                                    listener.onSlotUpdated(slot)
                                }
                            }
                            // A slot that starts after the range end is removed; slots that start
                            // before the range keep only the shift.
                            if (slotStartTime > firstInfo.second) {
                                // 反向删除了，直接删除掉
                                SlotUtils.getTrack(ActionDispatcher7.getModel(editorContext), slot.uuid)?.removeSlot(slot)
                                if (slot.mainSegment?.type == NLEResType.TEXT_STICKER) {
                                    listener.onSlotRemoved(slot) // 外部清空这个item
                                }
                            }
                        }
                    }
                }
            }
            // Every edit above used CommitMode.NONE; this single call passes CommitMode.COMMIT
            // after all of them.
            setPlayerTime(null, CommitMode.COMMIT)
        }
    }

    /**
     * Listener callbacks use safe calls, so UI work posted before release does nothing once the
     * listeners are cleared.
     */
    override fun release() {
        cancelTimer()
        this.listener = null
        this.statsListener = null
    }

    override fun setStatsListener(statsListener: EditorEvent2) {
        this.statsListener = statsListener
    }

    /**
     * Starts a capped progress timer and requests frames at timestamps across the current track.
     * Results go to ExtractFramesCallback, while a failed request or a track with only blank slots
     * is reported through onRestoreVideoCanvasSize.
     */
    fun extractTimeStampFrames(width: Float, height: Float) {
        val elapsedTime = IntRef()
        // Integer division runs before ceil: a maxEnd of 30,000,000 gives 3000, then 6, then 45 /
        // 6.0 = 7.5, which is floored to 7 progress steps.
        val maxFrameCount = floor(45 / ceil((editorContext.currentTrack.maxEnd / 10000 / 500L).toDouble())).toInt()
        timer = PthreadTimer("SmartTrimEditorImpl")
        timer!!.schedule(ExtractTimeStampFramesTask(elapsedTime, maxFrameCount, this), 0L, 500L)
        val sortedSlots = editorContext.currentTrack.sortedSlots
        // The loop only checks whether any non-blank slot exists; the first one found triggers
        // extraction over the whole track and returns.
        for (slot in sortedSlots) {
            if (!SlotUtils.isBlankSlot(slot)) {
                val maxEndTime = editorContext.currentTrack.maxEnd.toInt()
                // One frame per 500,000 units, rounded up: a maxEnd of 1,200,000 gives 2 with
                // remainder 200,000, so 3.
                var frameCount = maxEndTime / 500000
                val restTime = maxEndTime % 500000
                if (restTime != 0) {
                    frameCount++
                }
                val timestampList = mutableListOf<Long>()
                for (i in 0 until frameCount) {
                    // Evenly spaced and multiplied in Long: 0, 400,000 and 800,000 in the example.
                    // Because i stays below frameCount, the end value is added below, giving 4
                    // timestamps.
                    timestampList.add(maxEndTime.toLong() * i / frameCount)
                }
                if (maxEndTime.toLong() != timestampList.lastOrNull()) {
                    timestampList.add(maxEndTime.toLong())
                }
                // Iterating over a snapshot lets timestampList be removed from and inserted into
                // during the scan.
                val copyList = ArrayList<Long>()
                copyList.addAll(timestampList)
                for (slot in editorContext.currentTrack.sortedSlots) {
                    if (SlotUtils.isBlankSlot(slot)) {
                        for (timestamp in copyList) {
                            // Timestamps within a blank slot, bounds included, are dropped so that
                            // no frame is taken from a gap.
                            if (timestamp >= slot.startTime && timestamp <= slot.endTime) {
                                timestampList.remove(timestamp)
                            }
                        }
                    } else {
                        // Gives each non-blank slot a frame: if the scan passes the slot's end
                        // with no timestamp inside it, the slot's midpoint is inserted before the
                        // first later timestamp. For example, a slot from 100,000 to 300,000 with
                        // timestamps 0 and 500,000 gets 200,000 inserted before 500,000.
                        for (timestamp in copyList) {
                            if (timestamp >= slot.startTime && timestamp <= slot.endTime) {
                                break
                            }
                            // 时间戳已越过当前 slot，在该时间戳前插入 slot 的中间时间点
                            if (timestamp > slot.endTime) {
                                val middleTimestamp = slot.startTime + slot.duration / 2
                                val index = timestampList.indexOf(timestamp)
                                // indexOf returns -1 when that timestamp was dropped for a blank
                                // slot; the scan then tries the next later timestamp.
                                if (index != -1) {
                                    ListProtector.add(timestampList, index, middleTimestamp)
                                    break
                                }
                            }
                        }
                    }
                }

                val flags = NLE_GET_FRAME_FLAGS.NLE_GET_FRAMES_MODE_NORMAL_SCORE
                val code = editorContext.mediaSession?.mediaRuntimeApi?.getImages(
                    VecLongLong(timestampList),
                    width.toInt(),
                    height.toInt(),
                    flags,
                    ExtractFramesCallback(this)
                )
                // Code 0 means the request went out and the progress timer keeps running; a null
                // session or a nonzero code reports false.
                if (code == 0) {
                    return
                }
                Dispatcher4.runOnUiThread {
                    listener?.onRestoreVideoCanvasSize(false)
                }
                return
            }
        }
        // Reached only when the track has no non-blank slot: the timer stops and the listener gets
        // true.
        cancelTimer()
        Dispatcher4.runOnUiThread {
            listener?.onRestoreVideoCanvasSize(true)
        }
    }

    /**
     * Does nothing when no timer is set, so it can be called more than once; clearing the field
     * lets a later phase schedule its own timer.
     */
    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
