/*
 * Handles a failed load-more request by cancelling its pending timeout, clearing the fragment's
 * supplement, preload and load-more flags, and setting the load phase to idle. It then resumes the
 * suspended caller with an error result and releases the load-more count.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS122S0201000_27_I1
import kotlin.jvm.internal.Ref

class LoadMoreErrorHandler<T>(
    val finished: Ref.BooleanRef,
    val timeoutRunnable: Ref.ObjectRef<Runnable>,
    val fragment: RavenFragment<Any>,
    val continuation: Continuation<ResultFactory2<Int>>,
    val requestType: Int
) : Consumer2 {
    override fun accept(th: Any?) {
        TraceSection.begin("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$8")
        val error = th as Throwable
        // Only the path that first sets the finished flag removes the timeout callback; the
        // cleanup below runs even when the flag was already set.
        if (!finished.element) {
            finished.element = true
            timeoutRunnable.element?.let {
                fragment.mainHandler.removeCallbacks(it)
            }
        }
        fragment.handleError(error, false)
        fragment.firstFetchSupplementInProgress = false
        fragment.bodyVisibilityDeferredForSupplement = false
        fragment.bodyResetPending = false
        fragment.preLoadInProgress = false
        fragment.preLoadMoreRetryEligible = false
        fragment.loadMoreActive = false
        fragment.setLoadPhase(LoadState.IDLE, "onLoadMore error")
        // The ErrorResult2 is wrapped in a successful Result, so the failure reaches the caller as
        // a value and not as a thrown exception.
        val result: ResultFactory2<Int> = ErrorResult2(Exception("Raven Request Error"))
        continuation.resumeWith(kotlin.Result.success(result))
        Logger().log("RavenFragment", AwS122S0201000_27_I1(requestType, error, fragment, 9))
        fragment.cancelPendingRunnable()
        fragment.logTrace("onLoadMore error", true)
        fragment.restoreBodyVisibility("load more error")
        fragment.decrementLoadMoreCount("onLoadMore error")
        TraceSection.end("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$8")
    }
}
