/*
 * Suspend lambda for preview sends that builds a PictureCardTemplate from a DmCanvasSendImage
 * receiver and the stored send options, using the same steps as HandleResultCardSendContinuation.
 * invoke binds the receiver through create and then runs the body once with Unit; since the body
 * has no suspension point, the template is returned directly.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultCardSendOptions;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasResultCardService$handleResultPreviewSend$1", f = "AiCanvasResultCardService.kt", l = {}, m = "invokeSuspend")
public final class HandleResultPreviewSendContinuation extends SuspendLambdaBase implements Function2 {
    public Object receiver;
    public final AiCanvasResultCardSendOptions options;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultCardService@432.handleResultPreviewSend$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DmCanvasSendImage dmCanvasSendImage = (DmCanvasSendImage) this.receiver;
        AiCanvasResultCardSendOptions aiCanvasResultCardSendOptions = this.options;
        // Uses the same arguments as the card-send lambda: the image, true, the options' extra
        // query extras and the message attachment.
        PictureCardTemplate build = PictureCardBuilder.build(dmCanvasSendImage, true, aiCanvasResultCardSendOptions.extraQueryExtras, aiCanvasResultCardSendOptions.messageAttachment);
        TraceLogger.end("AiCanvasResultCardService@432.handleResultPreviewSend$1");
        return build;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The receiver and continuation arrive untyped; a second argument that is not a
        // SuspendContinuation fails the cast here.
        return ((SuspendBody) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HandleResultPreviewSendContinuation(AiCanvasResultCardSendOptions aiCanvasResultCardSendOptions, SuspendContinuation<? super HandleResultPreviewSendContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.options = aiCanvasResultCardSendOptions;
    }

    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        // Copies only the options and sets the receiver on the new instance, leaving this one
        // untouched.
        HandleResultPreviewSendContinuation handleResultPreviewSendContinuation = new HandleResultPreviewSendContinuation(this.options, (SuspendContinuation) continuation);
        handleResultPreviewSendContinuation.receiver = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) handleResultPreviewSendContinuation;
    }
}
