/*
 * Parses a shared chat message into a ParsedShareResult using the repository's shareParser. The
 * parse runs inside a try that turns any throwable into a failure value. A failure is then
 * replaced by a result holding two nulls, so exceptions from the parser never reach the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailDispatcher$handleShare$1$parsed$1", f = "UnifiedStickerDetailDispatcher.kt", l = {}, m = "invokeSuspend")
public final class ShareMessageParseTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ParsedShareResult>, Object> {
    public Object scope;
    public final ChatMessage2 $message;
    public final DetailRepository2 $parser;

    public ShareMessageParseTask(DetailRepository2 detailRepository2, ChatMessage2 chatMessage, Continuation<? super ShareMessageParseTask> continuation) {
        super(2, (Continuation) continuation);
        this.$parser = detailRepository2;
        this.$message = chatMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ShareMessageParseTask shareMessageParseTask = new ShareMessageParseTask(this.$parser, this.$message, (Continuation<? super ShareMessageParseTask>) continuation);
        shareMessageParseTask.scope = obj;
        return shareMessageParseTask;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super ParsedShareResult> continuation) {
        return ((ShareMessageParseTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$parsed$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        DetailRepository2 detailRepository2 = this.$parser;
        ChatMessage2 chatMessage = this.$message;
        try {
            // On success, result holds the parser's value itself.
            result = detailRepository2.shareParser.parse(chatMessage);
            Result.constructor_impl(result);
        } catch (Throwable e) {
            // The throwable is kept as a ResultFailure so the check below can tell it apart from a
            // real parse result.
            result = new ResultFailure(e);
            Result.constructor_impl(result);
        }
        // A failed parse falls back to an empty result.
        ParsedShareResult parsedShareResult = new ParsedShareResult(null, null);
        // For example, if parse throws, result is a ResultFailure, isFailure_impl returns true,
        // and the method returns ParsedShareResult(null, null).
        if (Result.isFailure_impl(result)) {
            result = parsedShareResult;
        }
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$parsed$1");
        return result;
    }
}
