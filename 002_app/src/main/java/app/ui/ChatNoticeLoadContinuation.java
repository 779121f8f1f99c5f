/*
 * Suspend lambda that reads the value stored under the key chat_unavailable_notice_code for a
 * captured store string through ImRuntimeBridge.queryString and returns that value as the
 * coroutine result. TraceLogger begin and end calls bracket the read.
 */
package app.ui;

import coroutines.BaseContinuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel$handleChatUnavailableNotice$oldCode$1", f = "SingleChatNoticeViewModel.kt", l = {}, m = "invokeSuspend")
public final class ChatNoticeLoadContinuation extends SuspendLambda implements Function2 {
    public final String store;

    public ChatNoticeLoadContinuation(String str, Continuation<? super ChatNoticeLoadContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.store = str;
    }

    // Builds a fresh instance with the same store, so each start runs with its own continuation.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ChatNoticeLoadContinuation(this.store, (Continuation) continuation);
    }

    // Creates a new instance and runs it at once with Unit as the resume value.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SingleChatNoticeViewModel@3e8d.handleChatUnavailableNotice$oldCode$1");
        CoroutineIntrinsics.coroutineSuspended();
        // Rethrows any failure carried in the resumed result before the lookup is made.
        ResultUtils.throwOnFailure(obj);
        String queryString = ImRuntimeBridge.queryString(this.store, "chat_unavailable_notice_code");
        TraceLogger.end("SingleChatNoticeViewModel@3e8d.handleChatUnavailableNotice$oldCode$1");
        return queryString;
    }
}
