/*
 * Runs a retry of a task's download as a coroutine body. It looks up the task's callback info in
 * the manager's taskCallbackInfos by task id; if the id is known, it passes a
 * RetryDownloadTaskInput carrying the download tag to handleTaskInput. The body has no suspension
 * point and finishes in one pass.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskManagerImpl$retryDownloadByTaskId$1", f = "CreationAsyncTaskManagerImpl.kt", l = {}, m = "invokeSuspend")
public final class RetryDownloadByTaskIdLambda extends SuspendLambda implements Function2 {
    public final /* synthetic */ String $downloadTag;
    public final /* synthetic */ String $taskId;
    public final /* synthetic */ CreationAsyncTaskManagerImpl this$0;

    // Captures the manager, the task id and the download tag; create copies all three into each
    // new instance.
    public RetryDownloadByTaskIdLambda(CreationAsyncTaskManagerImpl creationAsyncTaskManagerImpl, String str, String str2, Continuation<? super RetryDownloadByTaskIdLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = creationAsyncTaskManagerImpl;
        this.$taskId = str;
        this.$downloadTag = str2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each call builds a fresh instance with the same captured values, so one lambda object
        // can be started more than once.
        return (Continuation<Unit>) (Continuation) new RetryDownloadByTaskIdLambda(this.this$0, this.$taskId, this.$downloadTag, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored; the new instance runs at once with Unit as its input.
        return ((RetryDownloadByTaskIdLambda) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MethodTrace.begin("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
        // The suspended marker is fetched but not used, because nothing in this body pauses.
        IntrinsicsJvm.getCoroutineSuspended();
        // If the incoming result is a failure, it is thrown here before any lookup is done.
        ResultUtils.throwOnFailure(obj);
        TaskCallbackInfo taskCallbackInfo = this.this$0.taskCallbackInfos.get(this.$taskId);
        // An unknown task id, for example one whose callbacks were never stored, ends the body
        // quietly with Unit and no retry.
        if (taskCallbackInfo == null) {
            Unit unit = Unit.INSTANCE;
            MethodTrace.end("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
            return unit;
        }
        this.this$0.handleTaskInput(taskCallbackInfo, new RetryDownloadTaskInput(this.$downloadTag));
        Unit unit2 = Unit.INSTANCE;
        MethodTrace.end("CreationAsyncTaskManagerImpl@3207.retryDownloadByTaskId$1");
        return unit2;
    }
}
