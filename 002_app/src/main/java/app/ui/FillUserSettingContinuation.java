/*
 * Resume object for MessageManager2.fillUserSetting. invokeSuspend keeps the resumed value in
 * result, sets the top bit of resultFlags and calls the method again inside a TraceLogger span.
 */
package app.ui;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {1237}, m = "fillUserSetting")
public final class FillUserSettingContinuation extends ContinuationImpl {
    public int userType;
    public int mode;
    public Object state;
    public Object result;
    public int resultFlags;
    public final MessageManager2 handler;

    public FillUserSettingContinuation(MessageManager2 b, Continuation<? super FillUserSettingContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.fillUserSetting$1");
        this.result = value;
        this.resultFlags |= Integer.MIN_VALUE;
        // The zeros and null are constants, not the userType, mode or state fields, so only this
        // continuation links the call to earlier state.
        Object result = this.handler.fillUserSetting(
                0,
                0,
                null,
                this
        );
        TraceLogger.end("MessageOperatorHandler@b589.fillUserSetting$1");
        return result;
    }
}
