/*
 * Logs the call, then hides the loading indicator of the captured crop fragment through its
 * loading controller, and returns Unit. invoke copies the fragment into a new instance through
 * create and runs invokeSuspend on it immediately.
 */
package app.ui;

import com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.publish.crop.EffectImgPictureCropFragment$stopLoading$2", f = "EffectImgPictureCropFragment.kt", l = {}, m = "invokeSuspend")
public final class StopLoadingCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	// Fragment whose loading controller is used; create passes the same reference to each new
	// instance.
	public final EffectImgPictureCropFragment fragment;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("EffectImgPictureCropFragment@16c2.stopLoading$2");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		Logger41.log("EffectImgPictureCropFragment", "stopLoading()");
		// No check is made on whether loading is showing, so every call reaches hideLoading.
		fragment.getLoadingController().hideLoading();
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("EffectImgPictureCropFragment@16c2.stopLoading$2");
		return unit;
	}

	@Override
	public final Object invoke(
			Object scope, Object continuation) {
		Object result;
		result = ((CoroutineScope) ((CoroutineScope) this).create(
				scope,
				(Continuation) continuation)).
				invokeSuspend(Unit.INSTANCE);
		return result;
	}

	public StopLoadingCoroutine(EffectImgPictureCropFragment fragment,
			Continuation<? super StopLoadingCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.fragment = fragment;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>) (new StopLoadingCoroutine(fragment,
				(Continuation<? super StopLoadingCoroutine>)
				continuation));
	}
}
