/*
 * Runs once as a coroutine body and marks a cut-out operation as started by setting the inProgress
 * value of a shared StickerFlowState to true. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once with Unit. Nothing inside suspends, so the whole body finishes
 * within that single call and returns Unit.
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

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.autocutout.AMEAutoCutoutRepo$chainCallback$1$onStart$1", f = "AMEAutoCutoutRepo.kt", l = {}, m = "invokeSuspend")
public final class AutoCutoutStartJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final StickerFlowState state;

    @Override
    public final Object invokeSuspend(Object previousResult) {
        TraceLogger.begin("AMEAutoCutoutRepo@8606.chainCallback$1$onStart$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the incoming value is a failed kotlin Result, so the state is only changed
        // when the coroutine resumes normally.
        ResultKt.throwOnFailure(previousResult);
        state.inProgress.setValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AMEAutoCutoutRepo@8606.chainCallback$1$onStart$1");
        return unit;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((AutoCutoutStartJob) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    public AutoCutoutStartJob(StickerFlowState state, Continuation<? super AutoCutoutStartJob> completion) {
        super(2, (Continuation) completion);
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each launch gets its own instance that carries the same state reference and is bound to
        // the new completion.
        return new AutoCutoutStartJob(this.state, (Continuation<? super AutoCutoutStartJob>) completion);
    }
}
