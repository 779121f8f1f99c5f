/*
 * Finishes a model list load. It calls the callback with true, copies the captured success flag
 * into the shared model select state and calls notifyChanged on it. The callback gets true
 * whatever the flag says, so only the flag tells readers of the state the outcome. create copies
 * the callback and flag into a fresh instance, and invoke runs it straight through with Unit.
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

@DebugMetadata(c = "com.bytedance.effectcreatormobile.modelselect.model.ModelPictureViewModel$loadModelList$1$onSuccess$2", f = "ModelPictureViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadModelSuccessContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $callback;
    // Outcome stored into the shared state; it is separate from the true passed to the callback.
    public final boolean $success;

    public LoadModelSuccessContinuation(Continuation continuation, Function1 function1, boolean z) {
        super(2, continuation);
        this.$callback = function1;
        this.$success = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LoadModelSuccessContinuation loadModelSuccessContinuation = new LoadModelSuccessContinuation(continuation, this.$callback, this.$success);
        return (Continuation) loadModelSuccessContinuation;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((LoadModelSuccessContinuation) (Continuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ModelPictureViewModel@fa9c.loadModelList$1$onSuccess$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.$callback.invoke(true);
        ModelSelectState modelSelectState = RequestHolderProvider.get();
        // Unlike the failure path, this one leaves the status code alone, so a code written by an
        // earlier failure remains in the state.
        modelSelectState.setSuccess(this.$success);
        modelSelectState.notifyChanged();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ModelPictureViewModel@fa9c.loadModelList$1$onSuccess$2");
        return unit;
    }
}
