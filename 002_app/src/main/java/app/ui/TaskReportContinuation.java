/*
 * Holds the continuation state for the suspending TaskManagerV2.taskReport call on the captured
 * manager. invokeSuspend stores the resumed result and sets the resume bit on label. It then
 * re-enters taskReport with null, 0 and this object, and returns whatever that call returns.
 */
package app.ui;

import com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.TaskManagerV2", f = "TaskManagerV2.kt", l = 250, m = "taskReport")
public final class TaskReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    /**
     * Manager whose taskReport is re-entered on every resume.
     */
    public final TaskManagerV2 taskManager;

    public TaskReportContinuation(TaskManagerV2 taskManagerV2, Continuation<? super TaskReportContinuation> continuation) {
        super((Continuation) continuation);
        this.taskManager = taskManagerV2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TaskManagerV2@3e9c.taskReport$1");
        this.result = obj;
        // Marks this call as a resumption of the suspended report.
        this.label |= Integer.MIN_VALUE;
        Object reported = this.taskManager.taskReport(null, 0L, this);
        TraceLogger.end("TaskManagerV2@3e9c.taskReport$1");
        return reported;
    }
}
