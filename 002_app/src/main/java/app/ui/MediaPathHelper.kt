/*
 * Collects video segments from an editor model as slot records, labels and shortens their paths
 * for log output, and logs audio volume state. launchFileExistCheck turns every track except
 * background and audio tracks into ModelSlot entries, with main-track slots first. It then starts
 * ModelFileExistCheck on the shared IO scope, but only when there is at least one slot and the
 * scene is a VideoEditContainerScene.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object MediaPathHelper {
    /**
     * SupervisorJob keeps a failing launched check from cancelling other checks started on this
     * scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun classifyPath(path: String): String {
        if (path.isBlank()) return "blank"
        if (path.contains("/template_cache/")) return "template_cache"
        if (path.contains("/smart_movie/")) return "smart_movie"
        if (path.startsWith("content://")) return "content_uri"
        // "/sdcard/a.mp4" lands here, while a bare name such as "a.mp4" falls through to "other".
        if (path.contains('/')) return "local_path"
        return "other"
    }

    fun normalizeResource(s: String): String =
        if (s.startsWith("urs://")) "urs#" + Integer.toHexString(s.hashCode()) else s

    fun logVolumeState(editModel: VideoPublishEditModel, model: NLEModel) {
        // Only the first music or audio track is used, and its volume line is written only when
        // such a track exists.
        val bgm = TrackUtils.allTracks(model).firstOrNull { tr -> TrackUtils.isMusicTrack(tr) || TrackUtils.isAudioTrack(tr) }
        val sb = StringBuilder()
        sb.append("Edit page onResume -> check volume -> isFromDraft:").append(editModel.creativeModel.draftInfoModel.isDraft).append(", creationId=").append(editModel.creationId)
        sb.append('\n')
        if (bgm != null) sb.append("has BGM, volume=").append(bgm.volume).append('\n')
        val mainTr = model.mainTrack
        // With no main track the list is empty, so only the header line is logged.
        val slots = mainTr?.sortedSlots ?: emptyList()
        slots.forEachIndexed { index, s ->
            val v = NLESegmentVideo.dynamicCast(s.mainSegment)
            // Non-video segments are skipped, but index still counts them, so logged indices can
            // have gaps.
            if (v != null) sb.append(index).append(": volume=").append(v.volume).append(", isImage=").append(v.type == NLEResType.IMAGE).append(", path=").append(v.aVFile.resourceFile).append('\n')
        }
        AudioLogger.log(sb.toString())
    }

    fun launchFileExistCheck(model: NLEModel, scene: ParentScene, entrySource: String, key: String) {
        // With no main track the uuid is empty, so every kept track is labelled "pip" unless its
        // own uuid is empty.
        val mainUuid = model.mainTrack?.let { it.uuid } ?: ""
        // sortedBy is stable, so the main track moves first and the other tracks keep their order;
        // after flatten, main slots come first.
        val slots = model.tracks.filter { tr -> !TrackUtils.isBgTrack(tr) && !TrackUtils.isAudioTrack(tr) }
            .sortedBy { tr ->
                if (tr.uuid == mainUuid) 0 else 1
            }
            .map { tr ->
                tr.sortedSlots.mapIndexedNotNull { index, s ->
                    val v = NLESegmentVideo.dynamicCast(s.mainSegment)
                    // slotIndex is the position in sortedSlots, counting skipped non-video
                    // segments.
                    if (v != null) ModelSlot(
                        trackKind = if (tr.uuid == mainUuid) "main" else "pip",
                        track = tr.uuid,
                        slot = s.uuid,
                        slotIndex = index,
                        resourceId = v.aVFile.resourceId,
                        path = v.aVFile.resourceFile
                    ) else null
                }
            }.flatten()
        if (slots.isEmpty()) return
        if (scene !is VideoEditContainerScene) return
        // The check runs off the caller's thread, and this method returns without waiting for it.
        scope.launch { ModelFileExistCheck(slots, key, entrySource, scene).checkFileExist() }
    }
}
