/*
 * Marks a generating card as expired on the enclosing object. The body calls updateGeneratingCard
 * with TaskStatus.EXPIRED and the captured task state, then completes with Unit. this$0 holds the
 * enclosing instance and $state the state captured when the lambda was created, and create copies
 * both into a fresh instance for each run.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.theater.social.protocol.AITheaterSocialFakeGeneratingUISlotAssem$observeGeneratingTaskState$1$1$1", f = "AITheaterSocialFakeGeneratingCardProtocol.kt", l = {}, m = "invokeSuspend")
public final class ObserveGeneratingTaskStateLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // The enclosing instance whose card is updated; the body only calls it.
    public final AITheaterSocialFakeGeneratingUISlotAssem this$0;
    // Passed unchanged as the second argument of the update.
    public final GeneratingTaskState $state;

    public ObserveGeneratingTaskStateLambda(AITheaterSocialFakeGeneratingUISlotAssem aITheaterSocialFakeGeneratingUISlotAssem, GeneratingTaskState generatingTaskState, Continuation<? super ObserveGeneratingTaskStateLambda> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = aITheaterSocialFakeGeneratingUISlotAssem;
        this.$state = generatingTaskState;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return new ObserveGeneratingTaskStateLambda(this.this$0, this.$state, (Continuation<? super ObserveGeneratingTaskStateLambda>) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // create builds a new instance for each call, so the captured fields are never changed by
        // a run.
        return ((ObserveGeneratingTaskStateLambda) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in on resumption is rethrown, so the card is left untouched in that
        // case.
        ResultUtils.throwOnFailure(obj);
        // The last two arguments are always null and -1L here.
        this.this$0.updateGeneratingCard(TaskStatus.EXPIRED, this.$state, null, -1L);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AITheaterSocialFakeGeneratingUISlotAssem@7d94.observeGeneratingTaskState$1$1$1");
        return unit;
    }
}
