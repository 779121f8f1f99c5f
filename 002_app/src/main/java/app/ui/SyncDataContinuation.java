/*
 * Holds the state of the timed sync while it is suspended: the task, its scope, the session, the
 * start time and the resume label. Each resume records the result, flags the label and calls
 * DataSyncTimer.syncDataWithTimeLog again with this object, which acts as the saved frame.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        f = "IDataSyncTask.kt",
        l = {63, 75},
        m = "onSyncDataWithTimeLog",
        c = "com.ss.android.ugc.gamora.editorpro.eda.datasync.api.IDataSyncTask$DefaultImpls"
)
public final class SyncDataContinuation extends ContinuationImpl {
    public DataSyncTask task;
    public TaskScope scope;
    public TaskContext session;
    public Object result;
    // The start time must survive suspension so that elapsed time can be measured once the sync
    // resumes.
    public long startTime;
    public int label;

    public SyncDataContinuation(Continuation<? super SyncDataContinuation> completion) {
        super((Continuation) completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("IDataSyncTask@9a79.onSyncDataWithTimeLog$1");
        this.result = result;
        // The sign bit tells syncDataWithTimeLog that it is being resumed with its own
        // continuation, so it reuses this object instead of allocating a new one.
        label |= Integer.MIN_VALUE;
        Object outcome = DataSyncTimer.syncDataWithTimeLog(null, null, null, false, this);
        TraceLogger.end("IDataSyncTask@9a79.onSyncDataWithTimeLog$1");
        return outcome;
    }
}
