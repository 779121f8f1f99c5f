/*
 * Suspend lambda with no captured state. When run, it rethrows a failed resume value, calls
 * EcommercePreloadHelper.getStubValue() and returns Unit, inside a trace section. Each invoke
 * ignores its first argument and builds a new instance bound to the given continuation, so
 * separate runs do not share continuation state.
 */
package app.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Path handler that triggers the e-commerce preload helper.
@DebugMetadata(f = "ECAPIInterceptorNetworkBystander.kt", l = {}, m = "invokeSuspend", c = "com.ss.android.ugc.aweme.ecommerce.preloader.condition.ECAPIInterceptorNetworkBystander$pathHandlerList$2$1")
public final class PathHandlerAction extends SuspendLambda implements Function2 {
    public PathHandlerAction(Continuation<? super PathHandlerAction> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PathHandlerAction((Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PathHandlerAction) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ECAPIInterceptorNetworkBystander@205a.pathHandlerList$2$1");
        CoroutineIntrinsics.coroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The return value is discarded; only the call's side effects matter here.
        EcommercePreloadHelper.getStubValue();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ECAPIInterceptorNetworkBystander@205a.pathHandlerList$2$1");
        return unit;
    }
}
