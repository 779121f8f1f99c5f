/*
 * Coroutine body that runs a no-argument callback once. create makes a copy with the same callback
 * bound to the new continuation. invoke runs that copy's invokeSuspend straight away, and
 * invokeSuspend calls the callback without suspending. UpdatePluginsContinuation launches it on
 * IoDispatcher.dispatcher after updating plugins.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.plugin.PluginService$removePluginData$1$1", f = "PluginService.kt", l = {}, m = "invokeSuspend")
public final class RemovePluginDataContinuation extends SuspendLambda implements Function2 {
    public final Function0<Unit> callback;

    public RemovePluginDataContinuation(Function0<Unit> function0, Continuation<? super RemovePluginDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RemovePluginDataContinuation(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemovePluginDataContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("PluginService@95b4.removePluginData$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback is called with no null check, so a null callback throws here.
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("PluginService@95b4.removePluginData$1$1");
        return unit;
    }
}
