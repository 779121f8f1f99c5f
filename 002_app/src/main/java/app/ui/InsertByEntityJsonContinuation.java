/*
 * Keeps the state of CreationAsyncTaskManagerImpl.insertByEntityJSON between suspensions, with a
 * spilledA slot that this class never touches.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl", f = "CreationAsyncTaskManagerImpl.kt", l = { 357 }, m = "insertByEntityJSON")
public final class InsertByEntityJsonContinuation extends _03X5 {
    public int label;
    public final CreationAsyncTaskManagerImpl manager;
    public Object spilledA;
    public Object result;

    public InsertByEntityJsonContinuation(CreationAsyncTaskManagerImpl manager, _03X3<? super InsertByEntityJsonContinuation> completion) {
        super((_03X3) completion);
        this.manager = manager;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        TraceLogger.begin("CreationAsyncTaskManagerImpl@3207.insertByEntityJSON$1");
        this.result = o;
        this.label |= Integer.MIN_VALUE;
        // The manager's method gets null for its argument and this object as continuation;
        // whatever it returns is passed back unchanged, after label has had its sign bit set and
        // result has been filled.
        Object outcome = this.manager.insertByEntityJSON(null, this);
        TraceLogger.end("CreationAsyncTaskManagerImpl@3207.insertByEntityJSON$1");
        return outcome;
    }
}
