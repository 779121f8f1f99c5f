/*
 * Resume state for GetRechargePanelNoticeUseCase.doExecute. It holds only the use case, the last
 * resumed value and a label.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.live.walletclean.domain.usecase.header.GetRechargePanelNoticeUseCase", f = "GetRechargePanelNoticeUseCase.kt", l = {34}, m = "execute")
public final class NoticeExecuteContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GetRechargePanelNoticeUseCase useCase;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("GetRechargePanelNoticeUseCase@9173.execute$1");
        this.result = obj;
        // The sign bit is set on the label, so 1 becomes 0x80000001. doExecute is then re-entered
        // with a null parameter and this object, between trace tags.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.useCase.doExecute(null, this);
        TraceLogger.end("GetRechargePanelNoticeUseCase@9173.execute$1");
        return outcome;
    }

    public NoticeExecuteContinuation(GetRechargePanelNoticeUseCase getRechargePanelNoticeUseCase, Continuation<? super NoticeExecuteContinuation> continuation) {
        super(continuation);
        this.useCase = getRechargePanelNoticeUseCase;
    }
}
