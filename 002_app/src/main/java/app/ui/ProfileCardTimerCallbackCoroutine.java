/*
 * Runs a captured no-argument callback once each time the coroutine is invoked. invoke clones the
 * instance through create and then executes the body at once, between TraceLogger begin and end
 * calls. The body does not suspend.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.component.profilecomponent.ProfileCardComponent$startTimer$1$1", f = "ProfileCardComponent.kt", l = {}, m = "invokeSuspend")
public final class ProfileCardTimerCallbackCoroutine extends SuspendLambda implements Function2 {
    // It is called once per run; its Unit result is discarded and Unit.INSTANCE is returned
    // instead.
    public final Function0<Unit> callback;

    public ProfileCardTimerCallbackCoroutine(Function0<Unit> callback, Continuation<? super ProfileCardTimerCallbackCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy refers to the same callback object; the callback itself is not copied.
        return (Continuation<Unit>) (Continuation) new ProfileCardTimerCallbackCoroutine(this.callback, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileCardTimerCallbackCoroutine) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("ProfileCardComponent@c908.startTimer$1$1");
        CoroutineIntrinsics.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        this.callback.invoke();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("ProfileCardComponent@c908.startTimer$1$1");
        return unit;
    }
}
