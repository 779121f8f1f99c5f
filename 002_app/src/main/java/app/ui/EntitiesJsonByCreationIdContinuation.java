/*
 * Resume state for CreationAsyncTaskManagerImpl.getEntitiesJsonByCreationId. invokeSuspend records
 * the resumed value in result, marks label, and re-enters the manager's method with null as its
 * argument and this object as continuation, passing back whatever that call returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = { 338 }, m = "getEntitiesJsonByCreationId")
public final class EntitiesJsonByCreationIdContinuation extends _03X5 {
    public int label;
    public final CreationAsyncTaskManagerImpl manager;
    public Object result;

    public EntitiesJsonByCreationIdContinuation(CreationAsyncTaskManagerImpl manager, _03X3<? super EntitiesJsonByCreationIdContinuation> completion) {
        super((_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.getEntitiesJsonByCreationId$1");
        this.result = o;
        // Only the top bit changes: a label of 1 becomes 0x80000001, and the lower bits stay
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.manager.getEntitiesJsonByCreationId(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.getEntitiesJsonByCreationId$1");
        return outcome;
    }
}
