/*
 * Keeps the edit model's pip bookkeeping in step with the editor model. The sync gathers every
 * video segment in non-main tracks whose `track_extra_pip` extra is "true", storing resource paths
 * and slot uuids as parallel lists. `isPipUsed` is then set from whether any paths were found.
 * `validate` re-syncs only when `isPipUsed` disagrees with whether any track passes
 * `TrackUtils.isPipTrack`, and it returns false in every case. `syncData` always re-syncs.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

class PipTaskHandler : DataSyncTask {

    override val taskType: TaskType4 = TaskType4.PIP_TRACK

    override fun hasTrack(track: NLETrack) = TrackUtils.isPipTrack(track)

    override fun hasSlot(track: NLETrack, slot: NLETrackSlot) = false

    override fun bind(n: TaskContext) {}

    override fun isEnabled() = false

    override fun validate(n: TaskContext, callback: TaskCallback): Boolean {
        val hasPipTrack = n.model.tracks.any { track: NLETrack ->
            TrackUtils.isPipTrack(track)
        }
        // Example: `isPipUsed` is true but the last pip track was deleted, so `hasPipTrack` is
        // false and the stored lists get rebuilt, emptying them.
        if (n.editModel.editorProModel.isPipUsed != hasPipTrack) {
            syncPipResources(n.editModel, n.model)
        }
        return false
    }

    override suspend fun syncData(scope: TaskScope, n: TaskContext) {
        syncPipResources(n.editModel, n.model)
    }

    private fun syncPipResources(model: VideoPublishEditModel, nleModel: NLEModel) {
        val resourcePaths = ArrayList<String>()
        val slotUuids = ArrayList<String>()

        val pipTracks = mutableListOf<NLETrack>()
        for (rawTrack in nleModel.tracks) {
            // The element is treated as an `NLETrack` directly; a wrong element type would throw
            // here.
            val track = rawTrack as NLETrack
            if (!track.mainTrack) {
                if (track.hasExtra("track_extra_pip")) {
                    if (track.getExtra("track_extra_pip") == "true") {
                        pipTracks.add(track)
                    }
                }
            }
        }

        for (track in pipTracks) {
            for (slot in track.slots) {
                val videoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
                if (videoSegment != null) {
                    // A segment without an AV file still records an empty path, so the two lists
                    // stay index-aligned.
                    val resourcePath = videoSegment.avFile?.resourceFile ?: ""
                    resourcePaths.add(resourcePath)
                    slotUuids.add(slot.uuid)
                }
            }
        }
        model.editorProModel.pipResourcePaths = resourcePaths
        model.editorProModel.pipSlotUuidList = slotUuids
        // True only when at least one video segment was found, even if its recorded path is empty.
        model.editorProModel.isPipUsed = resourcePaths.isNotEmpty()
    }

    override suspend fun onSyncData(scope: TaskScope, n: TaskContext) {}
}
