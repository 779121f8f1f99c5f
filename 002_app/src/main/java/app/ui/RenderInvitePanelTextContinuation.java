/*
 * Continuation object for the suspending renderInvitePanelText: when resumed it records the result
 * and calls back into that function with itself.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.multimatch.utils.MatchSettingRepositoryRefactorUtilsKt", f = "MatchSettingRepositoryRefactorUtils.kt", l = {212, 221}, m = "renderInvitePanelText")
public final class RenderInvitePanelTextContinuation extends ContinuationBase {
    public Object result;
    public int label;

    public RenderInvitePanelTextContinuation(CoroutineContinuation<? super RenderInvitePanelTextContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MatchSettingRepositoryRefactorUtilsKt@2c88.renderInvitePanelText$1");
        this.result = obj;
        // Sets the sign bit of label before re-entering; every other argument is passed as null
        // and whatever the call returns is passed back unchanged.
        this.label |= Integer.MIN_VALUE;
        Object value = GiftModeManager.renderInvitePanelText(null, null, null, this);
        TraceLogger.end("MatchSettingRepositoryRefactorUtilsKt@2c88.renderInvitePanelText$1");
        return value;
    }
}
