/*
 * Wraps a pending load-result continuation in a one-argument suspend block whose body reports
 * whether that continuation can still be resumed. Calling invoke first builds a fresh copy through
 * create, bound to the same result continuation and the caller's completion, and then runs that
 * copy's invokeSuspend with Unit. The body is traced between matching begin and end calls. It
 * returns true only for a cancellable continuation that is still active.
 */
package app.ui;

import coroutines.BaseContinuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "com.bytedance.ext_power_list.AssemListViewModel$config$2$1$onRefresh$1", f = "AssemListViewModel.kt", l = {}, m = "invokeSuspend")
public final class AssemListRefreshContinuation extends SuspendLambda implements Function1 {
	// The continuation whose liveness is checked; create passes this same reference on, so every
	// copy checks one shared continuation.
	public final Continuation<LoadResult<Object>> continuation;

	public AssemListRefreshContinuation(Continuation<? super LoadResult<Object>> resultContinuation, Continuation<? super AssemListRefreshContinuation> completion) {
		super(1, (Continuation) completion);
		continuation = (Continuation<LoadResult<Object>>) (Continuation) resultContinuation;
	}

	@Override
	public final Continuation<Unit> create(Continuation<?> completion) {
		return (Continuation<Unit>)(Continuation)(new AssemListRefreshContinuation(continuation, (Continuation) completion));
	}

	@Override
	public final Object invoke(Object completion) {
		return ((BaseContinuation)this.create((Continuation)completion)).invokeSuspend(Unit.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.beginSection("AssemListViewModel@fb1f.config$2$1$onRefresh$1");
		IntrinsicsJvm.getCOROUTINE_SUSPENDED();
		ResultUtils.throwOnFailure(result);
		Continuation<LoadResult<Object>> resultContinuation = continuation;
		// Only a cancellable continuation can report whether it is still active
		Boolean isActive = resultContinuation instanceof CancellableContinuationBase && ((CancellableContinuationBase<?>)resultContinuation).isActive();
		TraceLogger.endSection("AssemListViewModel@fb1f.config$2$1$onRefresh$1");
		return isActive;
	}


}
