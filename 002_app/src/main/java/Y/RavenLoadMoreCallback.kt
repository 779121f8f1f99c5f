/*
 * Routes the results of the fragment's load-more subscriptions to one of three static handlers,
 * chosen by kind: kind 0 handles a failure, and kinds 1 and 2 handle a components response. The
 * error path clears the fragment's load-more flags, sets the phase to IDLE and resumes the
 * continuation held in resultList with a failure, so for kind 0 that field must hold a
 * continuation. The response paths resolve the response into a component tree and append each
 * non-null body content to the mutable list held in resultList. Callers read the items from that
 * same list after the callback runs.
 */
package Y

import app.ui.BodyComponent
import app.ui.CollectionUtils
import app.ui.ComponentsResponse
import app.ui.Consumer
import app.ui.Continuation
import app.ui.ListUtils
import app.ui.LoadState
import app.ui.Logger
import app.ui.ResultFailure
import app.ui.ResultValue
import app.ui.TraceLogger
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.jvm.internal.LoadMoreTraceAction
import kotlin.jvm.internal.ViewLazyInitializer

/**
 * Consumer shared by RavenFragment's load-more subscriptions; [kind] selects the handler.
 * [resultList] holds the pending continuation for kind 0 and the collected items for kinds 1 and 2.
 */
class RavenLoadMoreCallback(
    @JvmField var tag: Int,
    @JvmField var fragment: Any?,
    @JvmField var resultList: Any?,
    @JvmField val kind: Int,
) : Consumer<Any?> {

    companion object {
        @JvmStatic
        fun onError(callback: RavenLoadMoreCallback, t: Any?) {
            TraceLogger.begin("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$3")
            // These casts throw ClassCastException if t is not a Throwable or fragment is not a
            // RavenFragment, so the kind must match what the callback was built with.
            val error = t as Throwable
            val fragment = callback.fragment as RavenFragment
            // The original error goes to handleError and to the trace log; the continuation below
            // gets only a generic exception.
            fragment.handleError(error, false)
            // Clears every in-progress flag that the failed request could have left set, then
            // returns the load phase to IDLE.
            fragment.firstFetchSupplementInProgress = false
            fragment.bodyVisibilityDeferredForSupplement = false
            fragment.bodyResetPending = false
            fragment.pendingLoadMore = false
            fragment.preLoadMoreRetryEligible = false
            fragment.loadMoreRequested = false
            fragment.setLoadPhase(LoadState.IDLE, "manualLoadMore error")
            // Fail the pending continuation
            val continuation = callback.resultList as Continuation<Any?>
            val failure = ResultFailure(Exception("Raven Request Error"))
            ResultValue.constructor_impl(failure)
            // Resumes the suspended caller with a failure whose exception carries a fixed message,
            // so the caller cannot see the original throwable.
            continuation.resumeWith(failure)
            Logger()
            Logger.log("RavenFragment", LoadMoreTraceAction(callback.tag, error, fragment, 13))
            // Cleanup runs only after the continuation is resumed: the pending runnable is
            // cancelled, body visibility is restored and the load-more count is decremented once
            // for this failed request.
            fragment.cancelPendingRunnable()
            fragment.logTrace("manual load more error", true)
            fragment.restoreBodyVisibility("manual load more error")
            fragment.decrementLoadMoreCount("runManualLoadMore error")
            TraceLogger.end("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$3")
        }

        @JvmStatic
        fun onLoadMoreResponse(callback: RavenLoadMoreCallback, t: Any?) {
            TraceLogger.begin("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$7")
            val response = t as ComponentsResponse
            val fragment = callback.fragment as RavenFragment
            // An unsuccessful response appends nothing and only clears bodyResetPending.
            if (response.isSuccess) {
                Logger()
                Logger.log("RavenFragment", LoadMoreTraceAction(callback.tag, response, fragment, 7))
                // When handleStructuralResponse returns true, nothing is appended, nothing is
                // logged and bodyResetPending keeps its value.
                if (!fragment.handleStructuralResponse(response)) {
                    fragment.layoutObserver?.beginTracking(response.isSuccess, true)
                    val componentTree = fragment.viewModel.resolveComponents(response, null, null, ViewLazyInitializer(fragment, 102))
                    // A null tree leaves the list unchanged, but the list is still logged and
                    // bodyResetPending is still cleared.
                    if (componentTree != null) {
                        val list = callback.resultList as MutableList<Any?>
                        val roots = fragment.getBodyComponents(componentTree)
                        if (roots != null) {
                            // The returned size serves only as the initial capacity of the content
                            // list.
                            val size = CollectionUtils.map(roots, 10)
                            val items = ArrayList<Any?>(size)
                            for (component in roots as List<BodyComponent>) {
                                items.add(component.content)
                            }
                            // Only non-null entries from fromExternal are appended, in iteration
                            // order. For example, if it yields A, null, B, the list gains A then
                            // B.
                            val objects = ListUtils.fromExternal(items)
                            val iterator = objects.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next != null) {
                                    list.add(next)
                                }
                            }
                        }
                    }
                    Logger()
                    // Logs the whole list in resultList, which also includes anything that was
                    // already in it before this call.
                    Logger.log("RavenFragment", LoadMoreTraceAction(callback.tag, fragment, callback.resultList as List<*>, 8))
                    fragment.bodyResetPending = false
                }
            } else {
                fragment.bodyResetPending = false
            }
            TraceLogger.end("RavenFragment@d0e1.powerPageConfig\$2\$1\$onLoadMore\$7")
        }

        @JvmStatic
        fun onManualLoadMoreResponse(callback: RavenLoadMoreCallback, t: Any?) {
            TraceLogger.begin("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$2")
            val response = t as ComponentsResponse
            val fragment = callback.fragment as RavenFragment
            if (response.isSuccess) {
                Logger()
                Logger.log("RavenFragment", LoadMoreTraceAction(callback.tag, response, fragment, 11))
                if (!fragment.handleStructuralResponse(response)) {
                    fragment.layoutObserver?.beginTracking(response.isSuccess, true)
                    val componentTree = fragment.viewModel.resolveComponents(response, null, null, ViewLazyInitializer(fragment, 677))
                    if (componentTree != null) {
                        val list = callback.resultList as MutableList<Any?>
                        val roots = fragment.getBodyComponents(componentTree)
                        if (roots != null) {
                            // The result is used only as the initial capacity of items.
                            val size = CollectionUtils.map(roots, 10)
                            val items = ArrayList<Any?>(size)
                            for (component in roots as List<BodyComponent>) {
                                items.add(component.content)
                            }
                            val objects = ListUtils.fromExternal(items)
                            val iterator = objects.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (next != null) {
                                    list.add(next)
                                }
                            }
                        }
                    }
                    Logger()
                    // Logs the full contents of resultList after this response's items have been
                    // appended.
                    Logger.log("RavenFragment", LoadMoreTraceAction(callback.tag, fragment, callback.resultList as List<*>, 12))
                    fragment.bodyResetPending = false
                }
            } else {
                fragment.bodyResetPending = false
            }
            TraceLogger.end("RavenFragment@d0e1.runManualLoadMoreWithPendingContinuation\$disposable\$2")
        }
    }

    /**
     * Any kind other than 0, 1 or 2 ignores t and does nothing.
     */
    override fun accept(t: Any?) {
        when (kind) {
            0 -> onError(this, t)
            1 -> onLoadMoreResponse(this, t)
            2 -> onManualLoadMoreResponse(this, t)
        }
    }
}
