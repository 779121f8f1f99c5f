/*
 * Drains the manager's queued navigation operations in one pass, running each through serial
 * inside an operation trace, then marks the manager idle. It works on a snapshot, so operations
 * queued during the pass are not run here and instead fail the emptiness check afterwards.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;

public final class ExecutePendingOperations implements Runnable {
    public final NavigationManager manager;

    public ExecutePendingOperations(NavigationManager navigationManager) {
        this.manager = navigationManager;
    }

    public final void executePending() {
        // More than 800 ms since the last schedule counts as overdue. After a reset
        // lastScheduleTime is -1, so now minus -1 always exceeds 800.
        boolean isOverTime = System.currentTimeMillis() - this.manager.lastScheduleTime > 800L;

        ArrayList arrayList = new ArrayList(this.manager.pendingOperations);
        for (int i = 0; i < arrayList.size(); i++) {
            NavigationOperation navigationOperation = (NavigationOperation) ListProtector.get(arrayList, i);
            // isExecutingPending is true for every item but the last, or for all items when
            // overdue. With three items that are not overdue the flags are true, true, false.
            this.manager.isExecutingPending = i < arrayList.size() - 1 || isOverTime;

            String serial = this.manager.beginOperationTrace("NavigationManager executePendingOperation");
            this.manager.serial(navigationOperation, NavigationManager.DEFAULT_CALLBACK);
            this.manager.endOperationTrace(serial);

            this.manager.isExecutingPending = false;
        }
        this.manager.pendingOperations.removeAll(arrayList);
        if (!this.manager.pendingOperations.isEmpty()) {
            throw new IllegalStateException("why mPendingActionList still have item?");
        }
        this.manager.lastScheduleTime = -1L;
        this.manager.isIdle = true;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationSceneManager@df89.executePendingOperation$1");
        try {
            executePending();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager@df89.executePendingOperation$1");
    }
}
