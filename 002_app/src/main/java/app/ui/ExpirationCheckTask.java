/*
 * Runnable that checks whether a reward task has passed its expiry time and, if it has, starts a
 * refresh. Each run first removes itself from TaskManagerV2.scheduledTasks. Before expiry it asks
 * TaskManagerV2 to schedule a new check for the task's type; after expiry it launches a
 * TaskRefreshLambda coroutine, but only for an unfinished task. run wraps the check in trace calls
 * and swallows any throwable that ExceptionFilter reports as handled.
 */
package app.ui;

import com.bytedance.android.livesdk.guide.model.TaskInfo;
import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

public final class ExpirationCheckTask implements Runnable {
    public final long expireTime;
    public final RewardInfoHolder task;

    public ExpirationCheckTask(long j, RewardInfoHolder rewardInfoHolder) {
        this.expireTime = j;
        this.task = rewardInfoHolder;
    }

    public final void checkExpiration() {
        TaskManagerV2.scheduledTasks.remove(this);
        // Adding 1 makes expiry strict: with expireTime 1000, a clock reading of 1000 still
        // reschedules, while 1001 goes on to the refresh branch.
        if (Clock2.currentTime() < this.expireTime + 1L) {
            int taskType = ((TaskInfo) this.task.data).taskType;
            TaskManagerV2.scheduleExpirationCheck(taskType);
        } else {
            RewardInfoHolder holder = this.task;
            if (!holder.isFinished()) {
                Logger13.info("IncentiveDebug",
                        StringBuilderUtils.release(StringBuilderUtils.obtain().append("[task refresh] target task ").append(holder.taskKey)
                        .append(" need refresh")));
                CoroutineLauncher.launch(CoroutineScopeFactory.create(Dispatchers2.dispatcher), null, null, new TaskRefreshLambda(holder, null), 3);
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        TraceLogger.begin("TaskManagerV2@3e9c.createExpirationCheckRunnable$runnable$1");
        try {
            checkExpiration();
        } catch (Throwable th) {
            if (ExceptionFilter.isHandled(th)) {
                TraceLogger.end("TaskManagerV2@3e9c.createExpirationCheckRunnable$runnable$1");
                return;
            }
            throw th;
        }
        TraceLogger.end("TaskManagerV2@3e9c.createExpirationCheckRunnable$runnable$1");
    }
}
