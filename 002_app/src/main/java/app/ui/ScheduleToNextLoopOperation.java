/*
 * Task run on a later UI-thread loop that either runs its operation or queues it. It first lowers
 * the manager's pending schedule count and throws a NavigationException if state changes are still
 * open. If the manager cannot run the operation now, it queues it and stamps lastScheduleTime.
 * Otherwise it runs the operation through serial and marks the manager idle.
 */
package app.ui;

import android.text.TextUtils;

public final class ScheduleToNextLoopOperation extends NavigationTask {
    public final NavigationOperation operation;
    public final NavigationManager manager;

    public ScheduleToNextLoopOperation(NavigationManager navigationManager, NavigationOperation navigationOperation) {
        this.manager = navigationManager;
        this.operation = navigationOperation;
    }

    public final void executeNextLoop() {
        // The count drops before any check, so it is lowered even when the exception below is
        // thrown.
        this.manager.pendingScheduleCount--;
        if (this.manager.pendingStateChanges.size() > 0) {
            throw new NavigationException(StringBuilderUtils.build(StringBuilderUtils.create().append("miss endSuppressStackOperation(), mIsNavigationStateChangeInProgress content ").append(TextUtils.join(",", this.manager.pendingStateChanges))));
        } else if (!this.manager.canExecuteImmediately()) {
            this.manager.pendingOperations.addLast(this.operation);
            // ExecutePendingOperations compares this timestamp against its 800 ms limit.
            this.manager.lastScheduleTime = System.currentTimeMillis();
        } else {
            String serial = this.manager.beginOperationTrace("NavigationManager execute operation by Handler.post()");
            this.manager.serial(this.operation, NavigationManager.DEFAULT_CALLBACK);
            this.manager.endOperationTrace(serial);
            this.manager.isIdle = true;
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationSceneManager@df89.scheduleToNextUIThreadLoop$15");
        try {
            executeNextLoop();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager@df89.scheduleToNextUIThreadLoop$15");
    }
}
