/*
 * Reverses the video behind every template slot tagged as a reverse video, then points each slot
 * at the reversed file. It also updates the slot segment's size, duration, clip range and speed to
 * fit that file. The reverseStatus field guards reverseTemplate. A call while it is REVERSING,
 * SUCCESS or FAILED returns at once; otherwise it is set to REVERSING before any work starts.
 * applyReverseResult is the per-slot step, run after the reversed file is in place.
 */
package app.ui

import androidx.core.net.toUri
import com.bytedance.ies.nle.editor_jni.NLEError
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETemplateModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.VecNLETrackSlotSPtr
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.coroutineScope
import videoreverse.VideoReverser

/**
 * 模板反转任务。
 */
class TemplateReverser(
    val creativeInfo: CreativeInfo
) {
    var reverseStatus = ReverseStatus.NONE

    fun NLETrackSlot.applyReverseResult(destFilePath: String) {
        // 4.1 替换 src
        val videoSegment = NLESegmentVideo.dynamicCast(mainSegment) ?: return
        val durationInfo = AudioDurationReader.readVideoInfo(destFilePath)
        // The reversed file's duration becomes the new resource duration and also the upper bound
        // for the clip end.
        val endTime = TimeConverter.toTime(durationInfo.duration)
        videoSegment.resource?.duration = endTime
        // A rotation of 90 or 270 means the frames are stored sideways, so width and height are
        // swapped. For example, a 1920x1080 stream rotated 90 is recorded as width 1080 and height
        // 1920.
        if (durationInfo.rotation == 90 || durationInfo.rotation == 270) {
            videoSegment.resource?.width = durationInfo.height
            videoSegment.resource?.height = durationInfo.width
        } else {
            videoSegment.resource?.width = durationInfo.width
            videoSegment.resource?.height = durationInfo.height
        }
        // The previous resource path is kept under ep_origin_media_path, or an empty string if
        // there is no file. reverseTemplate removes this extra when the slot is no longer among
        // the asset items.
        val oldResPath = videoSegment.avFile?.resourceFile ?: ""
        videoSegment.setExtra("ep_origin_media_path", oldResPath)
        videoSegment.avFile?.resourceFile = destFilePath
        // 4.2 设置倒放 tag
        setExtra("is_ep_reverse_video", true.toString())

        // 4.3 是否剪裁超过新视频的总时长
        if (videoSegment.timeClipEnd > endTime) {
            videoSegment.timeClipEnd = endTime
        }
        // 4.4 是否slot已超过视频边界
        val slotDuration = this.endTime - this.startTime
        val clipDuration = videoSegment.timeClipEnd - videoSegment.timeClipStart
        // Ratio of slot length to clip play time. For example, a slot of 10 units with a 4-unit
        // clip at speed 1 gives 10 / (4 / 1) = 2.5. Speed then drops to 0.4, so the clip plays 4 /
        // 0.4 = 10 units and fills the slot.
        val playDuration = slotDuration / (clipDuration / videoSegment.playSpeed())
        if (playDuration > 1.0f) {
            videoSegment.speed = videoSegment.speed / playDuration
        }
    }

    suspend fun reverseTemplate(
        model: NLETemplateModel?,
        callback: (Float) -> Unit
    ): ReverseResult {
        // A null model returns an empty result without touching reverseStatus.
        if (model == null) return ReverseResult(0)
        //2.1 检查反转状态
        if (reverseStatus == ReverseStatus.REVERSING) {
            VeLogUtils.i(EPTag.TAG, "TemplateReverseTask", "Template_reverse already start")
            return ReverseResult(0)
        }
        // After an earlier run has finished, progress is reported as complete at once and no work
        // is redone.
        if (reverseStatus == ReverseStatus.SUCCESS || reverseStatus == ReverseStatus.FAILED) {
            VeLogUtils.i(EPTag.TAG, "TemplateReverseTask", "Template_reverse start status=$reverseStatus")
            callback.invoke(1.0f)
            return ReverseResult(0)
        }
        reverseStatus = ReverseStatus.REVERSING
        var result = ReverseResult(0)
        //1.查找所有视频的倒放slot
        val trackSlots: VecNLETrackSlotSPtr = model.mutableAssetItems
        // Collects slots on video tracks whose is_ep_reverse_video extra is the string "true".
        // Null tracks or null slot lists produce an empty list.
        val reverseSlots = model.tracks?.asSequence()
            ?.filter { track -> track.trackType == NLETrackType.VIDEO }
            ?.map { track -> track.slots }
            ?.filterNotNull()
            ?.map { it.asSequence() }
            ?.flatMap { it }
            ?.filter { slot -> slot.getExtra("is_ep_reverse_video") == true.toString() }
            ?.toList() ?: emptyList()
        // The total count goes to every progress listener, while each slot gets its own fresh
        // ReverseProgressState.
        val totalReverseCount = reverseSlots.size

        for (reverseSlot in reverseSlots) {
            // 1.1 检查替换项是否存在
            if (!trackSlots.contains(reverseSlot)) {
                // A tagged slot missing from the asset items has both reverse extras cleared, so
                // later runs no longer select it.
                reverseSlot.removeExtraWithKey("is_ep_reverse_video")
                reverseSlot.mainSegment?.removeExtraWithKey("ep_origin_media_path")
                continue
            }
            // 1.2 检查视频资源是否存在
            val reverseSegment = NLESegmentVideo.dynamicCast(reverseSlot.mainSegment) ?: continue
            val sourceFile = reverseSegment.resource?.resourceFile ?: continue
            // 1.3 检查倒放视频资源是否是图片
            if (reverseSegment.resource?.resourceType == NLEResType.IMAGE) continue
            // 1.4 反转的视频文件路径
            val reverseRootFile = CutoutPaths.reverseDir(creativeInfo)
            val resolveFilePath = UriUtils.getFilePath(AppContextProvider.getContext(), sourceFile.toUri())
            // The output name comes from the resolved source file's key, with ':' turned into '_'
            // and ';' removed. It sits in the reverse directory for this creativeInfo.
            val key = File(resolveFilePath)
                .fileKey()
                .replace(":", "_")
                .replace(";", "")
            val destFile = File(reverseRootFile, "${key}_Reverse.mp4")
            VeLogUtils.i(
                EPTag.TAG,
                "TemplateReverseTask",
                "---ReversePlay sourceFile =$sourceFile outputFile = ${destFile.absolutePath}"
            )
            // 1.5 检查反转视频文件路径
            val reverseFile = destFile.absolutePath ?: continue
            if (!StringUtils.isNotBlank(reverseFile)) {
                //1.6 执行反转任务
                coroutineScope {
                    TraceLogger.beginSection("TemplateReverseTask@c549.start$2$1$1")
                    val progressState = ReverseProgressState()
                    val progressListener = ReverseProgressListener(totalReverseCount, progressState, callback)
                    // Suspends until the continuation is resumed, either by ReverseResultCallback
                    // or here. The FAILED resume below happens only when executeVideoReverse
                    // itself returns a value other than SUCCESS.
                    val executeVideoReverse = suspendCoroutine<NLEError> { continuation ->
                        val tempDir = CutoutPaths.tempDir()?.absolutePath ?: ""
                        if (VideoReverser.executeVideoReverse(
                                sourceFile,
                                reverseFile,
                                "$tempDir${File.separator}",
                                progressListener,
                                ReverseResultCallback(continuation)
                            ) != NLEError.SUCCESS
                        ) {
                            continuation.resume(NLEError.FAILED)
                        }
                    }
                    // On failure the slot keeps its original source and tags, and only an error is
                    // logged.
                    if (executeVideoReverse != NLEError.SUCCESS) {
                        VeLogUtils.e(EPTag.TAG, "TemplateReverseTask", "executeVideoReverse failed!")
                        result = ReverseResult(0)
                    } else {
                        // 2.替换源视频资源
                        reverseSlot.applyReverseResult(reverseFile)
                    }
                    TraceLogger.endSection("TemplateReverseTask@c549.start$2$1$1")
                }
            } else {
                // 2.替换源视频资源
                reverseSlot.applyReverseResult(reverseFile)
            }
        }
        // Slots that were skipped or failed leave no trace in the returned value.
        return result
    }
}
