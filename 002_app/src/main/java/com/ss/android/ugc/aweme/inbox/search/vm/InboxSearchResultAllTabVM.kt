package com.ss.android.ugc.aweme.inbox.search.vm

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.inbox.search.InboxSearchPowerChunkProtocol
import app.ui.ChunkHeaderItem
import app.ui.ChunkLoadBlock
import app.ui.ChunkResult
import app.ui.ChunkType
import app.ui.ContactLimitConfig
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.EventParamsProvider
import app.ui.FetchState
import app.ui.FooterItem
import app.ui.ListItem2
import app.ui.LoadCounter
import app.ui.LoadJob
import app.ui.LoadStateRef
import app.ui.LogConfig
import app.ui.Logger4
import app.ui.MutexFactory
import app.ui.RefreshBlock
import app.ui.SearchExperiment
import app.ui.SearchHintItem
import app.ui.SearchTrackState
import app.ui.TrackResult
import app.ui.UserFilterCallback
import app.ui.ViewState
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1

class InboxSearchResultAllTabVM : AssemViewModel(), UserFilterCallback {

    val chunks = arrayListOf<InboxSearchPowerChunkProtocol>()
    val extraChunks = arrayListOf<InboxSearchPowerChunkProtocol>()
    val loadableChunks = arrayListOf<InboxSearchPowerChunkProtocol>()
    var keyword = ""
    var loadingIndex = 0
    val chunkResults = LinkedHashMap<ChunkType, List<EventParamsProvider>>()
    val loadJobs = arrayListOf<LoadJob>()
    var trackState: SearchTrackState? = null
    val mutex = MutexFactory.create()

    override fun defaultState(): ViewState {
        return LoadStateRef(emptyList(), FetchState.REFRESH)
    }

    override fun updateUserFilter(uid: String, secUid: String, avatar: UrlModel, isFollow: Boolean) {
        @Suppress("UNUSED_VARIABLE")
        val logLevel = LogConfig.logLevel
        Logger4.log("InboxSearchResultAllTabVM", "updateUserFilter all tab error")
    }

    override fun updateKeyword(s: String) {
        keyword = s
    }

    override fun clearData() {
        chunkResults.forEach {
            chunkResults[it.key] = emptyList()
        }
        setState(AFwS187S0000000_21_I1.`get$arr$`(162))
    }

    override fun refresh() {
        @Suppress("UNUSED_VARIABLE")
        val logLevel = LogConfig.logLevel
        Logger4.info("InboxSearchResultAllTabVM", "clearLastLoadData()")
        // 先清空所有已加载的结果
        loadJobs.forEach { job -> job.cancel(null) }
        loadJobs.clear()
        loadableChunks.forEach { chunk -> chunk.cache = null }
        val snapshot = buildMap {
            chunkResults.forEach { chunk ->
                put(chunk.key, chunk.value)
            }
        }
        setState(AwS386S0200000_21_I1(this, snapshot, 133))
        // 正式开始加载
        @Suppress("UNUSED_VARIABLE")
        val logLevelAgain = LogConfig.logLevel
        Logger4.info("InboxSearchResultAllTabVM", "refresh() - nowKeyWord = $keyword")
        trackState?.let { state ->
            if (keyword.isNotEmpty()) {
                state.count++
                state.lastKeyword = keyword
            }
        }
        if (keyword.isEmpty()) {
            return
        }
        val result = LinkedHashMap<ChunkType , List<EventParamsProvider>>()
        val counter = LoadCounter(0)
        val refreshContact = CoroutineLauncher.launch(lifecycleScope, Dispatchers2.IO, null,
            RefreshBlock(this, counter, result, null), 2)
        loadJobs.add(refreshContact)
        loadableChunks.forEach { chunk ->
            val job = CoroutineLauncher.launch(lifecycleScope, Dispatchers2.IO, null,
                ChunkLoadBlock(chunk, this, counter, result, null), 2)
            loadJobs.add(job)

        }
    }

    fun buildItems(result: Map<ChunkType, List<EventParamsProvider>>, counter: LoadCounter, expanded: Boolean): List<ListItem2> {
        val nonEmptyCount = result.values.count { it.isNotEmpty() }
        if (result.isEmpty() || nonEmptyCount == 0) {
            return emptyList()
        }
        // 一个分区条数不足时，把空余名额让给另一个分区
        val contactChunk = chunks.firstOrNull { it.chunkResult == ChunkType.CONTACT }
        val messageChunk = chunks.firstOrNull { it.chunkResult == ChunkType.MESSAGE }
        var firstLimit = contactChunk?.pageSize ?: 0
        var secondLimit = messageChunk?.pageSize ?: 0
        if (ContactLimitConfig.limit.value > 0) {
            val contactCount = result[ChunkType.CONTACT]?.size ?: 0
            val messageCount = result[ChunkType.MESSAGE]?.size ?: 0
            if (messageCount < (messageChunk?.pageSize ?: 0)) {
                firstLimit += secondLimit - messageCount
            } else if (contactCount < (contactChunk?.pageSize ?: 0)) {
                secondLimit += firstLimit - contactCount
            }
        }

        val items = arrayListOf<ListItem2>()
        chunks.forEach { chunk ->
            var chunkResults = result[chunk.chunkResult]
            if (chunkResults.isNullOrEmpty()) {
                return@forEach
            }
            val limit = when (chunk.chunkResult) {
                ChunkType.CONTACT -> {
                    firstLimit
                }

                ChunkType.MESSAGE -> {
                    secondLimit
                }

                else -> {
                    chunk.pageSize
                }
            }
            var hasMore = !expanded && chunkResults.size > limit
            // 全部加载完且只有一个分区有结果时，按实验决定是否截断
            if (counter.completed == chunks.size && nonEmptyCount == 1) {
                if (!SearchExperiment.isEnabled) {
                    if (ContactLimitConfig.limit.value > 0) {
                        hasMore = false
                    }
                } else {
                    chunkResults = chunkResults.take(limit)
                }
            } else {
                chunkResults = chunkResults.take(limit)
            }
            items.add(ChunkHeaderItem(chunk.chunkName, chunk.chunkName, hasMore))
            items.addAll(chunkResults)
            items.add(FooterItem(Unit))
        }
        if (counter.completed == chunks.size && SearchExperiment.isEnabled) {
            items.add(SearchHintItem(keyword))
        }

        if (items.isNotEmpty() && items.last() is FooterItem) {
            items.removeLast()
        }

        return items
    }

    fun resolveFetchState(counter: LoadCounter): FetchState {
        return if (counter.completed == chunks.size) {
            when {
                counter.errors > 0 -> FetchState.ERROR
                counter.successes == 0 -> FetchState.NO_RESULT
                else -> FetchState.SUCCESS
            }
        } else if (counter.index == loadingIndex) {
            FetchState.LOADING
        } else {
            FetchState.REFRESH
        }
    }

    companion object {
        @JvmStatic
        fun countLoadResult(result: MutableMap<ChunkType, List<EventParamsProvider>>,
                            b: ChunkType,
                            r: ChunkResult,
                            c: LoadCounter): Unit {
            c.completed++
            result[b] = r.items
            r.result.let {
                when (it) {
                    TrackResult.SUCCESS -> {
                        c.successes++
                    }

                    TrackResult.ERROR -> {
                        c.errors++
                    }
                    else -> {}
                }
            }
            return Unit
        }
    }


}
