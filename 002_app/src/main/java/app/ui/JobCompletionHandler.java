/*
 * Handles the completion of one preload job. It either starts the next queued task directly or
 * launches ProcessJobContinuation in the queue's coroutine scope.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JobCompletionHandler extends LambdaBase implements Function1 {
    public final IdlePreloadTaskQueue taskQueue;

    public JobCompletionHandler(IdlePreloadTaskQueue idlePreloadTaskQueue) {
        super(1);
        this.taskQueue = idlePreloadTaskQueue;
    }

    @Override
    public final Object invoke(Object obj) {
        StringBuilderUtils.release(StringBuilderUtils.acquire().append("process single job Completion taskRunningQueue size = ").append(this.taskQueue.taskRunningQueue.size())
                .append(" shouldPauseTaskProcessing = ").append(this.taskQueue.shouldPauseTaskProcessing));
        // The next task runs directly only when processing is not paused and tasks remain. A
        // paused queue and an empty queue both take the launch branch.
        if (!this.taskQueue.shouldPauseTaskProcessing.get() && !this.taskQueue.taskRunningQueue.isEmpty()) {
            this.taskQueue.runNextTask();
        } else {
            IdlePreloadTaskQueue idlePreloadTaskQueue = this.taskQueue;
            CoroutineLauncher.launch(idlePreloadTaskQueue.scope, null, null, new ProcessJobContinuation(idlePreloadTaskQueue, null), 3);
        }
        return Unit.INSTANCE;
    }
}
