/*
 * Continuation for the suspending renderMatchInvitePanelDesc, holding extra, matchInfo and result
 * fields beside the resumed value; invokeSuspend resumes by calling that function again with this
 * object as its continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.multimatch.utils.MatchSettingRepositoryRefactorUtilsKt", f = "MatchSettingRepositoryRefactorUtils.kt", l = {185}, m = "renderMatchInvitePanelDesc")
public final class RenderMatchInvitePanelDescContinuation extends ContinuationBase {
    public Object result;
    public Object extra;
    public Object matchInfo;
    public Object result2;
    public int label;

    public RenderMatchInvitePanelDescContinuation(CoroutineContinuation<? super RenderMatchInvitePanelDescContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MatchSettingRepositoryRefactorUtilsKt@2c88.renderMatchInvitePanelDesc$1");
        // The resumed value goes into result2, not result, before the sign bit of label is set and
        // the function is re-entered with four null arguments.
        this.result2 = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = GiftModeManager.renderMatchInvitePanelDesc(null, null, null, null, this);
        TraceLogger.end("MatchSettingRepositoryRefactorUtilsKt@2c88.renderMatchInvitePanelDesc$1");
        return value;
    }
}
