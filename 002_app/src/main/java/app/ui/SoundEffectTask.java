/*
 * Builds the sound effect list for the creative model from the scope's tracks. collectData walks
 * each track's sorted slots, parses the "ep_audio_music_id" extra of each into a SoundEffect, and
 * keeps the non-null results in track and slot order. matchesTrack selects sound effect tracks;
 * hasSlot and validate always return false, and bind and onSyncData do nothing.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.SoundEffect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public final class SoundEffectTask implements DataSyncTask {
    public final TaskType4 taskType = TaskType4.SOUND_EFFECT;

    @Override // app.ui.DataSyncTask
    public final TaskType4 getTaskType() {
        return this.taskType;
    }

    @Override // app.ui.DataSyncTask
    public final boolean matchesTrack(NLETrack nLETrack) {
        return TrackUtils.isSoundEffectTrack(nLETrack);
    }

    @Override // app.ui.DataSyncTask
    public final Object collectData(TaskScope taskScope, TaskContext taskContext, SyncDataContinuation syncDataContinuation) {
        List list;
        TaskData taskData = taskScope.taskData;
        // A missing TaskData or a null track list gives an empty list, which replaces any earlier
        // sound effects.
        if (taskData == null || (list = taskData.tracks) == null) {
            list = EmptyList.INSTANCE;
        }
        ArrayList<SoundEffect> arrayList = new ArrayList<>();
        for (NLETrack nLETrack : (List<NLETrack>) list) {
            // A track whose sorted slots are null contributes nothing.
            AbstractList sortedSlots = nLETrack.getSortedSlots();
            if (sortedSlots != null) {
                for (NLENode node : (AbstractList<NLENode>) sortedSlots) {
                    // Slots whose extra cannot be parsed into a SoundEffect, where the parser
                    // returns null, are skipped.
                    SoundEffect audio = SoundEffectParser.parse(node.getExtra("ep_audio_music_id"));
                    if (audio != null) {
                        arrayList.add(audio);
                    }
                }
            }
        }
        // The list is assigned directly and keeps repeats, unlike the set-based tasks that
        // deduplicate paths.
        taskContext.holder.creativeModel.soundEffectInfoModel.soundEffectList = arrayList;
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final Object onSyncData(TaskScope taskScope, TaskContext taskContext, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final Object syncData(TaskScope taskScope, TaskContext taskContext, boolean flag, TaskDelegate taskDelegate) {
        return DataSyncTimer.syncDataWithTimeLog(this, taskScope, taskContext, flag, taskDelegate);
    }

    @Override // app.ui.DataSyncTask
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        // No slot is ever selected by this task; only tracks are matched.
        return false;
    }

    @Override // app.ui.DataSyncTask
    public final void bind(TaskContext taskContext) {
    }

    @Override // app.ui.DataSyncTask
    public final boolean validate(TaskContext taskContext, TaskCallback taskCallback) {
        return false;
    }

    @Override // app.ui.DataSyncTask
    public final boolean isEnabled() {
        return true;
    }
}
