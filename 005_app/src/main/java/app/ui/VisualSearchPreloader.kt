/*
 * Starts visual search preload requests early and keeps their pending results in a shared map, so
 * a later search session can await them instead of requesting again. startPreloadRequest builds
 * PrefetchParams from the enter model. It then either marks an earlier matching entry as a hit, or
 * launches the request and stores its Deferred with optional ack params, arming a timeout watcher
 * when a prefetch id exists. awaitPreload reads the map using the session's params, while
 * cancelAll and cancelOnTimeout mark ack params as cancelled, report them and drop entries.
 * preloadMap is a plain HashMap shared by all these calls and relies on PrefetchParams equality
 * for its keys.
 */
package app.ui

import android.graphics.Bitmap

import com.bytedance.retrofit2.mime.TypedOutput
import com.google.gson.JsonObject
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import com.ss.android.ugc.aweme.vision.IPhotoSearchService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import java.util.HashMap

object VisualSearchPreloader {

    /**
     * Maps request params to the running request and its ack record. The ack record is null when
     * the request had no non-empty prefetch id, and such entries are never reported by either
     * cancel path. Storing under an equal key replaces the earlier entry.
     */
    @JvmField
    val preloadMap =
        HashMap<PrefetchParams, Pair<Deferred<ApiResult<VisualSearchGeneralResponse>>, PrefetchAckParams?>>()

    @JvmStatic
    fun cancelAll() {
        // Entries already marked hit were consumed and are left unreported. Every other entry with
        // ack params is reported as a touch cancel before the whole map is emptied, after which
        // awaitPreload finds nothing and returns null.
        preloadMap.values.forEach {
            val closeMark = it.second

            if (closeMark != null && closeMark.status != "hit") {
                closeMark.status = "cancel"
                closeMark.cancelReason = "TOUCH_CANCEL"
                reportCancellation(closeMark)
            }
        }
        preloadMap.clear()
    }

    @JvmStatic
    fun cancelOnTimeout(prefetchParams: PrefetchParams) {
        // Nothing happens when the params have no entry or the entry has no ack record, and a hit
        // entry is kept. Only an unconsumed entry is reported with TIME_OUT and removed from the
        // map.
        preloadMap[prefetchParams]?.second?.let { closeMark ->
            if (closeMark.status != "hit") {
                closeMark.status = "cancel"
                closeMark.cancelReason = "TIME_OUT"

                EventBuilder().apply {
                    appendParam("enter_method", "visual_tag_click")
                    appendString("isCancel", if (true) "1" else "0")
                    appendInt((System.currentTimeMillis() - 0L).toInt(), "upDownCost")
                    post()
                }

                reportCancellation(closeMark)
                preloadMap.remove(prefetchParams)
            }
        }
    }

    @JvmStatic
    fun reportCancellation(ackParams: PrefetchAckParams) {
        // Reporting only happens when the flag value equals 1. The report runs fire-and-forget on
        // the request dispatcher, and any exception thrown while launching is dropped, so callers
        // never fail because of reporting. This is also called for hit acks, so the status field
        // tells the receiver which case it is.
        if ((LazyFlagFour.flag.value as Number).toInt() == 1) {
            try {
                CoroutineScope(AppDispatchers.requestDispatcher).launch {
                    reportPrefetchAck(ackParams)
                }
            } catch (e: Exception) {
            }
        }
    }

    @JvmStatic
    suspend fun awaitPreload(visualSearchSession: VisualSearchSession): Any? {
        val prefetchParams = visualSearchSession.prefetchParams
        // With no stored entry the method returns null without suspending. Only sessions with
        // requestScene 1 also log an init error, which carries the search source.
        val deferred =
            preloadMap[prefetchParams]?.first ?: return if (visualSearchSession.requestScene == 1) {
                ErrorReporter8.report(
                    ErrorCategory.VISUAL,
                    ErrorCode.VISUAL_SEARCH_INIT,
                    null,
                    "visual search init preload request failed, searchSource is ${prefetchParams.searchSource}",
                    emptyMap(),
                    emptyMap(),
                    "search"
                )
                null
            } else {
                null
            }

        // Suspends until the stored request finishes and returns its result; the entry stays in
        // the map.
        return deferred.await()
    }

    @JvmStatic
    fun buildDisableEcomParams(
        isExpandedToEcom: Boolean?,
        disableEcomContentType: Int?,
        apiControlInfo: String?,
    ): String {
        val contextJson = JsonObject().apply {
            if (apiControlInfo != null) {
                addProperty("api_control_info", apiControlInfo)
            }
            // Reasons are chosen in this order: an expanded e-commerce video wins, then a content
            // type of exactly 1, then whatever the photo search service supplies, which is null
            // when that service is absent. For example, passing null, 1 and a non-null control
            // info gives api_control_info plus disable_ecom_reason set to disable_ecom_content.
            val disableEcomReason = when {
                isExpandedToEcom == true -> "ecommerce_anchor"
                disableEcomContentType != null && disableEcomContentType == 1 -> "disable_ecom_content"
                else -> pluggableSpi(IPhotoSearchService::class.java)?.getDisableEcomReason()
            }
            // Gson stores a null reason as JSON null, so this key is always present, while
            // api_control_info appears only when it is given.
            addProperty("disable_ecom_reason", disableEcomReason)
        }
        return JsonUtils3.toJson(contextJson)
    }

    @JvmStatic
    fun startVisualFetchPreload(
        model: VisualSearchEnterModel,
        image: Bitmap?,
        requestId: String,
        byteArray: ByteArray,
        uploadCallback2: UploadCallback2,
    ) {
        // Without a bitmap no upload starts and nothing is reported.
        if (image == null) return

        val scope = CoroutineScope(
            AppDispatchers.requestDispatcher.plus(
                ScopeJobFactory.create()
            )
        )
        // The start time is taken before launching, so the measured upload time includes dispatch
        // delay. The scope itself is passed on, so the upload shares this scope's job.
        val startTemplateUploadTime = System.currentTimeMillis()
        val cacheKey = CacheKeyUtil.newKey()

        scope.launch {
            startPreloadUpload(
                cacheKey,
                image,
                model,
                requestId,
                scope,
                byteArray,
                startTemplateUploadTime,
                uploadCallback2
            )
        }
    }

    @JvmStatic
    fun startPreloadRequest(
        model: VisualSearchEnterModel,
        requestParams: TypedOutput,
        groupId: String,
        coroutineScope: CoroutineScope?,
        carryFaceBound: FaceBoundStruct?,
        ackKey: String?,
    ) {

        // A null or non-positive count from the model falls back to the default, so 0 and -1 both
        // become SearchDefaults.firstRequestCount().
        val firstReqCount = model.apiRequestModel.firstReqCount.let {
            if (it != null && it > 0) {
                it
            } else {
                SearchDefaults.firstRequestCount()
            }
        }
        val surveyShowStyle = SearchSurveyState.showStyle
        val awemeId = model.feedAwemeModel?.awemeId ?: ""
        val isRestrictedModeV = if (ComplianceServiceProvider.complianceService().isRestrictedMode()) 1 else null
        val searchSessionCode = SearchSessionHolder.searchSessionCode()

        val apiRequestModel = model.apiRequestModel
        val searchSource = apiRequestModel.searchSource
        val enterFrom = model.contextModel.enterFrom
        val enterFromSecond = apiRequestModel.enterFromSecond

        // VisualSearchTagModel 相关参数
        var allVtags = ""
        var clickedTagId: String? = null
        var curDetection = ""

        // A missing tag model, or missing fields in it, leaves allVtags and curDetection as empty
        // strings and clickedTagId as null.
        model.tagModel?.run {
            allVtags = this.allVtags ?: ""
            clickedTagId = this.clickedTagId
            curDetection = this.curDetection ?: ""
        }

        // VisualSearchVideoPlayModel 相关参数
        val photoIndex = model.videoPlayModel.let {
            // Play time takes priority over the photo index when both are present.
            it?.itemPlayTime ?: it?.photoIndex
        }

        val visionSearchAction = apiRequestModel.visionSearchAction ?: "tag_click"
        val interactVisualSearchFromGroupId =
            model.feedAwemeModel?.fromGroupContext
        val enableFrameReplace = apiRequestModel.enableFrameReplace
        val prefetchId = apiRequestModel.prefetchId
        val prefetchType = apiRequestModel.prefetchType
        val disableEcomContentType = apiRequestModel.disableEcomContentType
        // The ecom JSON uses the aweme's own content type, while the params field below uses the
        // value from apiRequestModel, so the two can differ.
        val disableEcomContentType2 =
            model.feedAwemeModel?.aweme?.visualSearchInfo?.disableEcomContentType
        val disableEcomParams = buildDisableEcomParams(
            isExpandedToEcom = model.feedAwemeModel?.isExpandedToEcomCartVideo(),
            disableEcomContentType = disableEcomContentType2,
            apiControlInfo = model.apiRequestModel.apiControlInfo
        )
        val shortcutAllowMix = if (
            ChatManagerHolder.instance.chatManager().isShortcutAllowMix(
                false
            )
        ) 1 else 0
        val enableFirstCardSplit = apiRequestModel.enableFirstCardSplit
        val ecomPromotionInfo = apiRequestModel.ecomPromotionInfo
        // Crop prefetch is on exactly when an ack key was given.
        val enableCropPreFetch = ackKey != null
        val prefetchParams = PrefetchParams(
            requestType = 0,
            firstReqCount = firstReqCount,
            lastVisionSearchId = "",
            surveyShowStyle = surveyShowStyle,
            awemeId = awemeId,
            isRestrictedMode = isRestrictedModeV,
            searchSessionCode = searchSessionCode,
            imageOutput = requestParams,
            ackKey = ackKey,
            searchSource = searchSource,
            enterFrom = enterFrom,
            enterFromSecond = enterFromSecond,
            needPluginDetection = 1,
            allVtags = allVtags,
            clickedTagId = clickedTagId,
            curDetection = curDetection,
            pointTagIndex = 0,
            toggleSwitch = null,
            photoIndex = photoIndex,
            word = null,
            visionSearchAction = visionSearchAction,
            interactVisualSearchFromGroupId = interactVisualSearchFromGroupId,
            enableFrameReplace = enableFrameReplace,
            prefetchId = prefetchId,
            prefetchType = prefetchType,
            traceId = null,
            disableEcomContentType = disableEcomContentType,
            shortcutAllowMix = shortcutAllowMix,
            enableFirstCardSplit = enableFirstCardSplit,
            disableEcomParams = disableEcomParams,
            faceBound = carryFaceBound,
            ecomPromotionInfo = ecomPromotionInfo,
            overallFaceBound = null,
            enableCropPreFetch = enableCropPreFetch,
        )

        // Only a request without its own prefetch id can reuse an earlier preload. In that case
        // the earlier ack's id and type are copied in, the ack is marked hit and reported, and no
        // new request is sent, so awaitPreload later gets the earlier Deferred.
        if (prefetchParams.prefetchId == null) {
            val ackParams = preloadMap[prefetchParams]?.second
            if (ackParams != null) {
                prefetchParams.prefetchType = ackParams.prefetchType
                prefetchParams.prefetchId = ackParams.prefetchId
                ackParams.status = "hit"
                reportCancellation(ackParams)
                VisualSearchReporter.report(
                    null,
                    "before_request",
                    "preload",
                    "",
                    prefetchParams.searchSource ?: "",
                    "init"
                )

                PerformanceMonitor3.recordEvent(
                    BitmapEndEvent.START_NETWORK,
                    groupId,
                )
                return
            }
        }

        // A caller-supplied scope ties the request's lifetime to that scope; otherwise a new scope
        // on the request dispatcher is created.
        val scope = coroutineScope ?: CoroutineScope(
            AppDispatchers.requestDispatcher.plus(
                ScopeJobFactory.create()
            )
        )
        // UNDISPATCHED runs sendPreloadRequest on the calling thread until its first suspension,
        // so the request is already under way before the Deferred is stored.
        val asyncResult = scope.async(start = CoroutineStart.UNDISPATCHED) {
            sendPreloadRequest(prefetchParams, groupId)
        }

        val ackPrefetchId = prefetchParams.prefetchId
        // An ack record is created only for a non-empty prefetch id, so null and empty ids both
        // give null and are never reported as cancelled.
        val prefetchAckParams =
            if (ackPrefetchId != null && ackPrefetchId.isNotEmpty()) {
                PrefetchAckParams(
                    prefetchId = prefetchParams.prefetchId,
                    prefetchType = prefetchParams.prefetchType,
                )
            } else {
                null
            }
        val pair = asyncResult to prefetchAckParams

        preloadMap[prefetchParams] = pair

        val timeoutPrefetchId = prefetchParams.prefetchId
        // The watcher gets its own job and a timer-dispatcher scope, so cancelling the request
        // scope does not stop it. It receives 3000 + 5000, that is 8000, and 5000 along with the
        // params and that job.
        if (timeoutPrefetchId != null && timeoutPrefetchId.isNotEmpty()) {
            val job = CancellableJobFactory.create()
            CoroutineScope(
                AppDispatchers.timerDispatcher.plus(
                    job
                )
            ).launch {
                watchPreloadTimeout(
                    3000 + 5000L,
                    prefetchParams,
                    job,
                    5000L
                )
            }
        }
    }
}
