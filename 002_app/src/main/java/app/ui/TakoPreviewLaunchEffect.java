/*
 * Suspend effect that starts two sibling animations in the coroutine scope it receives: a
 * TakoPreviewFadeIn and a TakoPreviewScaleIn, both sharing the captured effects object. It waits
 * for neither and returns the job of the second launch instead of Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.tako.otherpage.image.detail.assem.TakoContentPreviewAssem$RenderUi$3$3$1$1$1$1", f = "TakoContentPreviewAssem.kt", l = {}, m = "invokeSuspend")
public final class TakoPreviewLaunchEffect extends SuspendLambda implements Function2 {
    public final TakoPreviewEffects effects;
    // Filled by create with the lambda's receiver; invokeSuspend casts it to CoroutineScope, so a
    // value of any other type throws there.
    public Object scopeValue;

    public TakoPreviewLaunchEffect(TakoPreviewEffects takoPreviewEffects, Continuation<? super TakoPreviewLaunchEffect> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.effects = takoPreviewEffects;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TakoPreviewLaunchEffect continuation2 = new TakoPreviewLaunchEffect(this.effects, (Continuation)continuation);
        continuation2.scopeValue = obj;
        return (Continuation<Unit>) (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        return ((BaseContinuation)(Object)this.create(object, (Continuation<?>)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TraceLogger.begin("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$1$1$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(object);
        object = (CoroutineScope)this.scopeValue;
        // Fade-in is launched first, then scale-in, and neither waits for the other; only the
        // second job is kept as the return value.
        CoroutineLauncher.launch((CoroutineScope)object, null, null, (Function2)new TakoPreviewFadeIn(this.effects, null), 3);
        object = CoroutineLauncher.launch((CoroutineScope)object, null, null, (Function2)new TakoPreviewScaleIn(this.effects, null), 3);
        TraceLogger.end("TakoContentPreviewAssem@36ab.RenderUi$3$3$1$1$1$1");
        return object;
    }
}
