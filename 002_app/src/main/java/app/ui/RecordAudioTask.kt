/*
 * Tracks whether recorded audio needs syncing through the pendingRecord flag. bind sets the flag
 * only when AudioFeatureGate is enabled, while markRecording sets it unconditionally. validate
 * reads and clears the flag, updates tracks, passes the read value to RecordStateSync and always
 * returns false.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType

class RecordAudioTask : DataSyncTask {
    @JvmField
    var pendingRecord = false
    override val taskType: EditTaskType = EditTaskType.RECORD_AUDIO
    override fun bind(context: TaskContext) {
        if (!AudioFeatureGate.isEnabled()) return
        pendingRecord = true
    }
    override fun validate(context: TaskContext, callback: TaskCallback): Boolean {
        // The flag is read before it is cleared, so it is used once; a second validate with no
        // bind or markRecording in between passes false.
        val shouldRecord = pendingRecord
        pendingRecord = false
        TrackUpdater.update(context.editor, context.source, null)
        RecordStateSync.sync(context.editor, shouldRecord)
        return false
    }
    override fun markRecording(scope: TaskScope, context: TaskContext, sync: SyncDataContinuation): Any? {
        pendingRecord = true
        return Unit
    }
    override suspend fun onSyncData(scope: TaskScope, context: TaskContext) {
    }
    override fun syncData(scope: TaskScope, context: TaskContext, force: Boolean, delegate: TaskDelegate): Any? =
        DataSyncTimer.syncDataWithTimeLog(this, scope, context, force, delegate)
    override fun isEnabled(): Boolean = false
    /**
     * Only audio tracks whose AudioTrackType extra is AUDIO_RECORD or DUB count; every other track
     * type or extra gives false.
     */
    override fun isAudioTrack(track: NLETrack): Boolean {
        return (track.trackType == NLETrackType.AUDIO && track.getExtra("AudioTrackType") == "AUDIO_RECORD") ||
            (track.trackType == NLETrackType.AUDIO && track.getExtra("AudioTrackType") == "DUB")
    }
    override fun hasSlot(track: NLETrack, slot: NLETrackSlot): Boolean = false
}
