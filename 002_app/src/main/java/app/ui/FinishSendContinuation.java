/*
 * Holds the suspended state of CanvasSendHandler.finishSendAfterPrepare: the pending result, a
 * label, and a saved SendContext and SendPayload. On each resume it records the result and marks
 * the label. It then re-enters finishSendAfterPrepare with this object and null for all four other
 * arguments.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.composer.send.CanvasSendHandler", f = "CanvasSendHandler.kt", l = {242, 257}, m = "finishSendAfterPrepare")
public final class FinishSendContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public SendContext params_;
    public SendPayload sendContext;
    public final CanvasSendHandler owner;

    public FinishSendContinuation(CanvasSendHandler owner, Continuation<? super FinishSendContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CanvasSendHandler@f86d.finishSendAfterPrepare$1");
        this.result = obj;
        // Only the sign bit is set here, so the lower bits of label keep their value.
        this.label |= Integer.MIN_VALUE;
        Object objFinishSendAfterPrepare = owner.finishSendAfterPrepare(null, null, null, null, this);
        TraceLogger.end("CanvasSendHandler@f86d.finishSendAfterPrepare$1");
        return objFinishSendAfterPrepare;
    }
}
