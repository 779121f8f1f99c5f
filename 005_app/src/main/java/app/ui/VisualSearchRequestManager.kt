/*
 * Builds PrefetchParams for a request about one entity and starts that request in the caller's
 * scope, keeping the Deferred in a shared map keyed by those params. Unlike the preloader, it
 * carries no prefetch id, ack key or tag list, and it always uses the default first request count.
 * It places the entity JSON, the entity's encoded fixed position and the request number into the
 * params. The e-commerce context JSON comes from VisualSearchPreloader.buildDisableEcomParams, so
 * both builders follow the same reason rules.
 */
package app.ui

import com.bytedance.retrofit2.mime.TypedOutput
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.EntityStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.FaceBoundStruct
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.repo.model.VisualSearchGeneralResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import java.util.HashMap

/**
 * 请求管理器
 * 负责发送视觉搜索请求并管理Deferred
 */
object VisualSearchRequestManager {

    /**
     * Holds one Deferred per params; an equal PrefetchParams key replaces the earlier request's
     * entry, and there is no ack record or cancel bookkeeping here.
     */
    @JvmField
    val requestMap =
        HashMap<PrefetchParams, Deferred<ApiResult<VisualSearchGeneralResponse>>>()

    /**
     * 发送VisualSearchRequest
     */
    @JvmStatic
    fun startVisualSearchRequest(
        model: VisualSearchEnterModel,
        entityImage: TypedOutput,
        groupId: String,
        requestNumber: Int,
        entity: EntityStruct,
        coroutineScope: CoroutineScope,
        overallFaceBound: FaceBoundStruct,
    ) {
        val visualSearchAction = model.apiRequestModel.visionSearchAction
        // The last vision search id is sent only when the A/B switch is on and the action is
        // smart_search_click_view_more; any other case sends an empty string.
        val lastVisionSearchId = if (SearchAbTest.isEnabled() &&
            visualSearchAction == "smart_search_click_view_more"
        ) {
            model.smartSearchEnterModel?.lastVisionSearchId ?: ""
        } else {
            ""
        }

        val firstReqCount = SearchDefaults.firstRequestCount()
        val surveyShowStyle = ""
        val awemeId = model.feedAwemeModel?.awemeId ?: ""
        val isRestrictedMode =
            if (ComplianceServiceProvider.complianceService().isRestrictedMode()) 1 else null
        val searchSessionCode = SearchSessionHolder.searchSessionCode()

        val apiRequestModel = model.apiRequestModel
        val searchSource = apiRequestModel.searchSource
        val enterFrom = model.contextModel.enterFrom
        val enterFromSecond = apiRequestModel.enterFromSecond
        val clickedTagId = model.tagModel?.clickedTagId
        val photoIndex = model.videoPlayModel.let {
            it?.itemPlayTime ?: it?.photoIndex
        }
        // The whole entity goes into word as JSON. curDetection gets the encoded position derived
        // from the entity's bounding box, or null when no position can be built from that box.
        val pointJson = JsonParser2.toJson(entity)
        val fixedPosition = FixedPositionFactory.fromBoundingBox(entity.bbox)
        val entityJson = fixedPosition?.let { EntityFactory.encode(it) }
        val interactVisualSearchFromGroupId =
            model.feedAwemeModel?.fromGroupContext
        val enableFrameReplace = model.apiRequestModel.enableFrameReplace
        val disableEcomContentType = model.apiRequestModel.disableEcomContentType
        val disableEcomContentType2 =
            model.feedAwemeModel?.aweme?.visualSearchInfo?.disableEcomContentType
        // Passing null for the expanded flag means the reason can only come from content type 1 or
        // from the photo search service.
        val disableEcomParams = VisualSearchPreloader.buildDisableEcomParams(
            isExpandedToEcom = null,
            disableEcomContentType = disableEcomContentType2,
            apiControlInfo = model.apiRequestModel.apiControlInfo
        )
        val shortcutAllowMix = if (
            ChatManagerHolder.instance.chatManager().isShortcutAllowMix(
                false
            )
        ) 1 else 0
        // pointTagIndex carries the caller's requestNumber, and the overall face bound is sent as
        // faceBound while overallFaceBound stays null.
        val prefetchParams = PrefetchParams(
            requestType = 0,
            firstReqCount = firstReqCount,
            lastVisionSearchId = lastVisionSearchId,
            surveyShowStyle = surveyShowStyle,
            awemeId = awemeId,
            isRestrictedMode = isRestrictedMode,
            searchSessionCode = searchSessionCode,
            imageOutput = entityImage,
            ackKey = null,
            searchSource = searchSource,
            enterFrom = enterFrom,
            enterFromSecond = enterFromSecond,
            needPluginDetection = 0,
            allVtags = null,
            clickedTagId = clickedTagId,
            curDetection = entityJson,
            pointTagIndex = requestNumber,
            toggleSwitch = null,
            photoIndex = photoIndex,
            word = pointJson,
            visionSearchAction = visualSearchAction,
            interactVisualSearchFromGroupId = interactVisualSearchFromGroupId,
            enableFrameReplace = enableFrameReplace,
            prefetchId = null,
            prefetchType = null,
            traceId = null,
            disableEcomContentType = disableEcomContentType,
            shortcutAllowMix = shortcutAllowMix,
            enableFirstCardSplit = false,
            disableEcomParams = disableEcomParams,
            faceBound = overallFaceBound,
            ecomPromotionInfo = null,
            overallFaceBound = null,
            enableCropPreFetch = false,
        )

        // The default start schedules the request on the scope's dispatcher instead of running it
        // inline, and cancelling the caller's scope cancels it.
        val job = coroutineScope.async {
            sendVisualSearchRequest(prefetchParams, groupId)
        }

        requestMap[prefetchParams] = job
    }

}
