/*
 * Tells the listener in the shared AlbumPickerLoadState that loading has finished, passing its
 * current loadIndex. invoke copies the captured state into a fresh instance through create and
 * runs invokeSuspend on it with Unit, so the body runs in one call without suspending. The result
 * is Unit when a listener was notified and null when none is set.
 */
package app.ui;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.effectimgcreator.album.picker.loader.AlbumPickerAlgoLoader$load$3",
		f = "AlbumPickerAlgoLoader.kt",
		l = {},
		m = "invokeSuspend")
public final class AlbumPickerFinishLoadCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	// Load state shared with the start and page coroutines; only listener and loadIndex are read
	// here, and nothing in it is changed.
	public final AlbumPickerLoadState state;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("AlbumPickerAlgoLoader@82cb.load$3");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		// Stays null when no listener is attached, so callers can tell from the return value
		// whether onLoadFinish ran.
		Unit unit = null;
		AlbumPickerLoadListener loader = state.listener;
		if (loader != null) {
			loader.onLoadFinish(state.loadIndex);
			unit = Unit.INSTANCE;
		}
		TraceLogger.end("AlbumPickerAlgoLoader@82cb.load$3");
		return unit;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		Object result = ((CoroutineScope) ((CoroutineScope) this).create(
				scope,
				(Continuation) continuation)).
				invokeSuspend(Unit.INSTANCE);
		return result;
	}

	public AlbumPickerFinishLoadCoroutine(
			AlbumPickerLoadState state,
			Continuation<? super AlbumPickerFinishLoadCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.state = state;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		// The new instance keeps the same state reference, so it sees every loadIndex change made
		// by the page step.
		return (Continuation<Unit>)
				new AlbumPickerFinishLoadCoroutine(state,
						(Continuation<? super AlbumPickerFinishLoadCoroutine>)
						continuation);
	}
}
