package app.ui

import Y.ARunnableS18S1100000_27_I1
import Y.ARunnableS28S0101000_27_I1
import com.bytedance.hybrid.spark.raven.page.RavenFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AwS3S0203000_27_I1
import kotlin.jvm.internal.AwS42S0102000_27_I1
import kotlin.jvm.internal.AwS49S0001000_27_I1
import kotlin.jvm.internal.Ref

class LoadMoreTask(
    val finished: Ref.BooleanRef,
    val timeoutRunnable: Ref.ObjectRef<Runnable>,
    val fragment: RavenFragment<Any>,
    val startIndex: Int,
    val list: List<ListItem2>,
    val continuation: Continuation<ResultFactory2<Int>>,
    val requestType: Int
) : Task2 {
    override fun run() {
        if (!finished.element) {
            finished.element = true
            timeoutRunnable.element?.let {
                fragment.mainHandler.removeCallbacks(it)
            }
        }
        fragment.layoutObserver?.lastChangeTime = System.currentTimeMillis()
        val endIndex = startIndex + list.size
        val loadedItems = list
        Logger().log("RavenFragment", AwS3S0203000_27_I1(startIndex, endIndex, requestType, fragment, loadedItems, 2))
        fragment.setLoadPhase(LoadState.IDLE, "onLoadMore complete")
        if (fragment.firstFetchSupplementInProgress) {
            fragment.finishFirstFetchSupplement(startIndex, endIndex, "loadMore", loadedItems, continuation)
        } else {
            val start = startIndex
            if (fragment.shouldPreLoad(endIndex) && (loadedItems.isEmpty() || endIndex <= start)) {
                fragment.preLoadInProgress = false
                fragment.preLoadMoreRetryEligible = false
                fragment.loadMoreActive = false
                val result: ResultFactory2<Int> = SuccessResult2(loadedItems)
                continuation.resumeWith(kotlin.Result.success(result))
                Logger().log("RavenFragment", AwS42S0102000_27_I1(startIndex, endIndex, loadedItems, 1))
            } else {
                if (fragment.shouldPreLoad(endIndex)) {
                    fragment.preLoadInProgress = false
                    fragment.preLoadMoreRetryEligible = false
                    fragment.loadMoreActive = false
                    val build: ResultFactory2<Int> = ResultFactory2.build(nextKey = endIndex, items = loadedItems)
                    continuation.resumeWith(kotlin.Result.success(build))
                    AppUtils.postRunnable(fragment.mainHandler, ARunnableS28S0101000_27_I1(endIndex, fragment, 0))
                    Logger().log("RavenFragment", AwS49S0001000_27_I1(endIndex, 2))
                } else if (fragment.supportsPreLoad()) {
                    if (fragment.preLoadMoreRetryEligible) {
                        fragment.preLoadInProgress = true
                    } else {
                        fragment.preLoadInProgress = false
                    }
                    val build2: ResultFactory2<Int> = ResultFactory2.build(nextKey = endIndex, items = loadedItems)
                    continuation.resumeWith(kotlin.Result.success(build2))
                    AppUtils.postRunnable(fragment.mainHandler, ARunnableS28S0101000_27_I1(endIndex, fragment, 1))
                    Logger().log("RavenFragment", AwS49S0001000_27_I1(endIndex, 3))
                } else {
                    fragment.preLoadInProgress = false
                    fragment.preLoadMoreRetryEligible = false
                    fragment.loadMoreActive = false
                    val result: ResultFactory2<Int> = SuccessResult2(loadedItems)
                    continuation.resumeWith(kotlin.Result.success(result))
                    Logger().log("RavenFragment", AFwS150S0000000_27_I1.`get$arr$`(43))
                }
            }
        }
        AppUtils.postRunnable(fragment.mainHandler, ARunnableS18S1100000_27_I1(fragment, "onLoadMore complete", 6))
    }
}
