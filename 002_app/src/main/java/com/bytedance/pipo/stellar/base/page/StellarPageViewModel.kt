/*
 * Holds the state of a dynamic page: request parameters, the merged chunk, retry bookkeeping and
 * tracking fields. updatePageParams supplies pageParams, which loadData, requestPage and the
 * tracking helpers read. loadData resets retries, then either applies a chunk prefetched into
 * StellarEventHelper.pendingChunks or sets a loading state and starts a background request.
 * applyChunk merges a chunk into currentChunk, refreshes tracking and publishes a state with the
 * data and an optional error card. The companion helpers decide whether a card is renderable and
 * whether a chunk is terminal, which ends retrying.
 */
package com.bytedance.pipo.stellar.base.page

import shared.AppContextHolder
import shared.AppDispatchers
import app.ui.ChunkMerger
import app.ui.CommonParamsProvider
import shared.JsonConverter
import app.ui.PageIdGenerator
import app.ui.PageRefreshState
import app.ui.PageRequestParams
import app.ui.ResponseWrapper
import app.ui.StellarEventHelper
import app.ui.StellarPageState
import shared.StellarParamsTypeToken
import app.ui.ViewState

import android.net.Uri

import androidx.lifecycle.viewModelScope

import com.bytedance.android.bcm.api.model.BcmParams
import com.bytedance.android.btm.api.BtmSDK
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.pipo.stellar.base.dynamic.page.DynamicPageViewModel
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.prop.StellarActionDO
import com.bytedance.pipo.stellar.base.resourceloader.StellarChunk
import com.ss.android.ugc.aweme.pipo.common.network.model.BaseResponse

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StellarPageViewModel : DynamicPageViewModel() {

  /**
   * When this is null, canRetry treats maxRetry as 1, and loadData stops right after setting the
   * loading state.
   */
  var pageParams: PageRequestParams? = null
  var currentChunk: StellarChunk? = null
  var dataLoaded: Boolean = false
  var loadDuration: Long = 0L
  var loadJob: Job? = null
  var errorJob: Job? = null
  /**
   * loadData resets this to 0 and raises it by one when it applies a cached chunk; canRetry
   * compares it with maxRetry.
   */
  var retryCount: Int = 0
  var openActionRecorded: Boolean = false
  var hasTerminalState: Boolean = false
  var openAction: StellarActionDO? = null

  /**
   * loadData clears this, recomputes it after applying a cached chunk, and applyChunk clears it
   * when it sees a terminal chunk.
   */
  var shouldRetry: Boolean = false
  val trackingState = PageRefreshState()
  val extraParams: MutableMap<String, String> = mutableMapOf()

  val createTime = System.currentTimeMillis()
  var paramTime = System.currentTimeMillis()

  /**
   * Every exception thrown in loadJob is ignored here, so a failed request leaves the state
   * unchanged.
   */
  val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

  fun loadData(entryParams: Map<String, String>?) {
    paramTime = pageParams?.startTime ?: System.currentTimeMillis()
    retryCount = 0
    shouldRetry = false
    // Cancelling both jobs first keeps an earlier request or error job from running alongside the
    // new load.
    errorJob?.cancel(null)
    loadJob?.cancel(null)
    // With retryCount just reset to 0, this returns only when maxRetry is 0 or below and not -1.
    if (!canRetry()) return
    // A chunk fetched ahead of time is used instead of a request.
    val cachedChunk = pageParams?.chunkKey?.let { key ->
      StellarEventHelper.pendingChunks.remove(key)
    }
    // Example: with maxRetry 3 and a non-terminal chunk, retryCount becomes 1 and shouldRetry is
    // true. With maxRetry 1 it is false.
    if (cachedChunk != null) {
      retryCount++
      applyChunk(cachedChunk, isRefresh = false)
      StellarEventHelper.emit("STELLAR_EVENT_DATA_FETCH_SUCCESS", pageParams?.chunkKey, null)
      shouldRetry = !isTerminalChunk(currentChunk) && canRetry()
      return
    }
    // The whole state is replaced with a loading one before the parameter checks below.
    setState { StellarPageState(loading = true) }
    val params = pageParams ?: return
    val requestPageId = params.pageId ?: return
    val requestScene = params.scene ?: return
    val trackingParams = buildTrackingParams(params.paramsJson, entryParams)
    // The job lives in viewModelScope on the background dispatcher, so clearing the view model
    // cancels it.
    loadJob = viewModelScope.launch(AppDispatchers.BACKGROUND + exceptionHandler) {
      requestPage(requestPageId, requestScene, trackingParams, null, null, null)
    }
  }

  fun applyChunk(chunk: StellarChunk?, isRefresh: Boolean) {
    dataLoaded = true
    // Only non-refresh loads record loadDuration, measured as milliseconds since construction.
    if (!isRefresh) {
      loadDuration = System.currentTimeMillis() - createTime
    }
    // The open action is taken once, from the first non-refresh chunk, and may be null.
    if (!openActionRecorded && !isRefresh) {
      openActionRecorded = true
      openAction = chunk?.stellarOpenAction
    }
    // A null chunk sets currentChunk to null, dropping the previous chunk.
    val mergedChunk = chunk?.let { ChunkMerger.merge(it, currentChunk) }
    currentChunk = mergedChunk
    trackingState.params = PageRefreshState.toParams(mergedChunk?.trackingParams)
    trackingState.loadedFlag = "1"
    // The error card is published only when hasRenderableCard accepts it; otherwise error is null.
    val errorCard = mergedChunk?.errorComponent?.takeIf { hasRenderableCard(it) }
    if (isTerminalChunk(mergedChunk)) {
      shouldRetry = false
      errorJob?.cancel(null)
    }
    // copy keeps every state field not named here.
    setState { state ->
      state.copy(
        loading = false,
        data = mergedChunk,
        isRefresh = isRefresh,
        error = errorCard
      )
    }
  }

  fun canRetry(): Boolean {
    // A missing pageParams or maxRetry gives a limit of 1.
    val maxRetry = pageParams?.maxRetry ?: 1
    // -1 means no limit.
    if (maxRetry == -1) return true
    // Example: maxRetry 2 allows retryCount values 0 and 1.
    return retryCount < maxRetry
  }

  suspend fun requestPage(
    bizDomain: String,
    pageId: String,
    params: Map<String, Any?>?,
    searchSteps: String?,
    xIds: List<String>?,
    refreshTime: Long?
  ): ResponseWrapper<BaseResponse<StellarChunk>> {
    val api = StellarPageApi.create(bizDomain)
    val currentPageParams = pageParams
    // A missing apiKey or extraInfo is sent as an empty string.
    val apiKey = currentPageParams?.apiKey.orEmpty()
    val extraInfo = currentPageParams?.extraInfo.orEmpty()
    val pageBizId = currentPageParams?.pageBizId
    val pageType = currentPageParams?.pageType
    val priorityRegion = AppContextHolder.regionService().priorityRegion
    val currentLocaleStr = AppContextHolder.localeService()
      .getCurrentLocaleStr(AppContextHolder.application().applicationContext)
    val generatedId = PageIdGenerator.generate("", "")
    val latestPageParams = pageParams
    // The platform is fixed to "android", region and locale come from app services, and xIds,
    // searchSteps and refreshTime come from the caller.
    val request = StellarPageRequest(
      null,
      "android",
      latestPageParams?.requestSource,
      priorityRegion,
      currentLocaleStr,
      latestPageParams?.extraInfo,
      null,
      xIds,
      pageBizId,
      pageType,
      generatedId,
      null,
      params,
      null,
      searchSteps,
      null,
      refreshTime
    )
    // Any exception from the call propagates to the caller; from loadData's job it reaches
    // exceptionHandler.
    return api.getPageData(
      pageId,
      apiKey,
      extraInfo,
      StellarPageRequestWrapper(request)
    )
  }

  /**
   * Later layers overwrite earlier ones. For example, decoded {"a":1} with overrides {"a":"2"}
   * gives "2", and common params and the two page fields win over both.
   */
  fun buildTrackingParams(entryParams: String?, overrides: Map<String, Any?>?): Map<String, Any?> {
    val decoded = decodeParamsMap(entryParams)
    return linkedMapOf<String, Any?>().apply {
      // Params that cannot be decoded become null, which adds nothing.
      putAll(decoded ?: emptyMap())
      putAll(overrides ?: emptyMap())
      putAll(CommonParamsProvider.commonParams(AppContextHolder.application().applicationContext))
      pageParams?.previousPageId?.let { put("previous_page_id", it) }
      pageParams?.payeeTtUid?.let { put("payee_tt_uid", it) }
    }
  }

  fun setBcmPageParams() {
    // Without a page finder key nothing is sent to BtmSDK.
    val pageFinderKey = pageParams?.pageFinderKey ?: return
    BtmSDK.setBcmPageParams(
      PageFinder.via(pageFinderKey),
      BcmParams().apply {
        // Only active_scenario is copied, and only when tracking params hold it.
        trackingState.params["active_scenario"]?.let { put("active_scenario", it) }
      },
      null
    )
  }

  fun reportPageStay(duration: Long, quitType: String) {
    // is_load_data is "1" once any applyChunk has run.
    trackingState.report(
      "pipo_page_stay",
      mapOf(
        "quit_type" to quitType,
        "is_load_data" to if (dataLoaded) "1" else "0",
        "stay_time" to duration.toString(),
        "event_type" to "leave"
      )
    )
  }

  fun updatePageParams(params: PageRequestParams?) {
    pageParams = params
    paramTime = params?.startTime ?: System.currentTimeMillis()
    val trackingKey = params?.trackingKey
    trackingState.apply {
      pageType = params?.pageType
      previousPageId = params?.previousPageId
      referrer = params?.referrer
      // An empty or null key keeps the previous trackKey.
      if (!trackingKey.isNullOrEmpty()) {
        trackKey = trackingKey
      }
    }
  }

  override fun defaultState(): ViewState = StellarPageState(0)

  companion object {
    const val INITIAL_RETRY_COUNT = 0

    @JvmStatic
    fun hasRenderableCard(cardDO: CardDO): Boolean {
      // A null cardShow counts as shown. For example, cardData "x" with cardShow "0" is not
      // renderable.
      return !cardDO.cardData.isNullOrEmpty() && cardDO.cardShow != "0"
    }

    @JvmStatic
    fun decodeParamsMap(value: String?): Map<String, Any?>? {
      if (value == null) return null
      // The value is URL-decoded before JSON parsing, so %7B%22a%22%3A1%7D becomes {"a":1}. Any
      // decode or parse failure yields null.
      return runCatching {
        val type = StellarParamsTypeToken().type
        JsonConverter.fromJson<Map<String, Any?>>(
          Uri.decode(value),
          type
        )
      }.getOrNull()
    }

    @JvmStatic
    fun isTerminalChunk(chunk: StellarChunk?): Boolean {
      // A chunk is terminal when its error card is renderable or its terminalFlag is "1"; a null
      // chunk is never terminal.
      val errorComponent = chunk?.errorComponent
      return (errorComponent != null && hasRenderableCard(errorComponent)) ||
        chunk?.terminalFlag == "1"
    }
  }
}
