/*
 * Coroutine body that delivers a spannable to a callback that takes a CharSequence. create copies
 * both captured values into an instance bound to the given continuation. invoke builds that
 * instance and calls invokeSuspend, which calls the callback without suspending.
 */
package app.ui;

import android.text.Spannable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bytedance.android.livesdk.gift.base.platform.business.tray.view.RightTagViewUtils$getTextForRightTag$1$1", f = "RightTagViewUtils.kt", l = {}, m = "invokeSuspend")
public final class RightTagTextContinuation extends SuspendLambda implements Function2 {
    public final Spannable spannable;
    public final Function1<CharSequence, Unit> callback;

    public RightTagTextContinuation(Function1<? super CharSequence, Unit> function1, Spannable spannable, Continuation<? super RightTagTextContinuation> continuation) {
        super(2, (Continuation) continuation);
        // The unchecked cast narrows the wildcard type, so the stored callback can be invoked with
        // a CharSequence. A Spannable is a CharSequence.
        this.callback = (Function1<CharSequence, Unit>) function1;
        this.spannable = spannable;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RightTagTextContinuation(this.callback, this.spannable, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RightTagTextContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("RightTagViewUtils@1d39.getTextForRightTag$1$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // This runs only if throwOnFailure above did not throw. The callback is not null-checked.
        this.callback.invoke(this.spannable);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("RightTagViewUtils@1d39.getTextForRightTag$1$1");
        return unit;
    }
}
