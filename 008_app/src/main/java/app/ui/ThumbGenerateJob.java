/*
 * Runs a generator's generateThumb once inside a coroutine and returns Unit. invoke copies the job
 * through create and calls invokeSuspend directly with Unit. The body has no suspension point, so
 * thumbnail generation runs to completion on whichever dispatcher launched the job.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.thumb.OffScreenThumbGenerator$genThumb$3", f = "OffScreenThumbGenerator.kt", l = {}, m = "invokeSuspend")
public final class ThumbGenerateJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // The object whose generateThumb is called; create passes the same reference to every copy.
    public final CameraConfig2 generator;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("OffScreenThumbGenerator@4b96.genThumb$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, before generation starts.
        ResultKt.throwOnFailure(previousResult);
        generator.generateThumb();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OffScreenThumbGenerator@4b96.genThumb$3");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((ThumbGenerateJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public ThumbGenerateJob(CameraConfig2 generator, Continuation<? super ThumbGenerateJob> completion) {
        // The arity of 2 matches the scope and continuation parameters of invoke.
        super(2, (Continuation) completion);
        this.generator = generator;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return new ThumbGenerateJob(this.generator, (Continuation<? super ThumbGenerateJob>) completion);
    }
}
