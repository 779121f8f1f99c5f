/*
 * Starts the free-create effect request in the background and stores the handle to its result on
 * the customize view model, as a coroutine body that finishes in one step. create saves the
 * receiving CoroutineScope in L$0. invokeSuspend then uses that scope to start
 * FreeCreateEffectRequestTask through async, so the request runs as a child of the scope that ran
 * this task. Other code later reads the result through freeCreateEffectDeferred.
 */
package app.ui;

import com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* compiled from: CustomizeViewModel.kt */
@DebugMetadata(c = "com.ss.android.ugc.aweme.aime.aimegeneration.customize.viewmodel.CustomizeViewModel$getFreeCreateEffect$2", f = "CustomizeViewModel.kt", l = {}, m = "invokeSuspend")
public final class FreeCreateEffectTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receiving scope stored by create before invokeSuspend runs, and cast back to CoroutineScope
    // there.
    public Object L$0;
    // View model whose freeCreateEffectDeferred field receives the handle.
    public final CustomizeViewModel this$0;

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((FreeCreateEffectTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public FreeCreateEffectTask(CustomizeViewModel customizeViewModel, Continuation<? super FreeCreateEffectTask> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = customizeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FreeCreateEffectTask freeCreateEffectTask = new FreeCreateEffectTask(this.this$0, (Continuation<? super FreeCreateEffectTask>) continuation);
        // Storing the scope here is what lets invokeSuspend start the request inside it.
        freeCreateEffectTask.L$0 = obj;
        return freeCreateEffectTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginTrace("CustomizeViewModel@8957.getFreeCreateEffect$2");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        CustomizeViewModel customizeViewModel = this.this$0;
        Deferred deferred = null;
        // If async throws, the exception is dropped and deferred stays null, so the field below is
        // set to null and anything reading it must handle null.
        try {
            deferred = CoroutineLauncher.async(coroutineScope, null, null, new FreeCreateEffectRequestTask(null), 3);
        } catch (Exception unused) {
        }
        // Any earlier handle in this field is replaced; this body does not cancel it.
        customizeViewModel.freeCreateEffectDeferred = deferred;
        Unit unit = Unit.INSTANCE;
        TraceLogger.endTrace("CustomizeViewModel@8957.getFreeCreateEffect$2");
        return unit;
    }
}
