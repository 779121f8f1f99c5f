/*
 * Loads the chat message to share from a DetailRepository2 as a coroutine body, returning that
 * message as its result. It has no suspension points, so invokeSuspend finishes in one pass.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailDispatcher$handleShare$1$message$1", f = "UnifiedStickerDetailDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ShareMessageLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ChatMessage2>, Object> {
    public final DetailRepository2 $parser;

    public ShareMessageLoader(DetailRepository2 detailRepository2, Continuation<? super ShareMessageLoader> continuation) {
        super(2, (Continuation) continuation);
        this.$parser = detailRepository2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the repository carries over; the scope argument is not kept.
        return new ShareMessageLoader(this.$parser, (Continuation<? super ShareMessageLoader>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ChatMessage2> continuation) {
        return ((ShareMessageLoader) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$message$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Unlike the parse task, no fallback is applied here, so an exception from loadMessage
        // propagates to the caller.
        ChatMessage2 message = this.$parser.loadMessage();
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$message$1");
        return message;
    }
}
