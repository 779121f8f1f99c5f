package app.ui

import com.ss.android.agilelogger.ALog
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Collects draft counts over all providers, optionally restricted to [filter].
 */
internal suspend fun buildDraftMobStatsCollector(manager: AIChatAggregationManager, filter: ConversationFilter3): CountResult {
    // Begin and end sections must pair on every return path, so the early return below closes this
    // section too.
    TraceLogger.beginSection("AIChatAggregationManager@e042.getDraftMobStats\$2")
    // 等待会话列表可查询；超时后仍继续，使用尽力而为的结果。
    val queryable = manager.awaitQueryable()
    // An unqueryable list does not abort; the counts are computed from whatever the providers
    // return.
    if (!queryable) {
        ALog.w("AIChatAggregationManager", "getDraftMobStats: conversation list not queryable before timeout, use best-effort result")
    }

    val providers = manager.getProviders()
    if (providers.isEmpty()) {
        // No providers yields a default-constructed CountResult.
        TraceLogger.endSection("AIChatAggregationManager@e042.getDraftMobStats\$2")
        return CountResult()
    }

    // 同 refreshList：并发拉取每家 Provider 的 ALL 列表再聚合。
    val pages = coroutineScope {
        TraceLogger.beginSection("AIChatAggregationManager@e042.getDraftMobStats\$2\$pages\$1")
        val deferredPages = providers.map { provider ->
            async {
                TraceLogger.beginSection("AIChatAggregationManager@e042.getDraftMobStats\$2\$pages\$1\$1\$1")
                // Always fetches ALL, whatever the filter; narrowing happens locally after
                // merging.
                val page = provider.queryConversationPage(ConversationFilter3.ALL)
                TraceLogger.endSection("AIChatAggregationManager@e042.getDraftMobStats\$2\$pages\$1\$1\$1")
                page
            }
        }.awaitAll()
        TraceLogger.endSection("AIChatAggregationManager@e042.getDraftMobStats\$2\$pages\$1")
        deferredPages
    }
    val remixList: List<ConversationItem> = ArrayList<ConversationItem>().also { acc ->
        for (page in pages) {
            acc.addAll(page.items)
        }
    }
    // Matching is by enum name, so a featureType passes only when its name equals the filter's
    // name.
    val merged = if (filter == ConversationFilter3.ALL) {
        remixList
    } else {
        remixList.filter { item ->
            item.featureType.name == filter.name
        }
    }

    // AI_AUTOCUT 类型的草稿列表：单独统计其数量与状态。
    val autocutList = merged.filter { item ->
        item.featureType == FeatureType2.AI_AUTOCUT
    }

    // Example: merged holds 5 items, 2 GENERATING and 1 FAILED, so taskNum is 2 and waitedTaskNum
    // is 1.
    val taskNum = merged.count { item ->
        item.draftStatus == DraftStatus2.GENERATING
    }
    val waitedTaskNum = merged.count { item ->
        item.draftStatus == DraftStatus2.FAILED
    }

    // The autocut counts are a subset of the totals; a filter for any other type makes them all
    // zero.
    val autocutTaskNum = autocutList.count { item ->
        item.draftStatus == DraftStatus2.GENERATING
    }
    val autocutWaitedTaskNum = autocutList.count { item ->
        item.draftStatus == DraftStatus2.FAILED
    }

    val result = CountResult(
        totalDraftNum = merged.size,
        taskNum = taskNum,
        waitedTaskNum = waitedTaskNum,
        autocutDraftNum = autocutList.size,
        autocutTaskNum = autocutTaskNum,
        autocutWaitedTaskNum = autocutWaitedTaskNum,
    )
    TraceLogger.endSection("AIChatAggregationManager@e042.getDraftMobStats\$2")
    return result
}
