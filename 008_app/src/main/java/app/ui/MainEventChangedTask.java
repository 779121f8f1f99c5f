/*
 * Coroutine body with no captured state that asks the effect manager to refresh and returns Unit.
 * create builds a new instance bound only to the completion continuation, and invokeSuspend runs
 * the refresh once between trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c="com.bytedance.effectcreatormobile.creatortiktok.preview.DraftHandler$onMainEventChanged$1$1", f="DraftHandler.kt", l={}, m="invokeSuspend")
public final class MainEventChangedTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public MainEventChangedTask(Continuation<? super MainEventChangedTask> c) {
        super(2, c);
    }

    @Override
    public final Object invoke(CoroutineScope p1, Continuation<? super Unit> p2) {
        return ((MainEventChangedTask)this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("DraftHandler@f1f0.onMainEventChanged$1$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        EffectManagerApi effectVM = EffectManagerProvider.getEffectManager();
        // Without an effect manager the refresh is skipped silently and the task still completes
        // with Unit.
        if (effectVM != null) {
            effectVM.refresh();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("DraftHandler@f1f0.onMainEventChanged$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new MainEventChangedTask((Continuation)completion);
    }
}
