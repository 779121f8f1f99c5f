/*
 * Ends a load-more request that ran out of time. onTimeout acts only once, guarded by the finished
 * flag. It cancels the timeout callback and disposable, resumes the caller with the list given at
 * construction, and resets the fragment's load-more state to idle.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS139S0101000_27_I1
import kotlin.jvm.internal.Ref

class LoadMoreTimeoutTask(
    val finished: Ref.BooleanRef,
    val timeoutRunnable: Ref.ObjectRef<Runnable>,
    val timeoutDisposable: Ref.ObjectRef<Disposable2>,
    val fragment: RavenFragment<Any>,
    val continuation: Continuation<ResultFactory2<Int>>,
    val list: List<ListItem2>,
    val requestType: Int
) : Runnable {
    fun onTimeout() {
        // Once the flag is set the request counts as completed, so a repeat call returns without
        // resuming the continuation again.
        if (finished.element) {
            return
        }
        finished.element = true
        timeoutRunnable.element?.let {
            fragment.mainHandler.removeCallbacks(it)
        }
        timeoutDisposable.element?.dispose()
        fragment.firstFetchSupplementInProgress = false
        fragment.bodyVisibilityDeferredForSupplement = false
        // A timeout yields a success result carrying the constructor's list, not an error.
        val result: ResultFactory2<Int> = SuccessResult2(list)
        continuation.resumeWith(kotlin.Result.success(result))
        fragment.bodyResetPending = false
        fragment.preLoadInProgress = false
        fragment.preLoadMoreRetryEligible = false
        fragment.loadMoreActive = false
        fragment.setLoadPhase(LoadState.IDLE, "onLoadMore timeout")
        fragment.cancelPendingRunnable()
        fragment.logTrace("load more timeout", true)
        fragment.restoreBodyVisibility("load more timeout")
        Logger().log("RavenFragment", AwS139S0101000_27_I1(requestType, fragment, 14))
        fragment.decrementLoadMoreCount("onLoadMore timeout")
    }

    override fun run() {
        TraceSection.begin("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$6")
        try {
            onTimeout()
        } catch (e: Throwable) {
            if (!ExceptionGuard.isHandled(e)) {
                throw e
            }
        }
        TraceSection.end("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$6")
    }
}
