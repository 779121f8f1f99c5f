/*
 * Continuation for the suspending invoke of a ClickTaskLambda. On resume it records the result and
 * calls invoke again with null arguments and itself, inside trace sections.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.airemix.AIRemixFcpButtonConfigProvider$createClickTask$1", f = "AIRemixFcpButtonConfigProvider.kt", l = 84, m = "invoke")
public final class CreateClickTaskContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final ClickTaskLambda clickTask;

    public CreateClickTaskContinuation(ClickTaskLambda clickTask, SuspendContinuation<? super CreateClickTaskContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.clickTask = clickTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("AIRemixFcpButtonConfigProvider@7f65.createClickTask$1$invoke$1");
        result = obj;
        // The high bit flags a resumption, so invoke restores its saved state instead of starting
        // over.
        label |= 0x80000000;
        Object res = clickTask.invoke(null, null, this);
        TraceLogger.endSection("AIRemixFcpButtonConfigProvider@7f65.createClickTask$1$invoke$1");
        return res;
    }
}
