/*
 * Suspension state for AiCanvasResultSender.resolveStickerSendTemplate$im_ai_canvas_release; it
 * keeps the send image, a LaunchScope receiver and the last resumed value across suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasResultSender", f = "AiCanvasResultSender.kt", l = 207, m = "resolveStickerSendTemplate$im_ai_canvas_release")
public final class ResolveStickerTemplateContinuation extends MethodContinuation {
    public int continuationState;
    public DmCanvasSendImage sendImage;
    public LaunchScope receiver;
    public Object result;
    public final AiCanvasResultSender outer;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultSender@5900.resolveStickerSendTemplate$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE turns state 1 into 0x80000001 without disturbing the low
        // bits. The call then re-enters with null, false, null and this object, and its result is
        // returned as is.
        this.continuationState |= Integer.MIN_VALUE;
        Object resolveStickerSendTemplate$im_ai_canvas_release = this.outer.resolveStickerSendTemplate$im_ai_canvas_release(null, false, null, this);
        TraceLogger.end("AiCanvasResultSender@5900.resolveStickerSendTemplate$1");
        return resolveStickerSendTemplate$im_ai_canvas_release;
    }

    public ResolveStickerTemplateContinuation(AiCanvasResultSender aiCanvasResultSender, SuspendContinuation<? super ResolveStickerTemplateContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = aiCanvasResultSender;
    }
}
