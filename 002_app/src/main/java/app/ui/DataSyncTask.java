/*
 * Contract for one editor data-sync task. The task selects the tracks and slots it cares about and
 * can be switched off. It is bound to a task context and validated against it, then runs its sync
 * as a suspend call, optionally timed.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrack;
import com.bytedance.ies.nle.editor_jni.NLETrackSlot;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DataSyncTask {

    boolean isTrackRelevant(NLETrack track);

    boolean isEnabled();

    boolean hasSlot(NLETrack track, NLETrackSlot slot);

    TaskType4 getTaskType();

    void bind(TaskContext ctx);

    boolean validate(TaskContext ctx, TaskCallback cb);

    /**
     * This is a suspending call, so it returns either the coroutine-suspended marker or its
     * completed result.
     */
    Object onSyncData(TaskScope scope, TaskContext ctx, Continuation<? super Unit> cb);

    Object onSyncDataWithTimeLog(TaskScope scope, TaskContext ctx, SyncDataContinuation cb);

    Object syncData(TaskScope scope, TaskContext ctx, boolean noTimeLog, TaskDelegate delegate);

}
