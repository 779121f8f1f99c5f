/*
 * Copies the blend cutout and blend mask resources found on the timeline's slots into the edit
 * model's editor-pro model as effect infos. syncData does all the work. It makes two independent
 * scans of taskScope.timeline.slots and then writes both results. The other callbacks return fixed
 * answers or delegate to DataSyncTimer.validate.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.List;

import kotlin.Unit;

public final class BlendEffectTask implements DataSyncTask {
    /**
     * Always true, and nothing in this class changes it.
     */
    public final boolean enabled = true;
    public final TaskType4 taskType;

    public BlendEffectTask() {
        this.taskType = TaskType4.VIDEO_CUTOUT_BLEND;
    }

    @Override
    public final void bind(TaskContext taskContext) {
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final Object onSyncData(TaskScope taskScope, TaskContext taskContext, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    public final Object syncData(TaskScope taskScope, TaskContext taskContext, SyncContinuation continuation) {
        NLEResourceNode resourceNode;
        NLEResourceNode resourceNode2;
        List<NLETrackSlot> slots;
        List<NLETrackSlot> slots2;
        Timeline timeline = taskScope.timeline;
        EditorProEffectInfo editorProEffectInfo = null;
        // the first slot carrying a blend cutout wins
        if (timeline != null && (slots = timeline.slots) != null) {
            for (NLETrackSlot slot : slots) {
                NLEAIMatting aIMatting = slot.getAIMatting();
                // A slot without AI matting, or whose segment is not an AI-matting segment, yields
                // null here and is skipped.
                NLESegmentAIMatting dynamicCast = NLESegmentAIMatting.dynamicCast(aIMatting != null ? aIMatting.getSegment() : null);
                if (!(dynamicCast == null || (resourceNode2 = dynamicCast.getBlendCutout()) == null)) {
                    editorProEffectInfo = new EditorProEffectInfo(resourceNode2.getResourceId(), resourceNode2.getResourceName(), resourceNode2.getResourceFile());
                    break;
                }
            }
        }
        // The slots are scanned again from the start, so the mask may come from a different slot
        // than the cutout.
        Timeline timeline2 = taskScope.timeline;
        EditorProEffectInfo editorProEffectInfo2 = null;
        // the first slot carrying a blend mask wins
        if (timeline2 != null && (slots2 = timeline2.slots) != null) {
            for (NLETrackSlot slot2 : slots2) {
                NLEAIMatting aIMatting2 = slot2.getAIMatting();
                NLESegmentAIMatting dynamicCast2 = NLESegmentAIMatting.dynamicCast(aIMatting2 != null ? aIMatting2.getSegment() : null);
                if (!(dynamicCast2 == null || (resourceNode = dynamicCast2.getBlendMask()) == null)) {
                    editorProEffectInfo2 = new EditorProEffectInfo(resourceNode.getResourceId(), resourceNode.getResourceName(), resourceNode.getResourceFile());
                    break;
                }
            }
        }
        // Both setters run even when nothing was found, and a null info then replaces whatever an
        // earlier sync stored. A null timeline or slot list also ends here, with both values null.
        taskContext.editModel.getEditorProModel().setBlendCutoutEffect(editorProEffectInfo);
        taskContext.editModel.getEditorProModel().setBlendMaskEffect(editorProEffectInfo2);
        return Unit.INSTANCE;
    }

    @Override
    public final Object validate(TaskScope taskScope, TaskContext taskContext, boolean forceSync, TaskCallback taskCallback) {
        // Scheduling and the forceSync decision are handed entirely to DataSyncTimer.
        return DataSyncTimer.validate(this, taskScope, taskContext, forceSync, taskCallback);
    }

    @Override
    public final boolean isAffectedBy(TaskContext taskContext, EditEvent editEvent) {
        // No edit event marks this task as affected, and filterTrack likewise answers false for
        // every track.
        return false;
    }

    @Override
    public final boolean filterTrack(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        // Any slot with AI matting counts, even one that carries neither a cutout nor a mask.
        return nLETrackSlot.getAIMatting() != null;
    }

    @Override
    public final TaskType4 getTaskType() {
        return this.taskType;
    }
}
