/*
 * Suspension state for AiCanvasResultSender.buildSocialAvatarStickerTemplate, keeping the sticker
 * metadata, the send image, a flag and the resumed value between suspensions.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasResultSender", f = "AiCanvasResultSender.kt", l = 232, m = "buildSocialAvatarStickerTemplate")
public final class SocialAvatarTemplateContinuation extends MethodContinuation {
    public DmCanvasStickerMetadata stickerMetadata;
    public DmCanvasSendImage sendImage;
    public boolean flag;
    public Object result;
    public final AiCanvasResultSender outer;
    /**
     * Declared after the other fields, but it is the state word that invokeSuspend marks before
     * each re-entry.
     */
    public int continuationState;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultSender@5900.buildSocialAvatarStickerTemplate$1");
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        // Re-enters with null and false plus this continuation, inside a trace section, and
        // returns that call's result.
        Object buildSocialAvatarStickerTemplate = this.outer.buildSocialAvatarStickerTemplate(null, false, this);
        TraceLogger.end("AiCanvasResultSender@5900.buildSocialAvatarStickerTemplate$1");
        return buildSocialAvatarStickerTemplate;
    }

    public SocialAvatarTemplateContinuation(AiCanvasResultSender aiCanvasResultSender, SuspendContinuation<? super SocialAvatarTemplateContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = aiCanvasResultSender;
    }
}
