/*
 * Suspension state for AiCanvasWatermarkedSendPreparer.prepare. Its fields keep the receiver,
 * input, result card, template, a SendPreparation holder and a MutexLock across suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasWatermarkedSendPreparer", f = "AiCanvasWatermarkedSendPreparer.kt", l = {281, 110}, m = "prepare")
public final class WatermarkedSendPrepareContinuation extends MethodContinuation {
    public Object receiver;
    public Object result;
    public int continuationState;
    // Holds the resumed value; unlike in the sibling continuations, result is a separate field
    // here and invokeSuspend never writes to it.
    public Object continuationResult;
    public Object input;
    public Object resultCard;
    public Object template;
    public SendPreparation resultHolder;
    public MutexLock mutex;
    public final AiCanvasWatermarkedSendPreparer outer;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasWatermarkedSendPreparer@24da.prepare$1");
        this.continuationResult = obj;
        this.continuationState |= Integer.MIN_VALUE;
        // After the sign bit is set, prepare runs again with null, false and null arguments and
        // this object, and its return value is passed back unchanged.
        Object prepare = this.outer.prepare(null, null, null, false, null, null, this);
        TraceLogger.end("AiCanvasWatermarkedSendPreparer@24da.prepare$1");
        return prepare;
    }

    public WatermarkedSendPrepareContinuation(AiCanvasWatermarkedSendPreparer aiCanvasWatermarkedSendPreparer, SuspendContinuation<? super WatermarkedSendPrepareContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = aiCanvasWatermarkedSendPreparer;
    }
}
