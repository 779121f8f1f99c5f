/*
 * Loads page data for a URL. Request parameters are looked up from the URL, a request is built
 * from them plus app region, locale and merged extra maps, and the API named by the parameters is
 * called. Missing parameters, a thrown exception or an unsuccessful response each produce
 * PageFetchError, with error content only when a body exists. Any successful body produces
 * PageFetchSuccess.
 */
package app.ui

import android.net.Uri
import com.bytedance.pipo.stellar.base.page.StellarPageRequest
import com.bytedance.pipo.stellar.base.page.StellarPageRequestWrapper
import com.google.gson.reflect.TypeToken
import java.util.LinkedHashMap

object StellarPageDataFetcher {

    suspend fun fetchPageData(url: String): PageFetchResult {
        // Null parameters or a blank apiName or pageKey end here, before any network call.
        val pageReqParams = StellarEventHelper.findParams(url) ?: return PageFetchError(null)
        val stellarApi = pageReqParams.apiName
        val uri = pageReqParams.pageKey
        if (stellarApi.isNullOrBlank() || uri.isNullOrBlank()) return PageFetchError(null)
        // This is the fallback path when apiPath is null. A null pageSource is sent as an empty
        // string.
        val apiPath = pageReqParams.apiPath ?: "/wallet_home/v1/native/ttpay/stellar_common_page"
        val rd = pageReqParams.pageSource ?: ""

        // Exceptions from creating the API or making the call become null and fall into the error
        // branch below.
        val response = runCatching {
            val api = PageApiFactory.createApi(stellarApi)
            api.getPageData(apiPath, uri, rd, StellarPageRequestWrapper(buildRequest(pageReqParams, url)))
        }.getOrNull()

        val body = response?.response
        if (response == null || !response.isSuccessful || body == null || !body.isSuccess()) {
            return PageFetchError(body?.errorContent)
        }

        val chunk = body.data
        // The action is mapped only when a chunk is present. A success body with null data still
        // counts as success.
        val stellarAction = chunk?.stellarAction?.let { StellarActionMapper.toModel(it) }
        return PageFetchSuccess(chunk, stellarAction)
    }

    private fun buildRequest(params: PageRequestParams, url: String): StellarPageRequest {
        val userId = params.userId
        val accessKey = params.accessKey
        val currentRegion = AppContextHolder.currentConfig().priorityRegion
        val appContext = AppContextHolder.appContextProvider().applicationContext
        val currentLocaleStr = AppContextHolder.localeHelper().getCurrentLocaleStr(appContext)
        val bizSceneInRequestArgs = ""
        val apiHeaderContext = ""
        val requestId = PageIdGenerator.generateId(bizSceneInRequestArgs, apiHeaderContext)
        val entryScene = params.pageSource
        val scene = params.bizScene
        // payType is always an empty list.
        val payType = emptyList<Long>().toMutableList()
        val paramsJson = params.paramsJson
        // Malformed or undecodable JSON gives null, so those parameters are simply left out.
        val extraParams = paramsJson?.let { json ->
            runCatching {
                JsonHelper.fromJson<Map<String, Any?>>(Uri.decode(json), object : TypeToken<Map<String, Any?>>() {}.type)
            }.getOrNull()
        }
        // Merge passThroughParams from URL query with extraParams
        val queryParam = Uri.parse(url).getQueryParameter("pipo_auth_pass_through_params")
        val passThroughParams = queryParam?.let { json ->
            runCatching {
                JsonHelper.fromJson<Map<String, Any?>>(Uri.decode(json), object : TypeToken<Map<String, Any?>>() {}.type)
            }.getOrNull()
        } ?: emptyMap()
        // Insertion order sets precedence: pass-through parameters overwrite params JSON keys, for
        // example key "a" in both keeps the pass-through value.
        val mergedParams = LinkedHashMap<String, Any?>().apply {
            extraParams?.let { putAll(it) }
            passThroughParams?.let { putAll(it) }
        }
        // apply returns the same map, so extra and mergedParams are one object. Common params,
        // previous_page_id and payee_tt_uid overwrite any earlier key of the same name.
        val extra = mergedParams.apply {
            putAll(CommonParamsProvider.getCommonParams(appContext))
            // 添加前一页面 ID 到 extra 中
            params.previousPageId?.let { prevId ->
                put("previous_page_id", prevId)
            }
            params.payeeTtUid?.let { payeeUid ->
                put("payee_tt_uid", payeeUid)
            }
        }
        val paramTime = params.paramTime
        return StellarPageRequest(
            null,
            platformType = "android",
            bizScene = scene,
            region = currentRegion,
            locale = currentLocaleStr,
            entryScene = entryScene,
            managerId = null,
            payType = payType,
            userId = userId,
            accessKey = accessKey,
            requestId = requestId,
            stellarCache = null,
            extra = extra,
            sectionSrollInfoList = null,
            chunkIds = null,
            stellarChunkVersionContext = null,
            paramTime = paramTime
        )
    }
}
