/*
 * Stops one task from inside a coroutine body. It logs the task id under the CreationAsyncTask
 * tag, then hands a one-element list of that id to the manager's stopTasks, reusing the batch stop
 * path. The body never pauses and returns Unit after a single pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$stopTaskByTaskId$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class StopTaskByTaskIdLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $taskId;
    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    // The captured id and manager are copied into each instance made by create.
    public StopTaskByTaskIdLambda(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, String str, Continuation continuation) {
        super(2, continuation);
        this.$taskId = str;
        this.this$0 = creationAsyncTaskManagerImpl;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // create returns a new instance with the same captured id, so repeated starts do not share
        // state.
        return (Continuation<Unit>) (Continuation) new StopTaskByTaskIdLambda(this.this$0, this.$taskId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The receiver argument is discarded; the new instance runs immediately with Unit.
        return ((StopTaskByTaskIdLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.stopTaskByTaskId$1");
        IntrinsicsJvm.getCoroutineSuspended();
        // A failed incoming result is thrown before the log line or the stop call.
        ResultUtils.throwOnFailure(obj);
        LogHelper.log(EpAigcAlogLogger.DEFAULT, "CreationAsyncTask", StringBuilderUtils.release(StringBuilderUtils.obtain().append("stopTaskByTaskId: ").append(this.$taskId)));
        // Collections.singletonList gives an immutable list holding exactly this one id.
        this.this$0.stopTasks(Collections.singletonList(this.$taskId));
        Unit unit = Unit.INSTANCE;
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.stopTaskByTaskId$1");
        return unit;
    }
}
