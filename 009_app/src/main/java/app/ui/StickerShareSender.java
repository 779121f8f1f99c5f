/*
 * Sends a parsed sticker share into a chat session through the share message helper. The session,
 * activity, parsed pair and original message are captured as fields. If no helper is available, it
 * returns at once. Otherwise it calls sendShareMessage with fixed source labels and catches any
 * throwable, so a failed send does not propagate out of this task.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo;
import com.ss.android.ugc.aweme.im.service.automessage.IShareMessageHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailDispatcher$handleShare$1$1", f = "UnifiedStickerDetailDispatcher.kt", l = {}, m = "invokeSuspend")
public final class StickerShareSender extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public Object scope;
    public final ChatMessage2 $message;
    public final ParsedShareResult $parsed;
    public final SessionInfo $this_with;
    public final Activity $context;

    public StickerShareSender(SessionInfo sessionInfo, Activity activity, ParsedShareResult parsedShareResult, ChatMessage2 chatMessage, Continuation<? super StickerShareSender> continuation) {
        super(2, (Continuation) continuation);
        this.$this_with = sessionInfo;
        this.$context = activity;
        this.$parsed = parsedShareResult;
        this.$message = chatMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        StickerShareSender stickerShareSender = new StickerShareSender(this.$this_with, this.$context, this.$parsed, this.$message, (Continuation<? super StickerShareSender>) continuation);
        stickerShareSender.scope = obj;
        return stickerShareSender;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((StickerShareSender) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$1");
        CoroutineSingletons.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IShareMessageHelper helper = ShareMessageHelperProvider.getHelper();
        // A null helper ends the task early, and the trace section is closed on this path too so
        // begin and end stay paired.
        if (helper == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$1");
            return unit;
        }
        SessionInfo sessionInfo = this.$this_with;
        Activity activity = this.$context;
        ParsedShareResult parsedShareResult = this.$parsed;
        ChatMessage2 chatMessage = this.$message;
        try {
            // first and second are passed as they are, so a ParsedShareResult(null, null) reaches
            // the helper as two nulls.
            helper.sendShareMessage(sessionInfo, activity, parsedShareResult.first, parsedShareResult.second, chatMessage, "sticker_pop_up", "chat", true, null);
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            // The failure is wrapped and then dropped, so the task still returns Unit after a
            // failed send.
            Result.constructor_impl(new ResultFailure(e));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("UnifiedStickerDetailDispatcher@e2c3.handleShare$1$1");
        return unit;
    }
}
