/*
 * Handles a failed model list load. It calls the callback with false, then marks the shared model
 * select state unsuccessful, records an error code and calls notifyChanged. create rebuilds the
 * instance with the same error code and callback, and invoke runs it at once with Unit, so the
 * whole update happens in one step without suspension.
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

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.ModelPictureViewModel$loadModelList$1$onFail$1", f = "ModelPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadModelFailContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $callback;
    // Error code from the failed request; it may be null.
    public final Integer $errorCode;

    public LoadModelFailContinuation(Integer num, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.$callback = function1;
        this.$errorCode = num;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadModelFailContinuation loadModelFailContinuation = new LoadModelFailContinuation(this.$errorCode, continuation, this.$callback);
        return (Continuation) loadModelFailContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadModelFailContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelPictureViewModel@fa9c.loadModelList$1$onFail$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback always receives false here, whatever the error code.
        this.$callback.invoke(false);
        ModelSelectState modelSelectState = RequestHolderProvider.get();
        modelSelectState.setSuccess(false);
        Integer num = this.$errorCode;
        // A null code falls back to -999. For example, an errorCode of 404 is stored as 404, and
        // null is stored as -999.
        modelSelectState.status.code = num != null ? num.intValue() : -999;
        // notifyChanged comes last, so listeners see the success flag and the code already updated
        // together.
        modelSelectState.notifyChanged();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelPictureViewModel@fa9c.loadModelList$1$onFail$1");
        return unit;
    }
}
