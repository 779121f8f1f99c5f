/*
 * Collects the distinct mask resources used across all timeline slots and stores them on the
 * editor-pro model as effect infos. syncData flattens every slot's masks, keeps each mask
 * segment's effect resource and converts the resources to effect infos. It then removes duplicates
 * through a set and writes the list. hasSlot selects slots with a non-empty mask vector, and
 * validation is left to DataSyncTimer.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEMask;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentMask;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEMaskSPtr;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class MaskEffectTask implements DataSyncTask {
    public final boolean enabled = true;
    public final TaskType4 taskType;

    public MaskEffectTask() {
        this.taskType = TaskType4.VIDEO_MASK;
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
        List<NLETrackSlot> list;
        List iterableNotNull;
        Timeline timeline = taskScope.timeline;
        // With no timeline or slot list the written list is empty, replacing stored mask effects.
        if (timeline == null || (list = timeline.slots) == null) {
            iterableNotNull = new ArrayList();
        } else {
            List allMasks = new ArrayList();
            for (NLETrackSlot slot : list) {
                Iterable masks = slot.getMasks();
                // A slot that returns no mask vector is treated as having none, so flattening
                // continues.
                if (masks == null) {
                    masks = EmptyList.INSTANCE;
                }
                ListUtils.addAll(allMasks, masks);
            }
            final List list2 = allMasks;
            final List arrayList = new ArrayList();
            for (NLEMask mask : (List<NLEMask>) list2) {
                // Null masks, masks without a segment and segments without a resource are each
                // skipped.
                if (mask != null) {
                    NLESegmentMask segment = mask.getSegment();
                    if (segment != null) {
                        NLEResourceNode effectSDKMask = segment.getEffectSDKMask();
                        if (effectSDKMask != null) {
                            arrayList.add(effectSDKMask);
                        }
                    }
                }
            }
            final ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
            for (Object node : arrayList) {
                NLEResourceNode nLEResourceNode = (NLEResourceNode) node;
                // Resources are converted unchanged, with no check for an empty id or file, so a
                // node with a blank file still produces an entry.
                arrayList2.add(new EditorProEffectInfo(nLEResourceNode.getResourceId(), nLEResourceNode.getResourceName(), nLEResourceNode.getResourceFile()));
            }
            // Entries the set treats as equal survive once, and the result is copied into a new
            // mutable list.
            Set effectSet = ListUtils2.toSet(arrayList2);
            if (effectSet != null) {
                iterableNotNull = new ArrayList(effectSet);
            } else {
                iterableNotNull = new ArrayList();
            }
        }
        taskContext.editModel.getEditorProModel().setMaskEffects(iterableNotNull);
        return Unit.INSTANCE;
    }

    @Override
    public final Object validate(TaskScope taskScope, TaskContext taskContext, boolean forceSync, TaskCallback taskCallback) {
        return DataSyncTimer.validate(this, taskScope, taskContext, forceSync, taskCallback);
    }

    @Override
    public final boolean isAffectedBy(TaskContext taskContext, EditEvent editEvent) {
        // No edit event marks this task affected, and filterTrack answers false for every track.
        return false;
    }

    @Override
    public final boolean filterTrack(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        VecNLEMaskSPtr masks = nLETrackSlot.getMasks();
        // An empty mask vector, like a missing one, means the slot is not covered.
        return !(masks == null || masks.isEmpty());
    }

    @Override
    public final TaskType4 getTaskType() {
        return this.taskType;
    }
}
