/*
 * Builds a PoiAlbumPageApi through the supplied factory and fetches the album. Any throw, from the
 * factory or the fetch, yields null. A null params sends null extra parameters and group id.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.album.PoiAlbumPageApi

/**
 * PoiAlbumPreloadHandler 相册页预加载：通过 PoiAlbumPageApi 预取相册数据，
 * 请求失败时返回 null
 */
private suspend fun albumPreloadCoroutine(
    function: (Class<PoiAlbumPageApi>) -> PoiAlbumPageApi,
    poiId: String?,
    params: EnterParams4?
): PoiAlbumPageApi.PoiAlbumResponse? {
    return runCatching {
        val api = function.invoke(PoiAlbumPageApi::class.java)
        api.fetchAlbum(poiId, params?.requestExtraParams, params?.groupId)
    }.getOrNull()
}
