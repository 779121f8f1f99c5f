/*
 * A two-argument coroutine lambda. create copies the handler and manager into a new instance and
 * stores the received effect in input. invoke runs that copy's invokeSuspend with Unit.
 * invokeSuspend rethrows a failed result, calls fetchEffectAsync for the effect and returns the
 * flow wrapped with that effect in a PairMappingFlow. There is no suspension point, so it
 * completes in one pass.
 */
package app.ui;

import app.coroutine.BaseContinuation;

import com.ss.android.ugc.effectmanager.EffectManager;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.cktemplate.resource.handlers.LokiResourceHandler$downloadByPanelResourceBranch$1$1$1$1",
   f = "LokiResourceHandler.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PanelDownloadContinuation extends SuspendLambda implements Function2 {
    // Only create assigns this field, so the instance that invoke is called on never reads its own
    // input.
    public Object input;
    public final EffectPlatformHandler handler;
    public final EffectManager effectManager;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LokiResourceHandler@5b6a.downloadByPanelResourceBranch$1$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        // A failure carried in the resume result is thrown here, before the effect is used.
        ResultUtils.throwOnFailure(result);
        Effect effect = (Effect) this.input;
        Flow<Effect> flow = this.handler.fetchEffectAsync(this.effectManager, effect);
        // The effect is kept with the flow so the wrapper can pair it with what the flow emits.
        PairMappingFlow mapped = new PairMappingFlow(flow, effect);
        TraceLogger.end("LokiResourceHandler@5b6a.downloadByPanelResourceBranch$1$1$1$1");
        return mapped;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // A new instance per call keeps input separate across concurrent invocations.
        return ((BaseContinuation) (Object) create(value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public PanelDownloadContinuation(EffectPlatformHandler handler, EffectManager effectManager, Continuation<? super PanelDownloadContinuation> completion) {
        super(2, (Continuation) completion);
        this.handler = handler;
        this.effectManager = effectManager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        PanelDownloadContinuation continuation = new PanelDownloadContinuation(this.handler, this.effectManager, (Continuation) completion);
        continuation.input = value;
        return (Continuation<Unit>) (Continuation) continuation;
    }
}
