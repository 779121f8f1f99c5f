/*
 * Fetches album data through the operator held by the view model's loader and always ends in
 * exactly one setState call, built from the response on success or from the thrown error
 * otherwise.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.album.PoiAlbumViewModel
import kotlin.jvm.internal.AwS559S0100000_25_I1

/**
 * Desc: 请求相册数据，成功时以响应更新状态，失败时以异常更新状态
 */
private suspend fun requestAlbumDataCoroutine(model: PoiAlbumViewModel) {
    try {
        System.currentTimeMillis()
        val responseData = model.responseLoader.value
        val result = responseData.operator as PoiAlbumOperator
        // A null poiId is sent as an empty string.
        val poiId = model.poiId ?: ""
        val poiDetailParamsData = model.poiDetailParams
        val response = result.fetchAlbumData(poiId, poiDetailParamsData)
        model.setState(AwS559S0100000_25_I1(response, 112))
    } catch (error: Throwable) {
        model.setState(AwS559S0100000_25_I1(error, 113))
    }
}
