/*
 * A two-argument suspend block that hands a preloaded effect to a callback. create builds a fresh
 * block with the same callback and holder, and invoke runs that new block straight away with Unit.
 * invokeSuspend has no suspension point: it rethrows a failed result, passes effectHolder.effect
 * to the callback and returns Unit, with trace markers around the work.
 */
package app.ui;

import com.ss.android.ugc.effectmanager.effect.model.Effect;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@CoroutineMetadata(c = "com.ss.android.ugc.aweme.prop.EffectPreloadManager$preloadEffect$1$2", f = "EffectPreloadManager.kt", l = {}, m = "invokeSuspend")
public final class EffectPreloadContinuation extends SuspendLambda implements Function2 {
	public final Function1<Effect, Unit> callback;
	public final PreloadEffectHolder effectHolder;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("EffectPreloadManager@9d7.preloadEffect$1$2");

		CoroutineSingletons.getCoroutineSuspended();
		// A failure result is rethrown here, so the callback runs only after a successful resume.
		ResultUtils.throwOnFailure(result);
		this.callback.invoke(this.effectHolder.effect);

		Unit unit = Unit.INSTANCE;
		TraceLogger.end("EffectPreloadManager@9d7.preloadEffect$1$2");

		return unit;
	}

	public EffectPreloadContinuation(Function1<? super Effect, Unit> function1, PreloadEffectHolder preloadEffectHolder, Continuation<? super EffectPreloadContinuation> continuation) {
		super(2, (Continuation) continuation);
		this.callback = (Function1<Effect, Unit>) function1;
		this.effectHolder = preloadEffectHolder;
	}

	@Override
	public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
		return (Continuation<Unit>) (Continuation) new EffectPreloadContinuation(this.callback, this.effectHolder, (Continuation) continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		return ((EffectPreloadContinuation) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
	}
}
