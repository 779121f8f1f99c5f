/*
 * Consumes a stream of JSON chunks for one mix search request. Each chunk arrives through onNext,
 * then the stream ends with either onComplete or onFailed. onNext counts each usable chunk in the
 * shared chunkIndex, gives the raw chunk to the repository's listener and shopVm, and parses it
 * with chunkParser. It then records first-page timing on the trace and turns the parsed page state
 * into a view-model state or a launched follow-up task. The IntRef, BooleanRef and LongRef fields
 * are shared with whoever built this observer, so the index, first-page flag and duration written
 * here can be seen outside it.
 */
package app.ui

import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptConfigV2
import com.ss.android.ugc.aweme.ecommerce.ab.EcMobSpliceCheckNetworkInterceptSetting
import com.ss.android.ugc.aweme.ecommerce.arch.MixPageViewModel
import com.ss.android.ugc.aweme.ecommerce.resource.EcomApiLifecycleManager
import java.util.concurrent.CancellationException

/**
 * 混合搜索分块（chunk）流的订阅者：逐个解析 chunk，更新页面状态并记录请求耗时。
 */
class MixSearchChunkObserver(
    val chunkIndex: IntRef,
    val request: MixSearchRequest,
    val viewModel: MixPageViewModel,
    val repository: BaseMixRefreshRepo,
    val trace: RequestTrace?,
    val pageInfo: PageInfo,
    val isFirstPage: BooleanRef,
    val chunkParser: ChunkParser,
    val startTimeMillis: Long,
    val durationRef: LongRef,
    val requestInfoHolder: RequestInfoHolder<JsonObject>,
) : ChunkSubscriber {

    /**
     * Set at the start of every onNext, even to null and before any early return; onComplete gives
     * it to the listener and to the intercept report.
     */
    var lastChunk: JsonObject? = null

    override fun onComplete() {
        // These two reads only feed the log line below.
        val finalState = viewModel.getState().stateValue
        val hasResults = viewModel.pageState.searchData.items.isNotEmpty()
        SearchLogger.log { "onComplete chunkIndex:${chunkIndex.element}, state:$finalState, hasResults:$hasResults" }
        viewModel.countLiveData.postValue(1)
        // The state is re-examined only when ConnectivityChecker reports no connection; when
        // connected, whatever state onNext left is kept.
        if (!ConnectivityChecker.isConnected()) {
            val chunkIdx = chunkIndex.element
            val currentState = viewModel.getState().stateValue
            // Loading, no-result, error, retry, prohibit and care states are already settled, so
            // they are only logged.
            when {
                currentState is LoadingState -> SearchLogger.log { "onComplete: state is LoadingState" }
                currentState is NoResultState -> SearchLogger.log { "onComplete: state is NoResultState" }
                currentState is ErrorState -> SearchLogger.log { "onComplete: state is ErrorState" }
                currentState is RetryState -> SearchLogger.log { "onComplete: state is RetryState" }
                currentState is ProhibitState -> SearchLogger.log { "onComplete: state is ProhibitState" }
                currentState is CareState -> SearchLogger.log { "onComplete: state is CareState" }
                // Empty, pending or idle at completion moves to LoadingState when chunkIndex is
                // zero or more, and to ErrorState code 12 when it is negative.
                currentState is EmptyState || currentState is PendingState || currentState is IdleState -> {
                    if (chunkIdx >= 0) {
                        if (currentState is PendingState) {
                            SearchLogger.logLazy { "chunkIndex:$chunkIdx" }
                        } else {
                            SearchLogger.logLazy { "chunkIndex:$chunkIdx, state:$currentState" }
                        }
                        viewModel.dispatchState(LoadingState)
                    } else {
                        SearchLogger.logLazy { "unexpected onComplete chunkIndex:$chunkIdx" }
                        viewModel.dispatchState(ErrorState(code = 12))
                    }
                }
                else -> {
                    // Any other state also moves to LoadingState for a non-negative index; with a
                    // negative index it is only logged and left unchanged.
                    if (chunkIdx >= 0) {
                        SearchLogger.logLazy {
                            "unexpected onComplete chunkIndex:$chunkIdx, state:${currentState.toString()}"
                        }
                        viewModel.dispatchState(LoadingState)
                    } else {
                        SearchLogger.logLazy { "unexpected onComplete state:${currentState.toString()}" }
                    }
                }
            }
        } else {
            SearchLogger.log { "onComplete: skip state check" }
        }
        // Uses the duration that onNext stored while on the first page; if no first-page chunk was
        // parsed, durationRef keeps its earlier value.
        repository.finishRequest(viewModel, null, durationRef.element)
        repository.listener?.onChunkComplete(chunkIndex.element, lastChunk)
        repository.finishTrace(trace, "error")
        // Reporting needs both the experiment flag and the setting, a config resolved for the
        // repository's intercept key, and a non-null last chunk.
        if (SpliceCheckExperiment.enabled && EcMobSpliceCheckNetworkInterceptSetting.interceptSetting.enable) {
            val config = EcMobSpliceCheckNetworkInterceptConfigV2.resolve(repository.interceptKey())
            if (config != null) {
                lastChunk?.let { chunk -> ChunkReporter.report(config, null, chunk) }
            }
        }
    }

    /**
     * Dispatches ErrorState code 11 and reports SearchError 1004 with a null page index. A null
     * throwable is replaced so that origin is never null.
     */
    override fun onFailed(throwable: Throwable?) {
        SearchLogger.logError { "[混合Loading]doWork onError" }
        viewModel.dispatchState(ErrorState(code = 11))
        SearchLogger.logError { "doWork error: $throwable" }
        repository.listener?.onFailed(throwable)
        // A CancellationException closes the trace as "cancel", which keeps cancelled requests
        // apart from real failures.
        val traceResult = if (throwable is CancellationException) "cancel" else "error"
        repository.finishTrace(trace, traceResult)
        repository.resultCallback?.invoke(null, SearchError(code = 1004, origin = throwable ?: Throwable("receive chunk error")), null)
    }

    override fun onNext(chunk: Any?) {
        // A non-null chunk that is not a JsonObject makes this cast throw a ClassCastException.
        val n2Obj = chunk as JsonObject?
        SearchLogger.log { "onNext chunkIndex:${chunkIndex.element}" }
        lastChunk = n2Obj
        // A null chunk is stored as lastChunk but not counted, and no listener is told about it.
        if (n2Obj == null) {
            SearchLogger.logLazy { "onNext: chunk is null" }
            return
        }
        // The check is skipped when pageSource is empty. A mismatch with the view model's label
        // drops the chunk uncounted and cancels the trace, and error 1006 is reported only when
        // ExperimentChecker is enabled.
        val pageSourceChanged = request.pageSource.isNotEmpty() && request.pageSource != viewModel.label
        if (pageSourceChanged) {
            SearchLogger.debug("BaseMixRefreshRepo: pageSourceChanged: doWorkPrivate")
            repository.finishTrace(trace, "cancel")
            if (ExperimentChecker.isEnabled()) {
                repository.resultCallback?.invoke(null, SearchError(code = 1006, origin = Throwable("page source changed")), pageInfo.index)
            }
            return
        }
        // The index is raised before any listener call, so every callback below gets the new
        // value, even if parsing fails later.
        chunkIndex.element++
        val chunkStartMs = System.currentTimeMillis()
        // A missing or non-object chunk_meta throws and is caught as null; a missing chunk_name
        // gives null through the safe call.
        val chunkName = try {
            val chunkMeta = n2Obj.get("chunk_meta").getAsJsonObject()
            val nameElement = chunkMeta.get("chunk_name")
            nameElement?.getAsString()
        } catch (e: Exception) {
            SearchLogger.log { "read chunk_name failed" }
            null
        }
        // True only with enablePartialDataInterception on and a chunk named "chunk_product_0"; it
        // later sends the first page to ChunkFinishTask.
        val isLastDataChunk = if (ExperimentFlag.enablePartialDataInterception) chunkName == "chunk_product_0" else false
        repository.listener?.onChunkReceived(chunkIndex.element, isFirstPage.element, n2Obj)
        // The pre-image chunk is counted and passed to onChunkReceived, but it never reaches
        // shopVm or the parser. Its event is launched only with a non-null enterContext and
        // non-empty configs, and the pageInfo cast throws if pageInfo is not a MixSearchRequest.
        if (chunkName == "chunk_product_1_pre_images") {
            // 预图chunk单独拦截，不进入正常解析链路
            repository.enterContext?.let { eContext ->
                val rootFromType = (pageInfo as MixSearchRequest).hostFragment.rootEnterFromType
                val qKeyword = request.hostFragment.keyword
                if (SearchExperimentConfig.configs.isNotEmpty()) {
                    EcomApiLifecycleManager.launch(qKeyword, SearchDispatchers.worker, PreImageEvent(n2Obj, eContext, chunkName, rootFromType, qKeyword))
                }
            }
            return
        }
        // shopVm receives the raw chunk before parsing, so it gets it even if parsing then fails.
        repository.shopVm.sendData(n2Obj)
        repository.listener?.onChunkDispatched(chunkIndex.element, isFirstPage.element, n2Obj)
        // Each trace field is filled only while still null, so the earliest first-page chunk sets
        // them. A failure in getRequestInfo is swallowed by runCatching.
        if (isFirstPage.element && trace != null) {
            val reqInfoHolder = requestInfoHolder
            val reqInfo = runCatching { reqInfoHolder.getRequestInfo() }.getOrNull()
            if (reqInfo != null && trace.requestInfo == null) {
                trace.requestInfo = reqInfo
                trace.setUrl(reqInfo.url?.toString())
            }
            if (trace.tsnTiming == null) {
                val tsn = TsnTiming(
                    tsnSend = TsnExtractor.extractTsn(n2Obj, "tsn_send"),
                    tsnReadStart = TsnExtractor.extractTsn(n2Obj, "tsn_read_start"),
                    tsnReadEachStart = TsnExtractor.extractTsn(n2Obj, "tsn_read_each_start"),
                    tsnReadEachDur = TsnExtractor.extractTsn(n2Obj, "tsn_read_each_dur"),
                    tsnReadEachEnd = TsnExtractor.extractTsn(n2Obj, "tsn_read_each_end")
                )
                // The timing is stored only if at least one tsn value was found in the chunk.
                if (tsn.tsnSend != null || tsn.tsnReadStart != null || tsn.tsnReadEachStart != null || tsn.tsnReadEachDur != null || tsn.tsnReadEachEnd != null) {
                    trace.tsnTiming = tsn
                }
            }
            if (trace.chunkStartMs == null) {
                trace.chunkStartMs = chunkStartMs
                trace.chunkName = chunkName
            }
        }
        val searchResult: SearchResult = try {
            chunkParser.parse(n2Obj, pageInfo)
        } catch (e: Exception) {
            SearchLogger.logError { "parse chunk failed: $e" }
            viewModel.dispatchState(ErrorState(code = 11))
            repository.resultCallback?.invoke(null, SearchError(code = 1005, origin = e), pageInfo.index)
            if (isFirstPage.element && trace != null) {
                if (chunkName != null) trace.chunkName = chunkName
                trace.finish(result = "error", applyToPage = false)
                // Cleared only when the repository still holds this very trace instance (identity,
                // not equality).
                if (repository.pendingTrace === trace) repository.pendingTrace = null
            }
            return
        }
        val parseEndMs = System.currentTimeMillis()
        repository.listener?.onChunkParsed(n2Obj, searchResult, chunkIndex.element, isFirstPage.element)
        if (isFirstPage.element && trace != null) {
            // The parse end time is kept only if no end time was set earlier.
            if (trace.endTimeMs == null) trace.endTimeMs = parseEndMs
            if (chunkName != null) trace.chunkName = chunkName
            trace.finish(result = "success", applyToPage = true)
            if (repository.pendingTrace === trace) repository.pendingTrace = null
        }
        repository.listener?.onChunkFinished(n2Obj, searchResult, chunkIndex.element, isFirstPage.element, chunkStartMs, startTimeMillis)
        // Uses the index from the parsed result's own pageInfo rather than this observer's
        // pageInfo.
        repository.resultCallback?.invoke(searchResult, null, searchResult.pageInfo?.index)
        repository.shopVm.listSync?.sync(searchResult.items)
        if (isFirstPage.element) {
            // Time from request start to the arrival of this chunk, before parsing. For example, a
            // start of 1000 and a chunk at 1350 give 350 ms. It is overwritten by every chunk
            // parsed while isFirstPage is still true.
            durationRef.element = chunkStartMs - startTimeMillis
            repository.shopVm.loadState = 1
            repository.pageCallback?.invoke(searchResult, 0)
        }
        val cashier = repository.shopVm
        // Set for every parsed chunk, including no-result, prohibit and care pages.
        cashier.hasResult = true
        val logPb = searchResult.logPb
        if (logPb != null) {
            cashier.logPbLiveData.postValue(logPb)
            repository.shopVm.logPbStatusLiveData.postValue(logPb)
            // The bridge payload carries log_pb plus two true flags keyed "isFirstRequest" and
            // "isFirstEnterPageSearch", added through LJJIFFI.
            val sendNJ = JsonObject()
            sendNJ.add("log_pb", logPb.toJsonObject())
            sendNJ.LJJIFFI(true, "isFirstRequest")
            sendNJ.LJJIFFI(true, "isFirstEnterPageSearch")
            viewModel.sendDataToBridge(sendNJ, "page_data")
        }
        val globalDoodleConfig = searchResult.bffResp?.globalDoodleConfig
        if (globalDoodleConfig != null) {
            repository.shopVm.doodleLiveData.postValue(globalDoodleConfig)
            repository.shopVm.doodleEventLiveData.postValue(globalDoodleConfig)
            viewModel.sendDataToBridge(globalDoodleConfig, "global_doodle_config")
        }
        // This cast throws if pageInfo is not a MixSearchRequest.
        repository.bindResult(n2Obj, searchResult, pageInfo as MixSearchRequest, isFirstPage.element)
        val currentPageState = searchResult.bffResp?.pageState
        // Checked in this order: no-result, prohibit, care. These three dispatch a state and show
        // the duration, but they leave isFirstPage true.
        val noResult = PageStateCode.PAGE_STATE_NO_RESULT.value
        val prohibit = PageStateCode.PAGE_STATE_PROHIBIT.value
        val pageCare = PageStateCode.PAGE_STATE_CARE.value
        when {
            currentPageState == noResult -> {
                viewModel.dispatchState(NoResultState)
                BaseMixRefreshRepo.showDuration(viewModel, durationRef.element)
            }
            currentPageState == prohibit -> {
                val bff = searchResult.bffResp
                val nilText = bff?.searchNilText
                val doodle = bff?.globalDoodleConfig
                viewModel.dispatchState(ProhibitState(nilText, doodle))
                BaseMixRefreshRepo.showDuration(viewModel, durationRef.element)
            }
            currentPageState == pageCare -> {
                val bff = searchResult.bffResp
                val carePageData = bff?.carePageData
                val doodle = bff?.globalDoodleConfig
                viewModel.dispatchState(CareState(carePageData, doodle))
                BaseMixRefreshRepo.showDuration(viewModel, durationRef.element)
            }
            else -> {
                val popup = searchResult.bffResp?.pendantLayer?.popup
                if (popup != null) {
                    viewModel.sendDataToBridge(popup, "pop_up")
                }
                // Clearing the flag sends all later chunks to ChunkLoadTask. The
                // partial-interception case gets a snapshot of the index, while ChunkSuccessTask
                // gets the shared IntRef itself.
                if (isFirstPage.element) {
                    isFirstPage.element = false
                    if (isLastDataChunk) {
                        val chunkIdx = chunkIndex.element
                        CoroutineLauncher.launch(ChunkFinishTask(searchResult, viewModel, chunkIdx, repository, chunkName, chunkStartMs, startTimeMillis))
                    } else if (searchResult.products.isEmpty() || searchResult.items.isEmpty()) {
                        // Either an empty products list or an empty items list counts as no
                        // result.
                        viewModel.dispatchState(NoResultState)
                    } else {
                        val rootFromType = request.hostFragment.rootEnterFromType
                        val eContext = repository.enterContext
                        if (eContext != null) {
                            val qKeyword = (searchResult.pageInfo as? MixSearchRequest)?.hostFragment?.keyword
                            // The chunk event needs non-empty configs and
                            // ChunkPredicate.isEnterHint. The enter event depends only on
                            // shouldReport for the root enter type, and the keyword may be null.
                            if (SearchExperimentConfig.configs.isNotEmpty() && ChunkPredicate.isEnterHint(searchResult)) {
                                EcomApiLifecycleManager.launch(qKeyword, SearchDispatchers.worker, SearchChunkEvent(n2Obj, eContext, chunkName, rootFromType, qKeyword))
                            }
                            if (eContext.shouldReport(rootFromType)) {
                                EcomApiLifecycleManager.launch(qKeyword, SearchDispatchers.worker, SearchEnterEvent(n2Obj, eContext, qKeyword))
                            }
                        }
                        CoroutineLauncher.launch(ChunkSuccessTask(searchResult, viewModel, chunkIndex, repository, chunkStartMs, startTimeMillis))
                    }
                } else {
                    // Chunks after the first page skip the state choice and go straight to
                    // ChunkLoadTask.
                    CoroutineLauncher.launch(ChunkLoadTask(repository, n2Obj, searchResult, chunkName, request, viewModel, chunkIndex, chunkStartMs, startTimeMillis))
                }
            }
        }
    }
}
