/*
 * Validates a rank request and then scores each video as a sigmoid of a weighted feature sum,
 * scaled by play-time and registration-time factors. sortWithCallback rejects a null request, an
 * empty video list, or a history list that is empty after null entries are removed; otherwise it
 * hands off to the base sort. The coefficients, minValues and maxValues lists line up by index
 * with featureTypes, and a missing entry counts as 0.0. isCacheValid checks an item's cache age
 * and whether it has completed.
 */
package app.ui

import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheSortSetting
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct
import kotlin.math.exp

open class FeatureRanker(setting: PlayerCacheSortSetting): BaseRanker(setting) {

    var featureTypes = setting.featureLists.value as List<FeatureType>

    var coefficients = setting.coefficients

    var minValues = setting.minValues

    var maxValues = setting.maxValues

    val featureBuffer = if (FeatureFlags.bufferLevel < 0) lazy { FeatureList.toMutableFeatureList() } else null

    var lowerNonVideoRank = setting.lowerNonVideoRank

    companion object {
        @JvmStatic
        fun isCacheValid(item: VideoItem?): Boolean {
            val invalidTime = RankConfig.cacheCheckSwitch.value

            // A cacheCheckSwitch value of zero or less turns the check off, so every item is then
            // reported invalid.
            if (invalidTime > 0 && item != null) {
                val cacheTime = item.cacheTime ?: return false
                // The window is cacheValidHours converted to milliseconds; a value of 2 gives
                // 7,200,000 ms.
                val isTimeValid = cacheTime > 0 &&
                    (System.currentTimeMillis() - cacheTime) < (RankConfig.cacheValidHours.value * 60 * 60 * 1000L)

                if (!isTimeValid) {
                    return false
                }

                val isComplete = item.qualityCompletion != CompletionStatus.NOT_COMPLETE

                if (isComplete) {
                    return true
                }
            }

            return false
        }
    }

    val onlySortNoScore = setting.onlySortNoScore

    /**
     * 请求为空、列表为空或历史记录过滤后为空时，直接返回失败结果
     */
    final override fun sortWithCallback(
        request: RankRequest?,
        onResult: (RankResult) -> Unit
    ) {
        request?.let {
            if (it.videoList.isNotEmpty()) {

                // retainAll changes the request's history list in place, so the caller also sees
                // the null entries removed.
                it.history.retainAll { history -> history != null }

                if (it.history.isEmpty()) {
                    onResult.invoke(RankResult(false,emptyList(),emptyList()))
                    return
                }
                super.sortWithCallback(request, onResult)
                return
            }
        }
        onResult.invoke(RankResult(false,emptyList(),emptyList()))
    }

    final override fun scoreItem(
        index: Int,
        item: VideoItem,
        list: List<HistoryVideoInfoStruct>
    ): Double {

        val sc = item.aid

        var finalScore = 0.0

        // With lowerNonVideoRank on, non-video items are not scored and keep 0.0, which places
        // them last, but their JSON node is still written below.
        if (!this.lowerNonVideoRank || item.isVideo) {
            // 只排序不打分时，直接使用条目已有的分数
            if (this.onlySortNoScore && item.presetScore != 0.0) {
                // A preset score of exactly 0.0 counts as absent, and the item is scored normally.
                finalScore = item.presetScore
            } else {
                val scoreFeature = ScoreContext(index,item,list)

                val plt = scorer.scorePlayTime(scoreFeature)

                val deltaPlay = scorer.scoreVideoRegTime(scoreFeature)

                val resultDataList = featureTypes.mapIndexed { index, featureType ->
                    val min = minValues.getOrElse(index) { 0.0 }

                    val max = maxValues.getOrElse(index) { 0.0 }

                    scorer.getScoreByFeatureType(
                        scoreFeature,
                        featureType,
                        min,
                        max
                    )
                }

                // 记录未完播的条目
                if (item.qualityCompletion == CompletionStatus.NOT_COMPLETE && ExperimentFlag.isAb3Enable()) {
                    SkippedIds.add(sc)
                }

                // A sigmoid is always below 1, so the first item, when its cache is valid, is
                // pinned to 1.0 and sorts ahead of every computed score.
                finalScore = if (index == 0 && isCacheValid(item)) 1.0 else {
                    if (item.qualityCompletion == CompletionStatus.NOT_COMPLETE) 0.0 else {

                        // 特征加权求和后经过sigmoid得到最终分数
                        val designScore = resultDataList.mapIndexed { i, doubleV ->
                            doubleV * coefficients.getOrElse(i) { 0.0 }
                        }.sum() * plt * deltaPlay

                        // For example, a designScore of 0 gives 0.5 and a designScore of 2 gives
                        // about 0.88.
                        1/(1+exp(-designScore))
                    }
                }
            }
        }

        // Writes this item's feature map into its node before sorting; sortItems later adds the
        // rank fields to the same node.
        scoreJson(item.aid, scorer.featureMap, false)

        return finalScore
    }
}
