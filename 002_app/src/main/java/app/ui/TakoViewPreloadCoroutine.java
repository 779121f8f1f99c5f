/*
 * Creates one TakoChatFragment instance, and only when TakoPreloadConfig.enabled holds true and
 * TakoChatPageHelper.preloadFlag was still false. The config check comes before the flag, so a
 * disabled run leaves the flag false and a later enabled run can still proceed. Any throwable from
 * these steps is caught and wrapped, so none escapes the coroutine body.
 */
package app.ui;

import com.ss.android.ugc.aweme.tako.ui.TakoChatFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadClassAsync$1", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class TakoViewPreloadCoroutine extends SuspendLambda implements Function2 {
    // create sets this from its first argument.
    public Object scope;

    public TakoViewPreloadCoroutine(Continuation<? super TakoViewPreloadCoroutine> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        TakoViewPreloadCoroutine takoViewPreloadCoroutine = new TakoViewPreloadCoroutine((Continuation) continuation);
        takoViewPreloadCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) takoViewPreloadCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object cont) {
        return ((TakoViewPreloadCoroutine) create(obj, (Continuation<?>) cont)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadClassAsync$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        try {
            if (!((Boolean) TakoPreloadConfig.enabled.getValue()).booleanValue()) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("TakoViewPreload@2e88.preloadClassAsync$1");
                return unit;
            }
            // Only the first caller loads the fragment class.
            if (!TakoChatPageHelper.preloadFlag.compareAndSet(false, true)) {
                Unit unit2 = Unit.INSTANCE;
                TraceLogger.end("TakoViewPreload@2e88.preloadClassAsync$1");
                return unit2;
            }
            // The new instance is only wrapped and then dropped; building it forces its class to
            // load and initialise.
            ResultWrapper.wrap(new TakoChatFragment());
        } catch (Throwable th) {
            // This also catches a failure from the config lookup or the flag, not only from the
            // constructor.
            ResultWrapper.wrap(new ResultFailure(th));
        }
        Unit unit3 = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadClassAsync$1");
        return unit3;
    }
}
