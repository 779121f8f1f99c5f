/*
 * Runs one smart search for an operator and feeds each response to the loading controller. If
 * ChunkLoader returns chunks for the pending emitter, they are replayed: AI overview chunks first,
 * then the rest after the flows' 1500 ms delay. Otherwise it waits for a prefetched holder, falls
 * back to a new API request, records hit or miss in PrefetchTracker, and subscribes a
 * SmartSearchResultObserver. A thrown Exception or a null holder goes through
 * handleSmartSearchRequestFailed, which clears loading, emits failure in mode 1 and notifies
 * failure on IO.
 */
package app.ui

import com.ss.android.ugc.aweme.search.pages.visualsearch.smartsearch.repo.model.SmartSearchResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun smartSearchDispatchSuspend(
    operator: SmartSearchOperator,
    loadingController: SearchLoadingController
) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1")
    var responseList = ArrayList<SmartSearchResponse>()
    val request: SmartSearchRequest = operator.getRequest()
    val sessionId = operator.getSessionId()
    // The emitter is built from the request's params and id, and is used both as the ChunkLoader
    // key and as the observer's output.
    val emitter = SmartSearchPendingFactory.create(
        request.getParams(),
        request.getRequestId()
    )
    try {
        loadingController.isLoading = true
        // loadStart is passed to every handleResponse call and to the observer as the request
        // start time.
        val loadStart = System.currentTimeMillis()
        System.currentTimeMillis()
        val chunks = ChunkLoader.load(emitter)
        System.currentTimeMillis()
        if (chunks != null) {
            // Already loaded chunks are replayed: AI overview first, the others afterwards
            System.currentTimeMillis()
            val aiOverviewChunks = ArrayList<SmartSearchResponse>()
            // Both filters keep the original order, so chunks [other A, AI B, other C] are handled
            // as B, then A, then C.
            chunks.forEach { chunk ->
                if (chunk.chunkSource == SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_AI_OVERVIEW.getValue()) {
                    aiOverviewChunks.add(chunk)
                }
            }
            val remainingChunks = ArrayList<SmartSearchResponse>()
            chunks.forEach { chunk ->
                if (chunk.chunkSource != SmartSearchChunkSource.SMART_SEARCH_CHUNK_SOURCE_AI_OVERVIEW.getValue()) {
                    remainingChunks.add(chunk)
                }
            }
            operator.getFlows().getExpandedState().emit(true)
            
            // A replay marks the tracker pending with no hit; the stream branch below sets pending
            // to false and hit to the real prefetch result.
            PrefetchTracker.get(sessionId)?.let {
                it.isPending = true
                it.hit = false
            }
            for (chunk in aiOverviewChunks) {
                System.currentTimeMillis()
                loadingController.handleResponse(chunk, operator, loadStart)
            }
            if (remainingChunks.isNotEmpty()) {
                // The 1500 ms wait runs only when non-AI chunks remain, and its result is logged
                // as the panel-expanded flag.
                val panelExpanded = operator.getFlows().delay(1500L)
                ChatLog.append(
                    ChatLog.obtain().append("[dispatch] panel expanded=").append(panelExpanded)
                        .append(", replay other chunks")
                )
                for (chunk in remainingChunks) {
                    System.currentTimeMillis()
                    loadingController.handleResponse(chunk, operator, loadStart)
                }
            }
            loadingController.isLoading = false
            if (operator.getMode() == 1) {
                // The success event is launched on a new Main scope and not awaited, so this
                // function can return before it runs.
                CoroutineScope(Dispatchers.Main).launch {
                    emitSmartSearchSuccess(operator)
                }
            }
        } else {
            // A null result means no prefetched stream matched this request, so it counts as a
            // miss.
            val prefetchHolder = PrefetchWaiter.awaitPrefetch(operator.getRequest())
            val isHit = prefetchHolder != null
            if (isHit) {
                ChatLog.append(
                    ChatLog.obtain().append("[dispatch] prefetch hit, use prefetched stream, gid=")
                        .append(operator.getRequest().getRequestId())
                )
            } else {
                ChatLog.append(
                    ChatLog.obtain().append("[dispatch] prefetch miss, start new request, gid=")
                        .append(operator.getRequest().getRequestId())
                )
            }
            
            PrefetchTracker.get(sessionId)?.let {
                it.isPending = false
                it.hit = isHit
            }
            
            // A prefetched holder is used first; if the fresh request also gives null, the request
            // is treated as failed.
            val holder = prefetchHolder ?: SmartSearchApiHolder.request(operator.getRequest())
            holder?.let {
                subscribeSmartSearchResult(
                    responseList,
                    loadingController,
                    operator,
                    emitter,
                    holder,
                    loadStart,
                    (prefetchHolder != null)
                )
            } ?: run {
                handleSmartSearchRequestFailed(loadingController, operator)
            }
        }
    } catch (ignored: Exception) {
        handleSmartSearchRequestFailed(loadingController, operator)
    }
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1")
}

/**
 * 处理智能搜索请求失败
 */
internal fun handleSmartSearchRequestFailed(
    loadingController: SearchLoadingController,
    operator: SmartSearchOperator
) {
    loadingController.isLoading = false
    if (operator.getMode() == 1) {
        CoroutineScope(Dispatchers.Main).launch {
            emitSmartSearchFailure(operator)
        }
    }
    
    // The IO failure notice is sent whatever the mode, unlike the Main event above.
    CoroutineScope(Dispatchers.IO).launch {
        notifySmartSearchFailure(operator)
    }
}

/**
 * 订阅智能搜索结果
 */
internal fun subscribeSmartSearchResult(
    responseList: List<SmartSearchResponse>,
    loadingController: SearchLoadingController,
    operator: SmartSearchOperator,
    emitter: SmartSearchPending?,
    holder: RequestInfoHolder<SmartSearchResponse>,
    requestStartTime: Long,
    isPrefetchHit: Boolean
) {
    try {
        holder.subscribe(SmartSearchResultObserver(
            responseList,
            loadingController,
            operator,
            emitter,
            holder,
            requestStartTime,
            isPrefetchHit
        ))
    } catch (e: Exception) {
        // Only exceptions thrown while subscribing are caught here.
        handleSmartSearchRequestFailed(loadingController, operator)
    }
}
