/*
 * Coroutine body that hands the recorded result path to the I2ILoadingComponent's showResultVideo,
 * bracketed by trace begin and end markers. It has no suspension point, so a single invokeSuspend
 * call finishes it and returns Unit.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        f = "AIEffectI2ILoadingComponent.kt",
        l = {},
        m = "invokeSuspend",
        c = "com.bytedance.effectcreatormobile.creatortiktok.aieffect.component.preview.AIEffectI2ILoadingComponent$onRecordFinished$2$1"
)
public final class I2ILoadingRecordFinished extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final I2ILoadingComponent component;
    public final String resultPath;

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIEffectI2ILoadingComponent@5889.onRecordFinished$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The resume value goes through throwOnFailure before any UI work is done.
        ResultUtils.throwOnFailure($result);
        this.component.showResultVideo(this.resultPath);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AIEffectI2ILoadingComponent@5889.onRecordFinished$2$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; the new instance reuses the same component and result
        // path.
        return new I2ILoadingRecordFinished(this.component, this.resultPath, (Continuation<? super I2ILoadingRecordFinished>) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke builds a fresh instance through create and runs it at once with Unit as its
        // resume value.
        return ((BaseContinuation) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public I2ILoadingRecordFinished(I2ILoadingComponent component, String resultPath, Continuation<? super I2ILoadingRecordFinished> completion) {
        super(2, (Continuation) completion);
        this.component = component;
        this.resultPath = resultPath;
    }
}
