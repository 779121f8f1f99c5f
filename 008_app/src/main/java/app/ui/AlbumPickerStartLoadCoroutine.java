/*
 * Tells the listener in the shared AlbumPickerLoadState that loading has started, passing the
 * current loadIndex. invoke rebuilds the coroutine through create and runs invokeSuspend at once
 * with Unit. The result is Unit when a listener exists and null otherwise.
 */
package app.ui;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.effectimgcreator.album.picker.loader.AlbumPickerAlgoLoader$load$2",
		f = "AlbumPickerAlgoLoader.kt",
		l = {},
		m = "invokeSuspend")
public final class AlbumPickerStartLoadCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	// Same shared state the page coroutine advances, so the index reported here depends on how
	// many pages have already been delivered.
	public final AlbumPickerLoadState state;

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("AlbumPickerAlgoLoader@82cb.load$2");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		Unit unit = null;
		AlbumPickerLoadListener loader = state.listener;
		if (loader != null) {
			// Only reads loadIndex; the page step is what advances it.
			loader.onLoadStart(state.loadIndex);
			unit = Unit.INSTANCE;
		}
		TraceLogger.end("AlbumPickerAlgoLoader@82cb.load$2");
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

	public AlbumPickerStartLoadCoroutine(
			AlbumPickerLoadState state,
			Continuation<? super AlbumPickerStartLoadCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
		this.state = state;
	}

	@Override
	public final Continuation<Unit> create(Object value,
			Continuation<?> continuation) {
		return (Continuation<Unit>)
				new AlbumPickerStartLoadCoroutine(state,
						(Continuation<? super AlbumPickerStartLoadCoroutine>)
						continuation);
	}
}
