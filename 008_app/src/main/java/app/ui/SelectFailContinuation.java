/*
 * Reports a failed model download. It passes the captured flag to the callback and then writes a
 * fixed log line under the ModelViewModel tag. create copies both values into a new instance, and
 * invoke runs it immediately with Unit, with no suspension between the two steps.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.ModelPictureViewModel$select$2$1", f = "ModelPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class SelectFailContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $callback;
    // Handed to the callback exactly as captured; the body does not change it before passing it
    // on.
    public final boolean $success;

    public SelectFailContinuation(Continuation continuation, Function1 function1, boolean z) {
        super(2, continuation);
        this.$callback = function1;
        this.$success = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SelectFailContinuation selectFailContinuation = new SelectFailContinuation(continuation, this.$callback, this.$success);
        return (Continuation) selectFailContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((SelectFailContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelPictureViewModel@fa9c.select$2$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback runs before the log line, so an exception thrown by the callback means the
        // log line is never written.
        this.$callback.invoke(this.$success);
        AppLogger.log("ModelViewModel", "download fail");
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelPictureViewModel@fa9c.select$2$1");
        return unit;
    }
}
