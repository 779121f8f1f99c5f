/*
 * Two-argument completion callback that takes a success flag and an optional Throwable. On failure
 * it posts a TaskErrorEvent carrying a TaskErrorHolder with error type 0, and passes a non-null
 * throwable to the listener's onError. On success it launches a TaskSuccessLambda coroutine with
 * the fixed taskEnable value 11, the task id, the listener and the task.
 */
package app.ui;

import com.bytedance.android.livesdk.api.revenue.strategy.channel.TaskErrorEvent;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskCompletionCallback extends LambdaBase implements Function2 {
    public final RewardInfoHolder task;
    public final int taskEnable;
    public final long taskId;
    public final TaskResultListener taskResultListener;

    public TaskCompletionCallback(RewardInfoHolder rewardInfoHolder, long j, TaskResultHandler taskResultHandler) {
        super(2);
        this.task = rewardInfoHolder;
        this.taskEnable = 11;
        this.taskId = j;
        this.taskResultListener = taskResultHandler;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws if the first argument is null, so callers must pass a Boolean.
        boolean success = (Boolean) obj;
        Throwable th = (Throwable) obj2;
        if (!success) {
            DataChannelGlobal.INSTANCE.post(TaskErrorEvent.class, new TaskErrorHolder(this.task, 0));
            if (th != null) {
                this.taskResultListener.onError(th);
            }
        } else {
            CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.dispatcher), null, null, new TaskSuccessLambda(this.taskEnable, this.taskId, this.taskResultListener, this.task, null), 3);
        }
        return Unit.INSTANCE;
    }
}
