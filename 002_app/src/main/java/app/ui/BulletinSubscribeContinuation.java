/*
 * Coroutine body that hands a captured boolean to an optional callback and then completes with
 * Unit. create copies the callback and the value into a new instance, and invoke runs that
 * instance's body.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinProfileViewModel$subscribeBulletinBoard$1$4", f = "BulletinProfileViewModel.kt", l = {}, m = "invokeSuspend")
public final class BulletinSubscribeContinuation extends SuspendLambda implements Function2 {
    // May be null, in which case the body skips the call and only returns Unit.
    public final Function1<Boolean, Unit> callback;
    public final boolean value;

    // Unlike the other coroutine bodies in this package, this constructor takes the continuation
    // as its first parameter.
    public BulletinSubscribeContinuation(Continuation continuation, Function1 function1, boolean z) {
        super(2, continuation);
        this.callback = function1;
        this.value = z;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BulletinSubscribeContinuation(completion, this.callback, this.value);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BulletinProfileViewModel@3b06.subscribeBulletinBoard$1$4");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(this.value);
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("BulletinProfileViewModel@3b06.subscribeBulletinBoard$1$4");
        return unit;
    }
}
