/*
 * Suspension state for AiCanvasWatermarkedSendPreparer.prepareWatermarked, holding the send image,
 * the input and the resumed result between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasWatermarkedSendPreparer", f = "AiCanvasWatermarkedSendPreparer.kt", l = {153, 162}, m = "prepareWatermarked")
public final class PrepareWatermarkedContinuation extends MethodContinuation {
    public int continuationState;
    public DmCanvasSendImage sendImage;
    public Object input;
    public Object result;
    public final AiCanvasWatermarkedSendPreparer outer;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasWatermarkedSendPreparer@24da.prepareWatermarked$1");
        this.result = obj;
        // Only the sign bit is set, so the low state bits stay as they were. prepareWatermarked
        // then runs again with four null arguments and this object, and its return value is passed
        // straight back.
        this.continuationState |= Integer.MIN_VALUE;
        Object prepareWatermarked = this.outer.prepareWatermarked(null, null, null, null, this);
        TraceLogger.end("AiCanvasWatermarkedSendPreparer@24da.prepareWatermarked$1");
        return prepareWatermarked;
    }

    public PrepareWatermarkedContinuation(AiCanvasWatermarkedSendPreparer aiCanvasWatermarkedSendPreparer, SuspendContinuation<? super PrepareWatermarkedContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = aiCanvasWatermarkedSendPreparer;
    }
}
