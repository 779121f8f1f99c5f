/*
 * Turns a drawable supplier into a suspend lambda of two arguments. Each invoke goes through
 * create to get a new instance holding the same supplier, then calls invokeSuspend. invokeSuspend
 * rethrows a failed result, asks the supplier for the drawable and returns it between the begin
 * and end trace calls. The body never suspends, so one call yields the drawable.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.common.view.uikit.AsyncImageSpan$1$data$1", f = "AsyncImageSpan.kt", l = {}, m = "invokeSuspend")
public final class AsyncImageSpanPgcLoader extends SuspendLambda implements Function2 {
    // create copies this supplier into each new instance. The supplier's return value, including
    // null, is returned as is.
    public final Function0<Drawable> drawableProvider;

    public AsyncImageSpanPgcLoader(Function0<? extends Drawable> provider, Continuation<? super AsyncImageSpanPgcLoader> completion) {
        super(2, completion);
        drawableProvider = (Function0<Drawable>) provider;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AsyncImageSpanPgcLoader(drawableProvider, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        return ((BaseContinuation) (Object) create(value, (Continuation) completionObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invoke;
        TraceLogger.beginSection("AsyncImageSpan@b7f6.<init>$1$data$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        invoke = drawableProvider.invoke();
        TraceLogger.endSection("AsyncImageSpan@b7f6.<init>$1$data$1");
        return invoke;
    }
}
