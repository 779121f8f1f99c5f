/*
 * Collects the distinct chroma-key resources used across all timeline slots and stores them on the
 * editor-pro model as effect infos. syncData flattens each slot's chroma channels and keeps each
 * channel's effect resource. It drops resources missing an id or file, removes duplicates through
 * a set and writes the list. hasSlot picks out slots with at least one channel, and validation is
 * delegated to DataSyncTimer.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentChromaChannel;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEChromaChannelSPtr;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class ChromaEffectTask implements DataSyncTask {
    public final boolean enabled = true;
    public final TaskType4 taskType;

    public ChromaEffectTask() {
        this.taskType = TaskType4.CHROMA;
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
        Iterable iterable;
        List iterableNotNull;
        Timeline timeline = taskScope.timeline;
        // Without a timeline or slot list an empty list is written, which replaces any chroma
        // effects stored before.
        if (timeline == null || (list = timeline.slots) == null) {
            iterableNotNull = new ArrayList();
        } else {
            List allChannels = new ArrayList();
            for (NLETrackSlot slot : list) {
                Iterable chromaChannels = slot.getChromaChannels();
                // A slot with no channel vector contributes nothing instead of breaking the
                // flatten.
                if (chromaChannels == null) {
                    chromaChannels = EmptyList.INSTANCE;
                }
                ListUtils.addAll(allChannels, chromaChannels);
            }
            List list2 = allChannels;
            final ArrayList arrayList = new ArrayList();
            for (NLEChromaChannel nLEChromaChannel : (List<NLEChromaChannel>) list2) {
                NLESegmentChromaChannel nLESegmentChromaChannel;
                NLEResourceNode resourceNode;
                // Null channels, channels without a segment and segments without a chroma resource
                // are all skipped at this step.
                if (!(nLEChromaChannel == null || (nLESegmentChromaChannel = nLEChromaChannel.getSegment()) == null || (resourceNode = nLESegmentChromaChannel.getEffectSDKChroma()) == null)) {
                    arrayList.add(resourceNode);
                }
            }
            final ArrayList arrayList2 = new ArrayList();
            // only resources with both an id and a file are kept
            for (NLEResourceNode nLEResourceNode : (List<NLEResourceNode>) arrayList) {
                String resourceId = nLEResourceNode.getResourceId();
                // An empty string counts as missing, just like null. For example, a resource with
                // an id but an empty file is dropped, while one with both an id and a file but no
                // name is kept.
                if (!(resourceId == null || resourceId.length() == 0)) {
                    String resourceFile = nLEResourceNode.getResourceFile();
                    if (!(resourceFile == null || resourceFile.length() == 0)) {
                        arrayList2.add(new EditorProEffectInfo(nLEResourceNode.getResourceId(), nLEResourceNode.getResourceName(), nLEResourceNode.getResourceFile()));
                    }
                }
            }
            iterable = arrayList2;
            // Entries the set treats as equal are kept once, and the result is copied into a fresh
            // mutable list.
            Set effectSet = ListUtils2.toSet(iterable);
            if (effectSet != null) {
                iterableNotNull = new ArrayList(effectSet);
            } else {
                iterableNotNull = new ArrayList();
            }
        }
        taskContext.editModel.getEditorProModel().setChromaEffects(iterableNotNull);
        return Unit.INSTANCE;
    }

    @Override
    public final Object validate(TaskScope taskScope, TaskContext taskContext, boolean forceSync, TaskCallback taskCallback) {
        // Validation goes to DataSyncTimer with this task passed as the subject.
        return DataSyncTimer.validate(this, taskScope, taskContext, forceSync, taskCallback);
    }

    @Override
    public final boolean isAffectedBy(TaskContext taskContext, EditEvent editEvent) {
        // Returns false for every edit event.
        return false;
    }

    @Override
    public final boolean filterTrack(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        VecNLEChromaChannelSPtr chromaChannels = nLETrackSlot.getChromaChannels();
        // A channel vector that is present but empty does not count as a chroma slot.
        return !(chromaChannels == null || chromaChannels.isEmpty());
    }

    @Override
    public final TaskType4 getTaskType() {
        return this.taskType;
    }
}
