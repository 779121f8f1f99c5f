/*
 * Suspend lambda that runs a stored no-argument action once per run and completes with Unit.
 * create copies the action into a new instance bound to the given continuation, and invoke creates
 * that instance and runs it at once. invokeSuspend calls the action between trace begin and end
 * markers. The thread the action runs on depends on the dispatcher used by whoever launches this
 * coroutine.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@CoroutineDebugMetadata(c = "com.ss.android.ugc.aweme.ecommerce.base.osp.domain.plugin.OspAsyncInflatePlugin$ensureRunInMain$1", f = "OspAsyncInflatePlugin.kt", l = {}, m = "invokeSuspend")
public final class OspEnsureRunInMainCoroutine extends SuspendLambda implements Function2 {
    // The action is run on every invokeSuspend, and instances made by create share this same
    // reference.
    public final Function0<Unit> action;

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new OspEnsureRunInMainCoroutine(this.action, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OspAsyncInflatePlugin@d0bf.ensureRunInMain$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultChecks.throwOnFailure(obj);
        this.action.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("OspAsyncInflatePlugin@d0bf.ensureRunInMain$1");
        return unit;
    }

    public OspEnsureRunInMainCoroutine(Function0<Unit> function0, Continuation<? super OspEnsureRunInMainCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.action = function0;
    }
}
