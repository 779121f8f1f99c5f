/*
 * Saved state for CreationAsyncTaskManagerImpl.updateTaskWithResult, whose two arguments are both
 * passed as null on re-entry along with this object. spilledA and spilledB are not used within
 * this class.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {610, 641}, m = "updateTaskWithResult")
public final class UpdateTaskWithResultContinuation extends _03X5 {
    public int label;
    public final CreationAsyncTaskManagerImpl manager;
    public Object spilledA;
    public Object spilledB;
    public Object result;

    public UpdateTaskWithResultContinuation(CreationAsyncTaskManagerImpl manager, _03X3<? super UpdateTaskWithResultContinuation> completion) {
        super((_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.updateTaskWithResult$1");
        this.result = o;
        // The resumed value goes into result before the call, and label gains only its sign bit:
        // label 1 becomes 0x80000001. The manager's return value is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.updateTaskWithResult(null, null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.updateTaskWithResult$1");
        return outcome;
    }
}
