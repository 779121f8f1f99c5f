/*
 * Scores every video in a rank request through the subclass's scoreItem, orders the items by score
 * from highest to lowest, and builds a JSON log string for each item. sortWithCallback is the
 * entry point: it clears nodeCache, runs sortItems, and passes the result to the callback; a null
 * request produces a failed result with empty lists. nodeCache holds one node per aid, so every
 * scoreJson call for the same aid during a request adds fields to that aid's node.
 * scorer.featureMap is shared, and it is cleared before each item is scored.
 */
package app.ui

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.google.gson.k
import com.google.gson.m
import com.google.gson.n_2
import com.ss.android.ugc.aweme.coldcache.exp.PlayerCacheSortSetting
import com.ss.android.ugc.aweme.localcache.database.HistoryVideoInfoStruct
import java.util.concurrent.ConcurrentHashMap
import unnamed.ColdCachePoolManager

abstract class BaseRanker(val setting: PlayerCacheSortSetting) {

    val nodeCache = ConcurrentHashMap<String, n_2>()

    val scorer = FeatureScorer(setting)

    /**
     * 给每个条目打分并排序，同时生成每个条目的日志信息
     */
    open fun sortItems(request: RankRequest): Pair<List<String>,List<RankResultItem>> {

        val scoreList = mutableListOf<Triple<Int,VideoItem,Double>>()

        // The scorer's feature map is reset for each item, so fields written during one item's
        // scoring do not carry into the next item's log.
        request.videoList.forEachIndexed { index, item ->
            scorer.featureMap.clear()

            val score = scoreItem(index,item,request.history)

            // 更新一下日志打点，把item的分数上报
            val aid = item.aid
            if (aid.isNotEmpty() && EventLogger3.isEnabled()) {
                EventLogger3.post(ScoreEvent(aid, score.toFloat()))
            }

            scoreList.add(Triple(index,item,score))
        }

        // sortedByDescending is stable, so tied items keep their input order; scores [0.2, 0.9,
        // 0.2] give origin order 1, 0, 2 and sorted_idx 0, 1, 2.
        val sortedList = scoreList.sortedByDescending { it.third }.mapIndexed { index, perr ->

            val (originIndex,item,score) = perr

            val sc = item.aid
            val bitrate = item.getBRVideoLevelString()
            val d = item.qualityDuration
            val validMap = mapOf(
                "origin_idx" to originIndex,
                "sorted_idx" to index,
                "list_idx" to (item.listIdx ?: -1),
                "score" to score,
                "bitrate" to bitrate,
                "duration" to d,
                "sorter" to setting.sorterOption.value.value,
            )

            val cacheJson = scoreJson(sc,validMap,true)
            Pair(sc, RankResultItem(sc,score.toString(),cacheJson))
        }
        // Both lists are in sorted order, so position i in the id list matches position i in the
        // info list.
        return Pair(sortedList.map { it.first },sortedList.map { it.second })
    }

    open fun sortWithCallback(
        request: RankRequest?,
        onResult: (RankResult) -> Unit
    ) {
        // Clearing here stops nodes left from a previous request from merging into this request's
        // JSON.
        nodeCache.clear()
        var isSuccess = true

        var resultArr: List<String> = ArrayList()
        var resultInfo: List<RankResultItem> = ArrayList()
        request?.let {
            val r = sortItems(request)
            resultArr = r.first
            resultInfo = r.second
        } ?: run {
            isSuccess = false
        }
        onResult.invoke(RankResult(isSuccess,resultArr,resultInfo))
    }

    /**
     * 把map中的字段写入该条目缓存的Json节点，返回节点的字符串
     */
    fun scoreJson(sc: String?, map: Map<String,Any?>, instantBatchUpdate: Boolean): String {
        // While this flag is set, no node is built and every item's log string is empty.
        if (ColdCachePoolManager.sortEnabled) {
            return ""
        }
        if (sc.isNullOrBlank()) {
            return ""
        }
        // getOrPut reuses the node that scoreItem already filled for this aid, so the feature
        // fields and the rank fields end up in one string.
        val node = nodeCache.getOrPut(sc){
            n_2()
        }
        if ((node as Any) is m) {
            return ""
        }
        map.forEach { (t, u) ->
            when (u) {
                is String -> {
                    node.LJJIII(t,u)
                }
                is Number -> {
                    // Number and Boolean values are passed value first, and String values key
                    // first.
                    node.LJJII(u,t)
                }
                is Boolean -> {
                    node.LJJIFFI(u,t)
                }
                is k -> {
                    node.LJJI(t,u)
                }
                else -> {
                    node.LJJI(t,GsonProtectorUtils.toJsonTree(Gson(),u))
                }
            }
        }
        val jsonStr = node.toString()
        // Only callers that pass true have the string posted asynchronously; scoreItem passes
        // false, so only the JSON built after sorting is sent.
        if (instantBatchUpdate) {
            ScoreRankLogger3.runAsync {
                ScoreRankLogger3.updateInfo(sc,jsonStr)
            }
        }
        nodeCache[sc] = node
        return jsonStr
    }

    abstract fun scoreItem(index: Int, item: VideoItem, list: List<HistoryVideoInfoStruct>): Double

}
