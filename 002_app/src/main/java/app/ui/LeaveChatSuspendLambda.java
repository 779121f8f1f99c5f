/*
 * Coroutine body that stops the request scheduler of the captured ChatRoomState and returns Unit
 * without suspending. invoke builds a new instance through create, carrying the same ChatRoomState
 * over, and runs invokeSuspend on it with Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.common.api.ChatRoomAdaptiveRequestManager$onLeaveChat$1", f = "ChatRoomAdaptiveRequestManager.kt", l = {}, m = "invokeSuspend")
public final class LeaveChatSuspendLambda extends CoroutineLambda implements Function2 {
    public final ChatRoomState chatState;

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        // The obj argument is ignored; only the chat state and the continuation reach the new
        // instance.
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new LeaveChatSuspendLambda(chatState, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ChatRoomAdaptiveRequestManager@7d55.onLeaveChat$1");
        SuspendIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        // Runs after throwOnFailure has seen the resume value; a null chatState or scheduler
        // throws NullPointerException here.
        chatState.requestScheduler.stop();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatRoomAdaptiveRequestManager@7d55.onLeaveChat$1");
        return unit;
    }

    public LeaveChatSuspendLambda(ChatRoomState chatState, CoroutineContinuation<? super LeaveChatSuspendLambda> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.chatState = chatState;
    }
}
