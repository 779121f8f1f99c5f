/*
 * A coroutine body that applies a message bubble style through the chat customize helper. It
 * passes the captured style to updateUserBubbleStyleAfterSaving. It keeps only the helper and the
 * style. create builds a new instance with both for the given continuation, and invoke runs it
 * immediately. Apart from the trace label, its body is the same as UnlockedBubbleStyleUpdateFirst.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper$applyUnlockedBubbleAfterDiversionSilently$1$2", f = "ChatCustomizeHelper.kt", l = {}, m = "invokeSuspend")
public final class UnlockedBubbleStyleUpdateSecond extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Stored by reference. Any state the helper changes is shared with the code that launched this
    // task.
    public final ChatCustomizeHelper chatHelper;
    // Handed over unchanged; what a null style does depends on the helper's method, not on this
    // class.
    public final MessageBubbleStyle style;

    public UnlockedBubbleStyleUpdateSecond(ChatCustomizeHelper helper, MessageBubbleStyle style, Continuation<? super UnlockedBubbleStyleUpdateSecond> continuation) {
        chatHelper = helper;
        this.style = style;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new UnlockedBubbleStyleUpdateSecond(chatHelper, style, (Continuation<? super UnlockedBubbleStyleUpdateSecond>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockedBubbleStyleUpdateSecond) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The trace label is the only thing that separates this task from the first one when
        // reading traces.
        TraceLogger.begin("ChatCustomizeHelper@4a41.applyUnlockedBubbleAfterDiversionSilently$1$2");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Each launch calls the helper once, so a second launch applies the same style again.
        chatHelper.updateUserBubbleStyleAfterSaving(style);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatCustomizeHelper@4a41.applyUnlockedBubbleAfterDiversionSilently$1$2");
        return unit;
    }
}
