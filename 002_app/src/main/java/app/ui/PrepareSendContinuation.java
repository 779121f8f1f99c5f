package app.ui;

/**
 * Saved state for prepareSend. messageData and savedState survive its suspension.
 */
@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.composer.send.CanvasSendHandler", f = "CanvasSendHandler.kt", l = {468}, m = "prepareSend")
public final class PrepareSendContinuation extends ContinuationImpl {

    public Object savedState;
    public Object result;
    public int label;
    public MessageData messageData;
    public final CanvasSendHandler owner;

    public PrepareSendContinuation(CanvasSendHandler owner, Continuation<? super PrepareSendContinuation> completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CanvasSendHandler@f86d.prepareSend$1");
        this.result = obj;
        // The sign bit marks a resume, so prepareSend continues from this frame instead of
        // starting a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object objPrepareSend = owner.prepareSend(null, false, this);
        TraceLogger.end("CanvasSendHandler@f86d.prepareSend$1");
        return objPrepareSend;
    }
}
