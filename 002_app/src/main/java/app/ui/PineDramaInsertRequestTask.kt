/*
 * Builds one inner-feed request for a paid collection's video list from a SeriesPageState and the
 * paging and insert arguments, then starts the call. A switch decides whether the request is sent
 * as a POST body or as a GET query. Responses are mapped by PaidCollectionMapper and errors by
 * PaidCollectionErrorMapper. EmptyApiCall is returned when no API is available or building the
 * call throws ExecutionException.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesAdService
import com.ss.android.ugc.aweme.model.PineDramaMidInsertRequest
import com.ss.android.ugc.aweme.series.seriesdetail.api.SeriesDetailApi
import java.util.concurrent.ExecutionException

class PineDramaInsertRequestTask(
        val insertRequest: PineDramaMidInsertRequest?, //插入
        val requestParams: SeriesPageState,
        val preloadFlag: Boolean?,
        val seriesId: String?,
        val cursor: String?,
        val sourceType: String?,
        val idList: List<String>?,
        val excludeIdList: List<String>?
): () -> Any {

    override fun invoke(): Any {
        try {
            // 构建请求参数
            val request = SeriesDetailApi.GetPaidCollectionDetailApi.InnerFeedRequest(
                collectionId = requestParams.id,
                commodityId = requestParams.collectionId,
                subOrder = requestParams.position,
                extra = requestParams.keyword ?: "",
                statusCode = requestParams.status.value,
                size = PageSizeProvider.get(),
                isFromChange = false,
                label = requestParams.label ?: "",
                preLoad = preloadFlag ?: false,
                isIntro = requestParams.subtitle.toIntOrNull() ?: 1,
                seriesId = seriesId?:"",
                nextCursor = cursor ?: "",
                idsStr = idList?.joinToString(",") ?: "",
                excludeIdsStr = excludeIdList?.joinToString(",") ?: "",
                threeIpThreshold = pluggableSpi(ISeriesAdService::class.java)?.getAdInfo(false) ?: "",
                threeIpThreshold2 = pluggableSpi(ISeriesAdService::class.java)?.getAdInfo(true) ?: "",
                searchId = requestParams.extra ?: "",
                sourceType = sourceType,
                insertPoint = insertRequest,
                startLocation = requestParams.source?.toLongOrNull()
            )

            // A null API from the holder falls through to EmptyApiCall.
            return SeriesDetailApiHolder.getApi()?.let { api ->
                (if (PaidCollectionSwitch.isEnabled) {
                    // Both branches send the same check_preload header and differ only in how the
                    // request is encoded.
                    api.postPaidCollectionVideoListV3(
                        request = request,
                        headers = mutableListOf(HttpHeader("check_preload", "true")),
                        null,
                    )
                } else {
                    api.getPaidCollectionVideoListV3(
                        request = request.toQueryRequest(),
                        headers = mutableListOf(HttpHeader("check_preload", "true")),
                        null,
                    )
                }).map {
                    PaidCollectionMapper.transform(it)
                }.cache().onErrorReturn {
                    PaidCollectionErrorMapper.transform(it)
                }
            } ?: EmptyApiCall
        } catch (e: ExecutionException) {
            // The converted exception is not returned, so control goes on to the EmptyApiCall
            // below.
            ExceptionUtils.getCompatibleException(e)
        }
        return EmptyApiCall
    }

}
