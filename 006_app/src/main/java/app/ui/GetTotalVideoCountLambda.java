/*
 * Reads the total video count from the captured conversation service and returns it boxed as an
 * Integer, the result type the coroutine declares. Nothing suspends, so a single invokeSuspend
 * call produces the value between the trace begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixDraftBoxConversationManager$getTotalVideoCount$2$count$1$1", f = "AIRemixDraftBoxConversationManager.kt", l = {}, m = "invokeSuspend")
public final class GetTotalVideoCountLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Integer>, Object> {
    public final AIRemixConversationService $manager;

    public GetTotalVideoCountLambda(AIRemixConversationService aIRemixConversationService, Continuation<? super GetTotalVideoCountLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$manager = aIRemixConversationService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The copy gets the same service; no other state is carried over.
        return new GetTotalVideoCountLambda(this.$manager, (Continuation<? super GetTotalVideoCountLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Integer> continuation) {
        // Each invocation builds its own instance through create and runs it with Unit as the
        // resume value.
        return ((GetTotalVideoCountLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixDraftBoxConversationManager@4584.getTotalVideoCount$2$count$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in on resumption is rethrown before the count is read.
        ResultUtils.throwOnFailure(obj);
        // The primitive count is boxed because a coroutine body returns Object.
        Integer count = IntBoxer.box(this.$manager.getTotalVideoCount());
        TraceLogger.end("AIRemixDraftBoxConversationManager@4584.getTotalVideoCount$2$count$1$1");
        return count;
    }
}
