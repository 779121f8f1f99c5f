/*
 * Carries CreationAsyncTaskManagerImpl.cancelAndDeleteTasks across suspension. On resume,
 * invokeSuspend saves the incoming value in result, flags label and calls the manager's method
 * again with a null argument and this object. It returns that call's outcome, between TraceLogger
 * begin and end.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = {489, 500, 513, 514}, m = "cancelAndDeleteTasks")
public final class CancelAndDeleteTasksContinuation extends _03X5 {
    public int label;
    public final CreationAsyncTaskManagerImpl manager;
    public Object spilledA;
    public Object spilledB;
    public Object spilledC;
    public Object result;

    public CancelAndDeleteTasksContinuation(CreationAsyncTaskManagerImpl manager, _03X3<? super CancelAndDeleteTasksContinuation> completion) {
        super((_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.cancelAndDeleteTasks$1");
        this.result = o;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the lower bits, so label 3
        // becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.cancelAndDeleteTasks(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.cancelAndDeleteTasks$1");
        return outcome;
    }
}
