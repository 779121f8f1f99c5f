/*
 * Collects the resource paths of retouch effects on the scope's slots and stores them on the
 * editor pro model. collectData reads TrackUtils.getEffectSpecs for each slot and gathers every
 * distinct resource path in first-seen order. hasSlot picks slots that carry a retouch filter,
 * while matchesTrack, validate, bind and onSyncData have fixed results.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLEFilter;
import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Unit;

public final class RetouchTask implements DataSyncTask {
    public final TaskType4 taskType = TaskType4.RETOUCH;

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
        TaskData taskData = taskScope.taskData;
        // Missing task data or a null slot list is treated as empty, and an empty path list is
        // still written.
        if (taskData == null || (list = taskData.slots) == null) {
            list = EmptyList.INSTANCE;
        }
        LinkedHashSet linkedHashSet = new LinkedHashSet();
        for (NLETrackSlot nLETrackSlot : (List<NLETrackSlot>) list) {
            List<EffectSpec> effectSpecs = TrackUtils.getEffectSpecs(nLETrackSlot);
            // The list is presized from effectSpecs through CollectionUtils.capacityFor.
            ArrayList arrayList = new ArrayList(CollectionUtils.capacityFor(effectSpecs, 10));
            Iterator it = effectSpecs.iterator();
            while (it.hasNext()) {
                // Each spec contributes its resource path as-is. A null path would also enter the
                // set, since LinkedHashSet accepts null.
                arrayList.add(((EffectSpec) it.next()).resource.path);
            }
            // Paths are merged across slots without repeats, so slots with [a, b] and [b, c] give
            // [a, b, c].
            for (Object path : arrayList) {
                linkedHashSet.add(path);
            }
        }
        // The set is copied into a new ArrayList before being passed to setRetouchResPathList.
        taskContext.holder.getEditorProModel().setRetouchResPathList(new ArrayList<>(linkedHashSet));
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final Object onSyncData(TaskScope taskScope, TaskContext taskContext, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override // app.ui.DataSyncTask
    public final boolean hasSlot(NLETrack nLETrack, NLETrackSlot nLETrackSlot) {
        Iterable<NLEFilter> filters = nLETrackSlot.getFilters();
        // An empty Collection of filters is skipped. Otherwise the method returns true at the
        // first filter that TrackUtils.isRetouchFilter accepts.
        if (!(filters instanceof Collection) || !((Collection) filters).isEmpty()) {
            for (NLEFilter nLEFilter : filters) {
                if (TrackUtils.isRetouchFilter(nLEFilter)) {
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
    public final boolean matchesTrack(NLETrack nLETrack) {
        // Rejects every track, unlike the adjust filter task, which checks the track type.
        return false;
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
