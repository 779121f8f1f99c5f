/*
 * Gathers the resource file paths of adjust filters and stores them on the editor pro model.
 * collectData takes the main segments of every slot on the scope's tracks and the segments of
 * adjust filters on the scope's slots. It keeps only segments found in both groups and records
 * each distinct effect resource file in first-seen order. syncData passes this task and its
 * arguments to DataSyncTimer.syncDataWithTimeLog. matchesTrack and hasSlot pick adjust tracks and
 * slots carrying an adjust filter, while onSyncData, bind and validate return fixed values.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLENode;
import com.bytedance.ies.nle.editor_jni.NLEResourceNode;
import com.bytedance.ies.nle.editor_jni.NLESegment;
import com.bytedance.ies.nle.editor_jni.NLESegmentFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class AdjustFilterTask implements DataSyncTask {
    /**
     * Fixed to ADJUST_FILTER and returned unchanged by getTaskType.
     */
    public final TaskType4 taskType = TaskType4.ADJUST_FILTER;

    @Override // app.ui.DataSyncTask
    public final TaskType4 getTaskType() {
        return this.taskType;
    }

    @Override // app.ui.DataSyncTask
    public final Object syncData(TaskScope taskScope, TaskContext taskContext, boolean flag, TaskDelegate taskDelegate) {
        return DataSyncTimer.syncDataWithTimeLog(this, taskScope, taskContext, flag, taskDelegate);
    }

    @Override // app.ui.DataSyncTask
    public final Object collectData(TaskScope taskScope, TaskContext taskContext, SyncDataContinuation syncDataContinuation) {
        List list;
        List list2;
        // A missing TaskData or a null list becomes an empty list, so the loops below run zero
        // times. With both lists empty, an empty path list is still written to the model.
        TaskData taskData = taskScope.taskData;
        if (taskData == null || (list = taskData.tracks) == null) {
            list = EmptyList.INSTANCE;
        }
        if (taskData == null || (list2 = taskData.slots) == null) {
            list2 = EmptyList.INSTANCE;
        }
        // The set drops repeated paths and keeps first-seen order, so resource files a, b, a end
        // up stored as [a, b].
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        ArrayList arrayList = new ArrayList();
        // Segments come from taskData.tracks, while filters come from taskData.slots, so the two
        // inputs are read independently before being intersected.
        for (NLETrack nLETrack : (List<NLETrack>) list) {
            ListUtils.addAll(arrayList, nLETrack.getSlots());
        }
        ArrayList arrayList2 = new ArrayList();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            NLETrackSlot nLETrackSlot = (NLETrackSlot) it.next();
            // A slot without a main segment adds nothing to the segment list.
            NLESegment nLESegment = nLETrackSlot.getMainSegment();
            if (nLESegment != null) {
                arrayList2.add(nLESegment);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (NLETrackSlot nLETrackSlot2 : (List<NLETrackSlot>) list2) {
            ListUtils.addAll(arrayList3, nLETrackSlot2.getFilters());
        }
        ArrayList arrayList4 = new ArrayList();
        Iterator it2 = arrayList3.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            // Only filters that TrackUtils.isAdjustFilter accepts go on to the filter-segment
            // list.
            if (TrackUtils.isAdjustFilter((NLEFilter) next)) {
                arrayList4.add(next);
            }
        }
        ArrayList arrayList5 = new ArrayList();
        Iterator it3 = arrayList4.iterator();
        while (it3.hasNext()) {
            NLEFilter nLEFilter = (NLEFilter) it3.next();
            NLESegmentFilter nLESegmentFilter2 = nLEFilter.getSegment();
            if (nLESegmentFilter2 != null) {
                arrayList5.add(nLESegmentFilter2);
            }
        }
        // Only main segments that are also used by an adjust filter contribute resources
        Iterator it6 = ListUtils2.intersect(arrayList2, arrayList5).iterator();
        while (it6.hasNext()) {
            NLENode node = (NLENode) it6.next();
            // Intersection results are handled as plain NLENode values. Any node for which
            // dynamicCast returns null is skipped.
            NLESegmentFilter nLESegmentFilter3 = NLESegmentFilter.dynamicCast(node);
            if (nLESegmentFilter3 != null) {
                NLEResourceNode effectSDKFilter = nLESegmentFilter3.getEffectSDKFilter();
                // A segment with no effect SDK filter, or one whose resource file is null,
                // contributes no path.
                if (effectSDKFilter != null) {
                    String resourceFile = effectSDKFilter.getResourceFile();
                    if (resourceFile != null) {
                        linkedHashSet.add(resourceFile);
                    }
                }
            }
        }
        // The set is copied into a new ArrayList before being handed to
        // setAdjustFilterResourcePaths.
        taskContext.holder.getEditorProModel().setAdjustFilterResourcePaths(new ArrayList<>(linkedHashSet));
        // Returns Unit directly; the continuation argument is never used.
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final Object onSyncData(TaskScope taskScope, TaskContext taskContext, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final boolean matchesTrack(NLETrack nLETrack) {
        // A track belongs to this task exactly when TrackUtils.isAdjustTrack accepts it.
        return TrackUtils.isAdjustTrack(nLETrack);
    }

    @Override // app.ui.DataSyncTask
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        Iterable<NLEFilter> filters = nLETrackSlot.getFilters();
        // An iterable that is an empty Collection is skipped without iterating. Otherwise filters
        // are scanned and the method returns true at the first adjust filter, or false if none is
        // found.
        if (!(filters instanceof Collection) || !((Collection) filters).isEmpty()) {
            for (NLEFilter nLEFilter : filters) {
                if (TrackUtils.isAdjustFilter(nLEFilter)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // app.ui.DataSyncTask
    public final void bind(TaskContext taskContext) {
    }

    @Override // app.ui.DataSyncTask
    public final boolean validate(TaskContext taskContext, TaskCallback taskCallback) {
        // Always reports false and never touches the callback.
        return false;
    }

    @Override // app.ui.DataSyncTask
    public final boolean isEnabled() {
        return true;
    }
}
