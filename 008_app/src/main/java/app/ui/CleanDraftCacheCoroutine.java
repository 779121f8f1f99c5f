/*
 * Recursively deletes the draft cache directory named by FilePathHelper.draftCacheDir when it
 * exists. Errors are swallowed, and the coroutine completes with Unit in every case.
 */
package app.ui;

import java.io.File;

import coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@CoroutineDebugMetadata(
		c = "com.bytedance.effectcreatormobile.editcore.draft.DraftImpl$cleanCache$1",
		f = "DraftImpl.kt",
		l = {},
		m = "invokeSuspend")
public final class CleanDraftCacheCoroutine extends SuspendLambda implements Function2<app.ui.CoroutineScope, Continuation<? super Unit>, Object> {
	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("DraftImpl@6e0f.cleanCache$1");
		CoroutineSingletons.getSuspendedMarker();
		ResultUtils.throwOnFailure(result);
		try {
			File directory = new LocalFile(FilePathHelper.draftCacheDir);
			// Checking for existence first means a missing directory is a quiet no-op rather than
			// a call into FileCopier.
			if (directory.exists()) {
				FileCopier.deleteRecursively(directory);
			}
		} catch (Exception e) {
			// Failures while deleting the cache are ignored
		}

		// Returned after a successful delete and after a swallowed failure alike, so callers
		// cannot tell whether the cache is gone.
		Unit unit = Unit.INSTANCE;
		TraceLogger.end("DraftImpl@6e0f.cleanCache$1");
		return unit;
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		Continuation completion = (Continuation) continuation;
		// Builds the new instance directly instead of going through create and ignores the scope;
		// with no captured fields, nothing is lost.
		return ((CoroutineScope) new CleanDraftCacheCoroutine(completion)).invokeSuspend(Unit.INSTANCE);
	}

	public CleanDraftCacheCoroutine(Continuation<? super CleanDraftCacheCoroutine> continuation) {
		super(2, (Continuation<Object>) continuation);
	}

	@Override
	public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
		return (Continuation<Unit>) (new CleanDraftCacheCoroutine(
				(Continuation<? super CleanDraftCacheCoroutine>) continuation));
	}
}
