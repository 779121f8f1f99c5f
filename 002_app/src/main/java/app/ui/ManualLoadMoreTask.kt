/*
 * Completes a manually triggered load-more. It computes where the new items end, sets the load
 * phase to idle, and resumes the waiting continuation with a result whose shape depends on the
 * fragment's preload settings. Unlike a timed load it has no finished flag or timeout to cancel.
 */
package app.ui

import Y.ARunnableS18S1100000_27_I1
import Y.ARunnableS28S0101000_27_I1
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AwS3S0203000_27_I1
import kotlin.jvm.internal.AwS42S0102000_27_I1

class ManualLoadMoreTask(
    val fragment: RavenFragment<Any>,
    val startIndex: Int,
    val list: List<ListItem2>,
    val continuation: Continuation<ResultFactory2<Int>>,
    val requestType: Int
) : Task2 {
    override fun run() {
        fragment.layoutObserver?.lastChangeTime = System.currentTimeMillis()
        // endIndex is one past the last loaded item: startIndex 20 with 10 items gives 30, which
        // later serves as the next key.
        val endIndex = startIndex + list.size
        val loadedItems = list
        fragment.setLoadPhase(LoadState.IDLE, "manualLoadMore complete")
        Logger().log("RavenFragment", AwS3S0203000_27_I1(requestType, startIndex, endIndex, fragment, loadedItems, 3))
        // While the first-fetch supplement is running, finishFirstFetchSupplement is handed the
        // continuation and the preload branches are skipped.
        if (fragment.firstFetchSupplementInProgress) {
            fragment.finishFirstFetchSupplement(startIndex, endIndex, "manualLoadMore", loadedItems, continuation)
        } else {
            val start = startIndex
            // Because endIndex is start plus the list size, endIndex <= start holds only for an
            // empty list. An empty page gets a plain success result rather than one built with a
            // next key.
            if (fragment.shouldPreLoad(endIndex) && (loadedItems.isEmpty() || endIndex <= start)) {
                fragment.preLoadInProgress = false
                fragment.preLoadMoreRetryEligible = false
                fragment.loadMoreActive = false
                val result: ResultFactory2<Int> = SuccessResult2(loadedItems)
                continuation.resumeWith(kotlin.Result.success(result))
                Logger().log("RavenFragment", AwS42S0102000_27_I1(startIndex, endIndex, loadedItems, 2))
            } else if (fragment.shouldPreLoad(endIndex)) {
                fragment.preLoadInProgress = false
                fragment.preLoadMoreRetryEligible = false
                fragment.loadMoreActive = false
                val pageResult: ResultFactory2<Int> = ResultFactory2.build(nextKey = endIndex, items = loadedItems)
                continuation.resumeWith(kotlin.Result.success(pageResult))
                AppUtils.postRunnable(fragment.mainHandler, ARunnableS28S0101000_27_I1(endIndex, fragment, 2))
            } else if (fragment.supportsPreLoad()) {
                if (fragment.preLoadMoreRetryEligible) {
                    fragment.preLoadInProgress = true
                } else {
                    fragment.preLoadInProgress = false
                }
                val pageResult: ResultFactory2<Int> = ResultFactory2.build(nextKey = endIndex, items = loadedItems)
                continuation.resumeWith(kotlin.Result.success(pageResult))
                AppUtils.postRunnable(fragment.mainHandler, ARunnableS28S0101000_27_I1(endIndex, fragment, 3))
            } else {
                fragment.preLoadInProgress = false
                fragment.preLoadMoreRetryEligible = false
                fragment.loadMoreActive = false
                val result: ResultFactory2<Int> = SuccessResult2(loadedItems)
                continuation.resumeWith(kotlin.Result.success(result))
            }
        }
        // Posted after every branch, including the supplement one.
        AppUtils.postRunnable(fragment.mainHandler, ARunnableS18S1100000_27_I1(fragment, "runManualLoadMore complete", 6))
    }
}
