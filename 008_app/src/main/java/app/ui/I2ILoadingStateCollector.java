/*
 * Collector for LoadingStateInfo emissions. Each emitted value is stored into a fresh instance by
 * create, and invokeSuspend calls finishLoading on the component only when that value is a
 * LoadingFinished. Every other state passes through with no effect.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "AIEffectI2ILoadingComponent.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectI2ILoadingComponent$onCreate$1$1"
)
public final class I2ILoadingStateCollector extends SuspendLambda implements Function2<LoadingStateInfo, Continuation<? super Unit>, Object> {
    // Holds the emitted state that create copies in; invokeSuspend only tests its type.
    public Object result;
    public final I2ILoadingComponent component;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIEffectI2ILoadingComponent@5889.onCreate$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure($result);
        // A null value fails the instanceof test, so it is ignored like any other non-finished
        // state.
        if (this.result instanceof LoadingFinished) {
            this.component.finishLoading();
        }

        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectI2ILoadingComponent@5889.onCreate$1$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        I2ILoadingStateCollector collector = new I2ILoadingStateCollector(this.component, (Continuation<? super I2ILoadingStateCollector>) completion);
        // The value must be copied here because invoke builds a new instance for each emission.
        collector.result = value;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public I2ILoadingStateCollector(I2ILoadingComponent component, Continuation<? super I2ILoadingStateCollector> completion) {
        super(2, (Continuation) completion);
        this.component = component;
    }
}
