/*
 * Fetches the latest conversation from the captured conversation service and returns it as the
 * coroutine's result. The service is called directly inside invokeSuspend, so the coroutine
 * completes on its first run, with trace markers around the call. The value the service returns is
 * passed through as it is, with no checks or mapping.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixDraftBoxConversationManager$getLatestConversation$2$conversation$1$1", f = "AIRemixDraftBoxConversationManager.kt", l = {}, m = "invokeSuspend")
public final class GetLatestConversationLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Conversation>, Object> {
    // The only captured state; create hands the same service to each new copy.
    public final AIRemixConversationService $manager;

    public GetLatestConversationLambda(AIRemixConversationService aIRemixConversationService, Continuation<? super GetLatestConversationLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$manager = aIRemixConversationService;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new GetLatestConversationLambda(this.$manager, (Continuation<? super GetLatestConversationLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Conversation> continuation) {
        // A fresh instance from create runs the body, so runs share the service but no per-run
        // state.
        return ((GetLatestConversationLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIRemixDraftBoxConversationManager@4584.getLatestConversation$2$conversation$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the coroutine is resumed with a failure result, so the service is not
        // called in that case.
        ResultUtils.throwOnFailure(obj);
        Conversation conversation = this.$manager.getLatestConversation();
        TraceLogger.end("AIRemixDraftBoxConversationManager@4584.getLatestConversation$2$conversation$1$1");
        return conversation;
    }
}
