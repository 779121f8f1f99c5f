/*
 * A two-argument coroutine lambda. create makes a new instance carrying the handler and manager
 * and stores the received value in input. invoke calls create and runs invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result, asks the handler for fetchEffectAsync on the effect in
 * input, and returns that flow wrapped with the effect in a BranchPairMappingFlow. The body has no
 * suspension point, so it finishes in a single step.
 */
package app.ui;

import app.coroutine.BaseContinuation;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.cktemplate.resource.handlers.LokiResourceHandler$downloadByPanelResourceBranch$1$3$1",
   f = "LokiResourceHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PanelBranchDownloadContinuation extends SuspendLambda implements Function2 {
    // Only create sets this field; an instance built by the constructor alone has it null.
    public Object input;
    public final EffectPlatformHandler handler;
    public final EffectManager effectManager;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LokiResourceHandler@5b6a.downloadByPanelResourceBranch$1$3$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failed resume result is rethrown before input is read.
        ResultUtils.throwOnFailure(result);
        Effect effect = (Effect) this.input;
        // The returned flow is wrapped without being collected here.
        Flow<Effect> flow = this.handler.fetchEffectAsync(this.effectManager, effect);
        BranchPairMappingFlow mapped = new BranchPairMappingFlow(flow, effect);
        TraceLogger.end("LokiResourceHandler@5b6a.downloadByPanelResourceBranch$1$3$1");
        return mapped;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // Each call builds a new instance through create, so separate calls do not share input.
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PanelBranchDownloadContinuation(EffectPlatformHandler handler, EffectManager effectManager, Continuation<? super PanelBranchDownloadContinuation> completion) {
        // The 2 is the lambda's arity, matching the value and completion taken by invoke.
        super(2, (Continuation) completion);
        this.handler = handler;
        this.effectManager = effectManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PanelBranchDownloadContinuation continuation = new PanelBranchDownloadContinuation(this.handler, this.effectManager, (Continuation) completion);
        continuation.input = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
}
