/*
 * Holds the suspended state of the service's deleteTask and resumes it: invokeSuspend stores the
 * resume value, flags label, and re-enters deleteTask with this object inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.service.IMGameChallengeService", f = "IMGameChallengeService.kt", l = 145, m = "deleteTask")
public final class DeleteTaskContinuation extends _03X5 {
    public Object result;
    public int label;
    /**
     * The service whose deleteTask is re-entered on each resumption.
     */
    public final ChatThemeStore service;

    public DeleteTaskContinuation(ChatThemeStore service, _03X3<? super DeleteTaskContinuation> completion) {
        super((_03X3) completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMGameChallengeService@b509.deleteTask$1");
        this.result = obj;
        // Marks the call as a resumption of the suspended function.
        this.label |= Integer.MIN_VALUE;
        // The result of deleteTask is returned unchanged once the trace span is closed.
        Object deleteTask = this.service.deleteTask(null, this);
        TraceLogger.end("IMGameChallengeService@b509.deleteTask$1");
        return deleteTask;
    }
}
