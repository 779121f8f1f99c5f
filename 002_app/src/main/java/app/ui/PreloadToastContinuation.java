/*
 * Shows a toast built from R.string.mvp on $context and then calls an optional error callback, all
 * inside a two-argument suspend block. create copies the activity and the callback into a new
 * instance for the given continuation, and invoke runs that copy at once.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import online.lihon.tiktok.R;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.utils.TakoEnterUtil$checkPreloadAndShow$1$1$2", f = "TakoEnterUtil.kt", l = {}, m = "invokeSuspend")
public final class PreloadToastContinuation extends SuspendBlock implements Function2 {
    public final HostActivity $context;
    public final Function0<Unit> $error;

    public PreloadToastContinuation(HostActivity hostActivity, Function0<Unit> error, CoroutineContinuation<? super PreloadToastContinuation> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.$context = hostActivity;
        this.$error = error;
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new PreloadToastContinuation(this.$context, this.$error, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BaseContinuation) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoEnterUtil@4341.checkPreloadAndShow$1$1$2");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(result);
        // The toast comes first, so it appears even when $error is null.
        TakoToastUtils.show(R.string.mvp, this.$context);
        Function0<Unit> error = this.$error;
        // A missing error callback is skipped, and the result is Unit either way.
        if (error != null) {
            error.invoke();
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoEnterUtil@4341.checkPreloadAndShow$1$1$2");
        return unit;
    }
}
