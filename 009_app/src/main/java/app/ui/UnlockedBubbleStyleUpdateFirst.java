/*
 * A coroutine body that applies a message bubble style through the chat customize helper. It calls
 * updateUserBubbleStyleAfterSaving with the captured style. It holds no state beyond the helper
 * and the style. create copies both into a new instance for the given continuation, and invoke
 * runs that instance at once. Its body matches UnlockedBubbleStyleUpdateSecond; only the trace
 * labels differ.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;
import com.ss.android.ugc.aweme.models.MessageBubbleStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper$applyUnlockedBubbleAfterDiversionSilently$1$1", f = "ChatCustomizeHelper.kt", l = {}, m = "invokeSuspend")
public final class UnlockedBubbleStyleUpdateFirst extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Helper that receives the update; stored by reference, so changes it makes are seen by every
    // holder of the same helper.
    public final ChatCustomizeHelper chatHelper;
    // Passed unchanged to the helper; whatever a null style does is decided by
    // updateUserBubbleStyleAfterSaving.
    public final MessageBubbleStyle style;

    public UnlockedBubbleStyleUpdateFirst(ChatCustomizeHelper helper, MessageBubbleStyle style, Continuation<? super UnlockedBubbleStyleUpdateFirst> continuation) {
        chatHelper = helper;
        this.style = style;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        return new UnlockedBubbleStyleUpdateFirst(chatHelper, style, (Continuation<? super UnlockedBubbleStyleUpdateFirst>) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UnlockedBubbleStyleUpdateFirst) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // begin and end bracket the update. The label tells this task apart in traces from the
        // otherwise identical second one.
        TraceLogger.begin("ChatCustomizeHelper@4a41.applyUnlockedBubbleAfterDiversionSilently$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs once per launch; launching again repeats the update with the same style.
        chatHelper.updateUserBubbleStyleAfterSaving(style);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ChatCustomizeHelper@4a41.applyUnlockedBubbleAfterDiversionSilently$1$1");
        return unit;
    }
}
