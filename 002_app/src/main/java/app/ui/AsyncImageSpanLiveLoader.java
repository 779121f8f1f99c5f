/*
 * Wraps a drawable supplier as a two-argument suspend lambda. invoke builds a fresh copy through
 * create, which shares the same supplier, and runs that copy's invokeSuspend with Unit.
 * invokeSuspend rethrows a failed incoming result, calls the supplier and returns its drawable,
 * all inside one trace section. There is no suspension point, so the value comes back from the
 * first call.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.bytedance.android.livesdk.comp.impl.subscription.business.perks.subspace.common.view.uikit.AsyncImageSpan$1$data$1", f = "AsyncImageSpan.kt", l = {}, m = "invokeSuspend")
public final class AsyncImageSpanLiveLoader extends SuspendLambda implements Function2 {
    // Every copy made in create shares this supplier. Whatever it returns, null included, becomes
    // the lambda's result.
    public final Function0<Drawable> drawableProvider;

    public AsyncImageSpanLiveLoader(Function0<? extends Drawable> provider, Continuation<? super AsyncImageSpanLiveLoader> completion) {
        super(2, completion);
        drawableProvider = (Function0<Drawable>) provider;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new AsyncImageSpanLiveLoader(drawableProvider, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object value, Object completionObj) {
        return ((BaseContinuation) (Object) create(value, (Continuation) completionObj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object invoke;
        TraceLogger.beginSection("AsyncImageSpan@86db.<init>$1$data$1");
        CoroutineSingletons.getCoroutineSuspended();
        ResultUtils.throwOnFailure(result);
        invoke = drawableProvider.invoke();
        TraceLogger.endSection("AsyncImageSpan@86db.<init>$1$data$1");
        return invoke;
    }
}
