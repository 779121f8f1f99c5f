/*
 * Coroutine body that tells a ScrollEasing receiver to align the item at a captured index. create
 * stores the receiver object in target, and invokeSuspend casts it and calls alignTo with
 * lastIndex without suspending. invoke builds a new instance for each call and runs it straight
 * away.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.aivideo.detail.view.TakoAIVideoChatListAnimationState$alignLastToBottom$2$1$1", f = "TakoAIVideoChatList.kt", l = {}, m = "invokeSuspend")
/* compiled from: TakoAIVideoChatList.kt */
public final class ChatListAlignBottomContinuation extends SuspendLambda implements Function2 {
    // Receiver handed to create; invokeSuspend expects a ScrollEasing here.
    public Object target;
    // Index passed to alignTo, fixed when the lambda is built.
    public final int $lastIndex;
    public ChatListAlignBottomContinuation(int i2, Continuation<? super ChatListAlignBottomContinuation> continuation) {
        super(2, continuation);
        this.$lastIndex = i2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ChatListAlignBottomContinuation chatListAlignBottomContinuation = new ChatListAlignBottomContinuation(this.$lastIndex, (Continuation) continuation);
        // Storing the receiver on the new instance is what lets invokeSuspend reach it, so create
        // must run before invokeSuspend.
        chatListAlignBottomContinuation.target = obj;
        return (Continuation<Unit>) (Continuation) chatListAlignBottomContinuation;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The passed value becomes target through create; the body's own argument is Unit.
        return ((BaseContinuation) (Object) create(value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace section wraps the align call so its cost shows up in traces.
        Tracer.beginSection("TakoAIVideoChatListAnimationState@8652.alignLastToBottom$2$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The body does no work until this check on the resume value has run.
        ResultUtils.throwOnFailure(obj);
        ((ScrollEasing) this.target).alignTo(this.$lastIndex);
        Unit unit = Unit.INSTANCE;
        Tracer.endSection("TakoAIVideoChatListAnimationState@8652.alignLastToBottom$2$1$1");
        return unit;
    }
}
