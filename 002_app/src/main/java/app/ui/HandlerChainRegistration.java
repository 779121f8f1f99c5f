/*
 * Coroutine body that registers an event handler chain with an InterceptorEventViewModel, keyed by
 * the chain's id, and then notifies the view model of the map it changed. The position chosen by
 * the caller decides which of the two maps gets the chain. create binds the same position, view
 * model and chain to a new continuation, and invoke creates and runs the body at once. The body
 * has no suspension points, so registration and notification happen together. Trace begin and end
 * markers surround the whole step.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.assem.share.InterceptorEventViewModel$registerEventHandlerChain$1", f = "InterceptorEventViewModel.kt", l = {}, m = "invokeSuspend")
public final class HandlerChainRegistration extends SuspendLambda implements Function2 {
    // Valid positions are 0 and 1; the constructor does not check the value.
    public final int $position;
    public final InterceptorEventViewModel this$0;
    public final EventHandlerChain $handlerChain;

    public HandlerChainRegistration(int i, InterceptorEventViewModel interceptorEventViewModel, EventHandlerChain eventHandlerChain, Continuation<? super HandlerChainRegistration> continuation) {
        super(2, continuation);
        this.$position = i;
        this.this$0 = interceptorEventViewModel;
        this.$handlerChain = eventHandlerChain;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        HandlerChainRegistration handlerChainRegistration = new HandlerChainRegistration(this.$position, this.this$0, this.$handlerChain, completion);
        return handlerChainRegistration;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        return ((HandlerChainRegistration) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        String str = "InterceptorEventViewModel@737d.registerEventHandlerChain$1";
        TraceLogger.begin(str);
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A coroutine resumed with a failure throws here, before either map is touched.
        ResultUtils.throwOnFailure($result);
        // Position 0 registers into the primary chains, position 1 into the secondary ones.
        int i = this.$position;
        if (i == 0) {
            this.this$0.primaryChains.put(Boxing.boxInt(this.$handlerChain.getId()), this.$handlerChain);
            this.this$0.notifyChains(this.this$0.primaryChains);
        } else if (i == 1) {
            this.this$0.secondaryChains.put(Boxing.boxInt(this.$handlerChain.getId()), this.$handlerChain);
            this.this$0.notifyChains(this.this$0.secondaryChains);
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end(str);
        return unit3;
    }
}
