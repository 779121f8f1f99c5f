/*
 * Continuation for the suspending renderMatchInvitePanelHeader; resuming it stores the value and
 * calls that function again with this object as its continuation.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.android.live.liveinteract.multimatch.utils.MatchSettingRepositoryRefactorUtilsKt", f = "MatchSettingRepositoryRefactorUtils.kt", l = {176}, m = "renderMatchInvitePanelHeader")
public final class RenderMatchInvitePanelHeaderContinuation extends ContinuationBase {
    public Object result;
    public Object info;
    public int label;

    public RenderMatchInvitePanelHeaderContinuation(CoroutineContinuation<? super RenderMatchInvitePanelHeaderContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("MatchSettingRepositoryRefactorUtilsKt@2c88.renderMatchInvitePanelHeader$1");
        // The resumed value is kept in info while result stays unset here; label then gets its
        // sign bit set and the two other arguments are passed as null.
        this.info = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = GiftModeManager.renderMatchInvitePanelHeader(null, null, this);
        TraceLogger.end("MatchSettingRepositoryRefactorUtilsKt@2c88.renderMatchInvitePanelHeader$1");
        return value;
    }
}
