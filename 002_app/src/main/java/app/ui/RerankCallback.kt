/*
 * Applies a successful rerank result, a list of steps, to the feed. run wraps rerankInternal in
 * trace markers and swallows any Throwable that ExceptionGuard accepts. rerankInternal runs a
 * fixed chain of checks: the ad filter, the index window, the feed size, an optional id-by-id
 * comparison, the user's position and the range of every step. The first failing check reports its
 * reason and returns. After that, the steps are inserted either through the replace path or
 * through insertCheck, and success is reported along with the video count and the outcome. The
 * code writes to shared RerankTiming fields, to context.record (stepsLabel, videoCount) and to
 * context's cached AB values.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.intelligence.feed.expirement.AdPitayaReRankClientAb
import com.bytedance.ies.ugc.aweme.commercialize.intelligence.feed.model.RankData
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.Aweme
import kotlin.jvm.internal.Ref

class RerankCallback(
    private val context: RerankContext,
    private val resultRef: Ref.ObjectRef<List<RerankItem>>,
    private val rankDataList: List<RankData>,
    private val awemeList: List<Aweme>,
) : Runnable {

    override fun run() {
        TraceLogger.begin("ReRankCallback@1218.onSuccess\$3")
        try {
            rerankInternal()
        } catch (e: Throwable) {
            if (!ExceptionGuard.shouldCatch(e)) {
                throw e
            }
        }
        TraceLogger.end("ReRankCallback@1218.onSuccess\$3")
    }

    private fun rerankInternal() {
        // Without a current position or snapshot, the method returns without reporting anything.
        val currentPosition = context.currentPosition ?: return
        val snapshot = context.record.snapshot ?: return
        // result and steps are the same list, and both names are used below.
        val result = resultRef.element
        val rankDataList = rankDataList
        val feedList = awemeList

        logDebug {
            "[onSuccess] curIndex=${(context.currentPosition as RerankPosition?)?.index()}, beginIndex=${context.record.beginIndex}, endIndex=${context.record.endIndex}, offset=${snapshot.size - context.oldList.size}, steps(relative index)=${resultRef.element}"
        }
        val steps = result

        // Mark the start of insertion for timing
        RerankTiming.insertStartTime = System.currentTimeMillis()

        // 广告AB实验: checkIsAds=1 时，结果包含非广告则不插入，执行提前返回
        val shouldFilterAds = run {
            // When the AB flag is off, no ad filtering happens.
            if (!AdPitayaReRankClientAb.get().checkIsAds) return@run false

            // Only an explicit isAd == false counts as non-ad. A step with no model entry, no
            // rankData or a null isAd does not trigger the filter.
            steps.any { step ->
                val rd = when (step) {
                    is RerankItemFirst -> context.modelMap[step.aid]
                    is RerankItemThird -> context.modelMap[step.aid]
                    is RerankItemSecond -> context.modelMap[step.aid]
                } ?: return@any false

                rd.rankData?.isAd == false
            }
        }
        if (shouldFilterAds) {
            logDebug { "[rerankInternal] rerank nonAds, return!" }
            val params = EventParams.Mutable()
            params.putString("status", "request_success_contain_non_ads")
            // The mask sets bit 0 for First steps, bit 1 for Second and bit 2 for Third, counting
            // only steps whose model is non-ad. For example, non-ad First and Third steps give 1
            // or 4 = 5.
            params.putInt(
                // Bit mask of the step kinds that point at non-ad models
                steps.fold(0) { acc, step ->
                    if (context.modelMap[step.aid]?.rankData?.isAd == false) {
                        when (step) {
                            is RerankItemFirst -> acc or (1 shl 0)
                            is RerankItemSecond -> acc or (1 shl 1)
                            is RerankItemThird -> acc or (1 shl 2)
                        }
                    } else acc
                }, "non_ads_adjustments"
            )
            RerankReporter.report(params, context.record)
            return
        }

        // 统计: 记录本次重排序是否包含类型为 101 的 aweme 或 placeholder 以供稍后上报
        context.record.stepsLabel = when {
            // The label is "3" for a non-placeholder type-101 step plus a placeholder, "2" for
            // type-101 only, "1" for a placeholder only and "0" for neither. A placeholder with a
            // type-101 aweme does not count toward the type-101 half.
            steps.any { !it.isPlaceholder && it.aweme?.awemeType == 101 } -> {
                if (steps.any { it.isPlaceholder }) "3" else "2"
            }

            else -> {
                if (steps.any { it.isPlaceholder }) "1" else "0"
            }
        }
        val startParams = EventParams.Mutable()
        startParams.putString("status", "start_rerank")
        RerankReporter.report(startParams, context.record)

        // The cast throws if the position is not a RerankPosition, so the error is left to run's
        // guard.
        val curIndex = (currentPosition as RerankPosition).index()

        // insert point related logic
        val beginIndex =
            curIndex + context.startOffset + (if (currentPosition.isLast) 1 else 0)
        val endIndex = snapshot.size - 1
        // The insertion window starts past the current index plus startOffset, and one more if the
        // position is last. With curIndex 5, startOffset 2 and isLast, beginIndex is 8. With a
        // snapshot of size 8, endIndex is 7, so the rerank stops.
        if (beginIndex > endIndex) {
            logDebug { "[rerankInternal] begin > end, return! beginIndex=${beginIndex}, endIndex=${endIndex}" }
            RerankReporter.reportResult(
                data = context.record,
                success = false,
                items = rankDataList,
                reason = "Rerank start index not less than datasource count"
            )
            return
        }

        // check size
        val newList = context.record.snapshot
        // The feed must still have exactly as many items as the snapshot, and the id comparison
        // below relies on that.
        if (newList?.size != feedList.size) {
            logDebug {
                "[rerankInternal] datasource count change, return! oldSize=${context.record.snapshot?.size}, newSize=${feedList.size}"
            }
            RerankReporter.reportResult(
                data = context.record,
                success = false,
                items = rankDataList,
                reason = "The data source has changed when the rerank is runing"
            )
            return
        }

        // When abTestFlag >= 0, the AB value is read once and cached on context so later runs
        // reuse it. Otherwise the lazily computed value is used. Replace mode at 193 follows the
        // same pattern.
        val dataSourceChangeOptimization =
            if (context.abTestFlag >= 0) {
                context.cachedDataSourceChange ?: AdPitayaReRankClientAb.get().dataSourceChangeOptimization.also {
                    context.cachedDataSourceChange = it
                }
            } else {
                context.lazyDataSourceChange.value
            }
        if (dataSourceChangeOptimization) {
            // check if any difference; a missing snapshot counts as a change
            val oldList = context.record.snapshot
            // Ids are compared position by position, so a reordering with the same ids also counts
            // as a change.
            val differentAwemeId = oldList == null || feedList.withIndex().any { (index, feed) ->
                feed.aid != ListProtector.get(oldList.ids, index)
            }
            if (differentAwemeId) {
                logDebug {
                    "[rerankInternal] datasource change, return! originDataSource=${snapshot.ids}, feedList=${feedList.map { it.aid }}"
                }
                RerankReporter.reportResult(
                    data = context.record,
                    success = false,
                    items = rankDataList,
                    reason = "The data source has changed when the rerank is runing"
                )
                return
            }
        }

        // This check passes when context.slidAway is set, or when the current index still equals
        // the preCurIndex recorded in the snapshot.
        val userStillAtCurrentPos =
            context.slidAway || currentPosition.index() == snapshot.preCurIndex // 这里判断是否滑走了
        if (!userStillAtCurrentPos) {
            logDebug {
                "[rerankInternal] user slide away, return! curIndex=${currentPosition.index()}, preCurIndex=${snapshot.preCurIndex}"
            }
            RerankReporter.reportResult(
                data = context.record,
                success = false,
                items = rankDataList,
                reason = "The current floor has been slided away"
            )
            return
        }

        // This is how much the snapshot has grown beyond oldList. The window is shifted back by it
        // so that steps are checked in oldList terms. For example, with a snapshot of 12 and an
        // oldList of 10 the offset is 2, so window 8..11 becomes 6..9.
        val offsetInList = snapshot.size - context.oldList.size
        logDebug { "[isValidSteps] valid range: begin=${beginIndex}, end=${endIndex}" }
        // A single invalid step aborts the whole rerank. The return inside this inline lambda
        // exits rerankInternal itself.
        steps.forEach { step ->
            if (!step.isValidStep(
                    beginIndex - offsetInList,
                    endIndex - offsetInList
                )
            ) {
                logDebug { "[isValidSteps] drop current, step=$step" }
                logDebug { "[rerankInternal] user slide away, return! isValidSteps=${false}" }
                RerankReporter.reportResult(
                    data = context.record,
                    success = false,
                    items = rankDataList,
                    reason = "The current floor has been slided away"
                )
                return
            }
        }

        ReplaceGuard.isDebug = true

        // The item at the user's position is captured before any insertion, for the success
        // report.
        val curReplaceFeed = ListProtector.get(feedList, snapshot.preCurIndex)
        // Unlike stepsLabel, this count includes placeholder steps whose aweme is type 101.
        val videoCnt = result.count { it.aweme?.awemeType == 101 }

        val useReplaceMode = if (context.abTestFlag >= 0) {
            context.cachedReplace ?: RerankConfig.replaceEnabled.value.also {
                context.cachedReplace = it
            }
        } else {
            context.lazyReplace.value
        }
        if (useReplaceMode) {
            var replaceBegin = context.record.beginIndex
            // When shouldSubList holds, the replace window starts after the current item. With
            // beginIndex 3 and a current index of 5, it starts at 6.
            if (context.shouldSubList() && replaceBegin <= currentPosition.index()) {
                replaceBegin = currentPosition.index() + 1
            }

            // Rank data up to the current item is dropped. With beginIndex 3 and curIndex 5,
            // subFromIndex is 3, so entries from index 3 on are kept. If subFromIndex reaches the
            // list size, the full list is used instead.
            val curRankList = currentPosition.index().let { curIndex ->
                if (context.shouldSubList() && curIndex >= context.record.beginIndex) {
                    val subFromIndex = curIndex - context.record.beginIndex + 1
                    val subToIndex = rankDataList.size

                    if (subFromIndex < subToIndex) {
                        val subList = rankDataList.subList(subFromIndex, subToIndex)
                        logDebug {
                            "[getReplaceResultList] replace.begin from ${context.record.beginIndex} to ${curIndex + 1}"
                        }

                        subList
                    } else rankDataList
                } else rankDataList
            }

            try {
                val replaceResultList: Set<RerankItem>
                // In the normal path insertCost is taken before insertNormal runs. In the replace
                // path it is taken after insertSteps.
                if (!context.isReplaceMode()) {
                    RerankTiming.insertCost = System.currentTimeMillis() - RerankTiming.insertStartTime
                    // The host fragment is looked up before the normal insert
                    currentPosition.host.fragment
                    replaceResultList = context.insertNormal(
                        offsetInList,
                        result,
                        feedList,
                        currentPosition,
                    )
                } else {
                    context.insertSteps(result)
                    // In replace mode the reported outcome is every step, with duplicates removed
                    // by the set.
                    replaceResultList = result.toSet()
                    RerankTiming.insertCost = System.currentTimeMillis() - RerankTiming.insertStartTime
                }

                // applyResult receives the trimmed rank data and the window from replaceBegin to
                // record.endIndex.
                context.applyResult(
                    rankDataList = curRankList,
                    curPos = currentPosition,
                    mobInfoList = feedList,
                    offsetBegin = replaceBegin,
                    offsetEnd = context.record.endIndex,
                )

                // The insert report and its timing happen only in replace mode.
                if (context.isReplaceMode()) {
                    val tracing = MethodIDManager.shouldTrace(138033)
                    RerankTiming.reportStartTime = System.currentTimeMillis()
                    if (tracing) {
                        MethodIDManager.endTrace()
                    }
                    RerankReporter.reportInsert(currentPosition.index(), replaceResultList, offsetInList)
                    RerankTiming.reportCost = System.currentTimeMillis() - RerankTiming.reportStartTime
                }

                // Timings are finalized and reset before the result report, so that report does
                // not see the timing state from this run.
                RerankTiming.finishAndReset()
                RerankTiming.finishInsertLog()

                RerankReporter.reportResult(
                    data = context.record.let {
                        it.videoCount = videoCnt
                        it
                    },
                    success = true,
                    items = rankDataList,
                    outcome = replaceResultList,
                    srcFeedItem = curReplaceFeed
                )
                // Queried once more after reporting; the result is not used
                context.isReplaceMode()
            } catch (e: Exception) {
                RerankReporter.reportResult(
                    data = context.record,
                    success = false,
                    items = rankDataList,
                    reason = "Insert check failed"
                )
                logError { "[rerankInternal] rerank failed, e=${e.message}" }
            }
        } else {
            // 应用重排结果
            try {
                // In this path insertCheck performs the insertion and returns the outcome set. No
                // applyResult or insert report follows.
                val replaceResultList = context.insertCheck(
                    offsetInList,
                    result,
                    currentPosition,
                    feedList,
                )

                RerankTiming.finishAndReset()

                RerankReporter.reportResult(
                    data = context.record.let {
                        it.videoCount = videoCnt
                        it
                    },
                    success = true,
                    items = rankDataList,
                    outcome = replaceResultList,
                    srcFeedItem = curReplaceFeed
                )
            } catch (e: Exception) {
                RerankReporter.reportResult(
                    data = context.record,
                    success = false,
                    items = rankDataList,
                    reason = "Insert check failed"
                )
                logError { "[rerankInternal] rerank failed, e=${e.message}" }
            }
        }
    }

    // Debug-level log; the message is only built when it will be written
    private inline fun logDebug(message: () -> String) {
        // When LogConfig is enabled, LogWriter writes only if it is loggable or the tag is forced.
        // Otherwise the message always goes to SystemLog.d.
        if (LogConfig.isEnabled()) {
            val forced = LogConfig.isTagForced(TAG)
            if (LogWriter.isLoggable() || forced) {
                LogWriter.write(3, TAG, message(), forced)
            }
        } else {
            SystemLog.d(TAG, message())
        }
    }

    // Error-level log; the message is only built when it will be written
    private inline fun logError(message: () -> String) {
        // This mirrors logDebug, using level 6 and SystemLog.e.
        if (LogConfig.isEnabled()) {
            val forced = LogConfig.isTagForced(TAG)
            if (LogWriter.isLoggable() || forced) {
                LogWriter.write(6, TAG, message(), forced)
            }
        } else {
            SystemLog.e(TAG, message())
        }
    }

    companion object {
        /**
         * The same tag is shared by both log helpers and checked for forced logging.
         */
        private const val TAG = "ReRankCallback"
    }
}
