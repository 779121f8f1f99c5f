/*
 * Suspend lambda that turns a DmCanvasSendImage receiver into a PictureCardTemplate, using the
 * send options given at construction. invoke first calls create, which makes a fresh instance that
 * carries the same options and the new receiver, and then runs invokeSuspend on it with Unit. The
 * body has no suspension point, so a single call returns the finished template.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.ai.canvas.api.scene.AiCanvasResultCardSendOptions;
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBody;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.AiCanvasResultCardService$handleResultCardSend$1", f = "AiCanvasResultCardService.kt", l = {}, m = "invokeSuspend")
public final class HandleResultCardSendContinuation extends SuspendLambdaBase implements Function2 {
    public Object receiver;
    public final AiCanvasResultCardSendOptions options;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasResultCardService@432.handleResultCardSend$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DmCanvasSendImage dmCanvasSendImage = (DmCanvasSendImage) this.receiver;
        AiCanvasResultCardSendOptions aiCanvasResultCardSendOptions = this.options;
        // The receiver must be a DmCanvasSendImage. The true flag, the extra query extras and the
        // message attachment are passed to PictureCardBuilder unchanged.
        PictureCardTemplate build = PictureCardBuilder.build(dmCanvasSendImage, true, aiCanvasResultCardSendOptions.extraQueryExtras, aiCanvasResultCardSendOptions.messageAttachment);
        TraceLogger.end("AiCanvasResultCardService@432.handleResultCardSend$1");
        return build;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBody) (Object) create(obj, (SuspendContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public HandleResultCardSendContinuation(AiCanvasResultCardSendOptions aiCanvasResultCardSendOptions, SuspendContinuation<? super HandleResultCardSendContinuation> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.options = aiCanvasResultCardSendOptions;
    }

    // Each call returns a new instance, so one lambda object can be invoked for many receivers
    // without them sharing the receiver field.
    public final SuspendContinuation<Unit> create(Object obj, SuspendContinuation<?> continuation) {
        HandleResultCardSendContinuation handleResultCardSendContinuation = new HandleResultCardSendContinuation(this.options, (SuspendContinuation) continuation);
        handleResultCardSendContinuation.receiver = obj;
        return (SuspendContinuation<Unit>) (SuspendContinuation) handleResultCardSendContinuation;
    }
}
