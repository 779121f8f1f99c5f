/*
 * Sets the readyState value of a PrevLoginPlatformService to true when run. The service is
 * captured at construction and carried into each copy that create makes. invoke builds that copy
 * and runs the body immediately, between TraceLogger begin and end calls, with no suspension
 * point.
 */
package app.ui;

import com.ss.android.ugc.aweme.account.login.prevlogin.PrevLoginPlatformService;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.account.login.prevlogin.PrevLoginPlatformService$notifyPrevPlatformReady$1$1", f = "PrevLoginPlatformService.kt", l = {}, m = "invokeSuspend")
public final class PrevLoginNotifyCoroutine extends SuspendLambda implements Function2 {
    public final PrevLoginPlatformService service;

    public PrevLoginNotifyCoroutine(PrevLoginPlatformService service, Continuation<? super PrevLoginNotifyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is dropped, and the copy shares the same service reference, so every
        // run writes to the same readyState.
        return (Continuation<Unit>) (Continuation) new PrevLoginNotifyCoroutine(this.service, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PrevLoginNotifyCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("PrevLoginPlatformService@79f0.notifyPrevPlatformReady$1$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // This only ever writes true; nothing here resets it to false.
        this.service.readyState.setValue(true);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("PrevLoginPlatformService@79f0.notifyPrevPlatformReady$1$1");
        return unit;
    }
}
