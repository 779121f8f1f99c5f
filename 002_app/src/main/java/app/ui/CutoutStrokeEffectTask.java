/*
 * Gathers the stroke resources applied to AI-matting cutouts on the timeline and stores them on
 * the editor-pro model as effect infos. syncData walks each slot's AI-matting segment and takes at
 * most one stroke resource per slot. It converts each resource to an effect info, removes
 * duplicates through a set and writes the list. hasSlot relies on TrackUtils.hasCutoutStroke to
 * choose the slots this task covers.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEAIMatting;
import com.bytedance.ies.nle.editor_jni.NLEMattingStroke;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.bytedance.ies.nle.editor_jni.VecNLEMattingStroke;
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProEffectInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

public final class CutoutStrokeEffectTask implements DataSyncTask {
    public final boolean enabled = true;
    public final TaskType4 taskType;

    public CutoutStrokeEffectTask() {
        this.taskType = TaskType4.VIDEO_CUTOUT_STROKE;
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
        // A missing timeline or slot list writes an empty list, replacing stroke effects stored
        // before.
        if (timeline == null || (list = timeline.slots) == null) {
            iterableNotNull = new ArrayList();
        } else {
            List strokeNodes = new ArrayList();
            for (NLETrackSlot slot : list) {
                NLEAIMatting aIMatting = slot.getAIMatting();
                // Slots without AI matting, or whose segment does not cast to an AI-matting
                // segment, are skipped.
                NLESegmentAIMatting dynamicCast = NLESegmentAIMatting.dynamicCast(aIMatting != null ? aIMatting.getSegment() : null);
                if (dynamicCast != null) {
                    VecNLEMattingStroke strokes = dynamicCast.getStrokes();
                    if (strokes != null) {
                        // only the first stroke of each slot is taken
                        NLEMattingStroke stroke = (NLEMattingStroke) ListUtils2.getOrNull(0, strokes);
                        if (stroke != null) {
                            NLEResourceNode resourceNode = stroke.getStroke();
                            // A stroke entry without a resource node is dropped.
                            if (resourceNode != null) {
                                strokeNodes.add(resourceNode);
                            }
                        }
                    }
                }
            }
            final List list2 = strokeNodes;
            // One effect info is built per collected node, with the node's id, name and file taken
            // as they are. Unlike the chroma effects, an empty id or file is not filtered out.
            final ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list2, 10));
            for (NLEResourceNode nLEResourceNode : (List<NLEResourceNode>) list2) {
                arrayList.add(new EditorProEffectInfo(nLEResourceNode.getResourceId(), nLEResourceNode.getResourceName(), nLEResourceNode.getResourceFile()));
            }
            // The set removes entries it considers equal before the result is copied into a new
            // mutable list.
            Set effectSet = ListUtils2.toSet(arrayList);
            if (effectSet != null) {
                iterableNotNull = new ArrayList(effectSet);
            } else {
                iterableNotNull = new ArrayList();
            }
        }
        taskContext.editModel.getEditorProModel().setCutoutStrokeEffects(iterableNotNull);
        return Unit.INSTANCE;
    }

    @Override
    public final Object validate(TaskScope taskScope, TaskContext taskContext, boolean forceSync, TaskCallback taskCallback) {
        return DataSyncTimer.validate(this, taskScope, taskContext, forceSync, taskCallback);
    }

    @Override
    public final boolean isAffectedBy(TaskContext taskContext, EditEvent editEvent) {
        return false;
    }

    @Override
    public final boolean filterTrack(NLETrack nLETrack) {
        return false;
    }

    @Override
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        // Slot membership is decided by TrackUtils.hasCutoutStroke rather than by the checks in
        // syncData.
        return TrackUtils.hasCutoutStroke(nLETrackSlot);
    }

    @Override
    public final TaskType4 getTaskType() {
        return this.taskType;
    }
}
