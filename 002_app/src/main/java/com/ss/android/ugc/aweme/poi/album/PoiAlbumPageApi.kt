/*
 * Declares a suspend GET endpoint that fetches a place's picture album, split into named
 * categories, and the response models it decodes into. Each Category reads its pictures from one
 * of two lists: when PoiAlbumExperiment.isEnableAlbumPicture() is on it uses poiPictures, whose
 * PoiPicture entries carry three URL variants, and otherwise it uses the plain pictures list.
 * getAlbumDisplayPictures feeds getIdlePreloadImageUrls, and getGalleryImageData builds the paired
 * URL lists for the full-screen gallery. Both experiment flags are read on every call rather than
 * cached.
 */
package com.ss.android.ugc.aweme.poi.album

import X.GetRequest
import X.HttpQuery
import X.JsonField
import X.PoiAlbumExperiment
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture
import com.ss.android.ugc.aweme.poi.experiment.PoiGalleryPicOptExperiment
import java.io.Serializable

interface PoiAlbumPageApi {

  @GetRequest("/tiktok/poi/picture_album/v1")
  suspend fun fetchAlbum(
    @HttpQuery("poi_id") poiId: String,
    @HttpQuery("request_extra_params") extraParams: String,
    @HttpQuery("group_id") groupId: String,
  ): PoiAlbumResponse

  companion object

  data class PoiAlbumResponse(
    @JsonField("title") val title: String? = null,
    @JsonField("category_tab_info") val categoryTabList: List<CategoryTabInfo>? = null,
    @JsonField("categories") val categories: List<Category>? = null,
  ): BaseResponse(), Serializable

  data class CategoryTabInfo(
    @JsonField("name") val name: String? = null,
    @JsonField("pic_tab_typecode") val code: String? = null,
    @JsonField("cover") val cover: UrlModel? = null,
  )

  class Category(
    @JsonField("name") val name: String? = null,
    @JsonField("pic_tab_typecode") val code: String? = null,
    @JsonField("pictures") val pictures: List<UrlModel>? = null,
    @JsonField("pictures_v2") val poiPictures: List<PoiPicture>? = null,
  ) {

    /**
     * The fallback order depends on the flags. With both flags on, each PoiPicture prefers
     * compressedUrlInfo, then urlModel, then originUrlInfo. With only the album flag on, the order
     * is urlModel, originUrlInfo, compressedUrlInfo. A picture with all three variants null is
     * dropped.
     */
    fun getAlbumDisplayPictures(): List<UrlModel> {
      return if (PoiGalleryPicOptExperiment.isEnableGalleryQualityOptimization() &&
        PoiAlbumExperiment.isEnableAlbumPicture()
      ) {
        poiPictures.orEmpty().mapNotNull { it.compressedUrlInfo ?: it.urlModel ?: it.originUrlInfo }
      } else if (PoiAlbumExperiment.isEnableAlbumPicture()) {
        poiPictures.orEmpty().mapNotNull { it.urlModel ?: it.originUrlInfo ?: it.compressedUrlInfo }
      } else {
        getPicturesByExperiment().orEmpty()
      }
    }

    /**
     * Returns a pair of lists (urls, thumbnails) of equal length, where index i of each describes
     * the same picture, so callers can concatenate them across categories and keep them aligned.
     * An empty string in the thumbnail list means no thumbnail.
     */
    fun getGalleryImageData(): Pair<ArrayList<String>, ArrayList<String>> {
      val thumbnailUrls = ArrayList<String>()
      val urls = ArrayList<String>()

      val isQualityOptimizationEnabled =
        PoiGalleryPicOptExperiment.isEnableGalleryQualityOptimization()
      if (PoiAlbumExperiment.isEnableAlbumPicture()) {
        poiPictures.orEmpty().forEach outer@{ poiPicture ->
          val url = if (isQualityOptimizationEnabled) {
            // With quality optimization on, the full-size view prefers the origin URL. Only the
            // first entry of each urlList is used, and a picture with none of the three URLs is
            // skipped.
            poiPicture.originUrlInfo?.urlList?.firstOrNull()
              ?: poiPicture.urlModel?.urlList?.firstOrNull()
              ?: poiPicture.compressedUrlInfo?.urlList?.firstOrNull()
              ?: return@outer
          } else {
            poiPicture.urlModel?.urlList?.firstOrNull()
              ?: poiPicture.originUrlInfo?.urlList?.firstOrNull()
              ?: poiPicture.compressedUrlInfo?.urlList?.firstOrNull()
              ?: return@outer
          }
          // A blank URL is skipped before anything is added to either list, which keeps the two
          // lists aligned.
          if (url.isBlank()) return@outer
          urls.add(url)
          if (isQualityOptimizationEnabled) {
            // The thumbnail is the first compressed URL, or an empty string when there is none.
            // When compressed was the only variant, that same URL serves as both image and
            // thumbnail.
            thumbnailUrls.add(poiPicture.compressedUrlInfo?.urlList?.firstOrNull().orEmpty())
          } else {
            thumbnailUrls.add("")
          }
        }
      } else {
        pictures.orEmpty().forEach {
          val url = it.urlList?.firstOrNull()
          if (url.isNullOrBlank()) return@forEach
          urls.add(url)
          thumbnailUrls.add("")
        }
      }
      return urls to thumbnailUrls
    }

    /**
     * Takes the first URL of each display picture, skipping models without one, and keeps the
     * first picCount of them. For example, picCount 3 with 5 usable pictures gives 3 URLs, and
     * with 2 usable pictures gives 2.
     */
    fun getIdlePreloadImageUrls(picCount: Int): List<String> {
      if (picCount <= 0) return emptyList()
      val urls = getAlbumDisplayPictures().mapNotNull { it.urlList?.firstOrNull() }
      return urls.take(picCount)
    }

    /**
     * With the album flag on, returns a new, possibly empty list that holds only each PoiPicture's
     * urlModel and ignores the other two variants. With the flag off, it returns pictures as is,
     * which may be null.
     */
    fun getPicturesByExperiment(): List<UrlModel>? {
      return if (PoiAlbumExperiment.isEnableAlbumPicture()) {
        ArrayList<UrlModel>().apply { poiPictures?.forEach { it.urlModel?.let { url -> add(url) } } }
      } else {
        pictures
      }
    }
  }
}
