/*
 * Two-argument suspend lambda that tells whether a value differs from a captured list. create
 * stores the incoming value on a fresh copy, and invoke runs the body at once, which compares by
 * reference and returns a Boolean without suspending.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.aivideo.detail.view.TakoAIVideoChatListAnimationState$awaitDataChange$3", f = "TakoAIVideoChatList.kt", l = {}, m = "invokeSuspend")
public final class AwaitDataChangeEffect extends SuspendLambda implements Function2 {
    // Set only by create from its first argument; the constructor leaves it null, so a directly
    // built instance compares null against initialItems.
    public Object currentValue;
    public final ItemList4<ChatMessage3> initialItems;

    public AwaitDataChangeEffect(ItemList4<? extends ChatMessage3> itemList4, Continuation<? super AwaitDataChangeEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.initialItems = (ItemList4<ChatMessage3>) itemList4;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        AwaitDataChangeEffect awaitDataChangeEffect = new AwaitDataChangeEffect(this.initialItems, (Continuation) continuation);
        awaitDataChangeEffect.currentValue = obj;
        return (Continuation<Unit>) (Continuation) awaitDataChangeEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoAIVideoChatListAnimationState@8652.awaitDataChange$3");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // Uses reference identity, not equals: an equal but distinct list still yields true, and
        // the very same list object yields false.
        Boolean bl = this.currentValue != this.initialItems;
        TraceLogger.end("TakoAIVideoChatListAnimationState@8652.awaitDataChange$3");
        return bl;
    }
}
