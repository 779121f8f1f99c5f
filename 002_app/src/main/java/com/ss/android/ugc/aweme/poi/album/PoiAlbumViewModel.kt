/*
 * Holds the entry context and album state for the album page, and turns them into navigation to
 * the full-screen gallery and an analytics report. The page fills the public vars before use, and
 * responseLoader stores the fetched album in ListState13.albumResponse, which openGallery reads at
 * call time. openGallery flattens the gallery data of every category into one list and passes the
 * tapped index through unchanged alongside it. sessionId is fixed when the instance is created and
 * is sent as the gallery's session id.
 */
package com.ss.android.ugc.aweme.poi.album

import X.AbilityHost
import X.AlbumResponseLoader
import X.EnterParams4
import X.ListState13
import X.PoiAlbumExperiment
import X.PoiAnchorMobData
import X.PoiCommonParamsProvider
import X.PoiInfo
import X.PoiTracker
import X.serialize
import X.toJson
import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.poi.detail.container.PoiListApi
import com.ss.android.ugc.aweme.poi.detail.dishes.PoiInnerPageMobData
import com.ss.android.ugc.aweme.poi.detail.gallery.PoiPicture
import com.ss.android.ugc.aweme.poi.model.PoiCurrentSessionInfo
import com.ss.android.ugc.aweme.poi.uiwidget.gallery.PoiGalleryAnchorData

class PoiAlbumViewModel : AssemViewModel<ListState13>() {
  var poiId: String? = null
  var poiName: String? = null
  var currentSessionInfo: PoiCurrentSessionInfo? = null
  var innerPageMobData: PoiInnerPageMobData? = null
  var poiDetailResponse: PoiListApi.PoiDetailResponse? = null
  var poiDetailParams: EnterParams4? = null
  var poiAnchorData: PoiInfo? = null
  var poiAnchorMobData: PoiAnchorMobData? = null

  /**
   * The loader is given this view model and the albumResponse property of ListState13, and
   * openGallery reads that same property.
   */
  val responseLoader = AlbumResponseLoader(this, ListState13::albumResponse)
  /**
   * Milliseconds since the epoch, as a string, set once per instance, so every gallery opened from
   * this page shares it.
   */
  val sessionId: String = System.currentTimeMillis().toString()
  var enableExitAnim: Boolean = false

  fun openGallery(imageView: SmartImageView, index: Int, size: Int?, abilityHost: AbilityHost) {
    // getLocationOnScreen fills this two-element array in place.
    val location = intArrayOf(0, 0)
    imageView.getLocationOnScreen(location)
    val photoData = PoiGalleryAnchorData(
      mWidth = imageView.width,
      mHeight = imageView.height,
      mTop = location[0],
      mLeft = location[1],
      mCornerRadius = 240
    )
    // If no response has loaded yet, this is null, so urls and thumbnailUrls stay empty and the
    // route still opens.
    val response = state.albumResponse()
    val categories = response?.categories
    val urls = ArrayList<String>()
    val thumbnailUrls = ArrayList<String>()
    // Categories are appended in order. Because getGalleryImageData returns aligned lists, urls[i]
    // stays paired with thumbnailUrls[i]; for example, categories with 2 and 3 pictures give 5
    // entries in each list.
    categories?.forEach {
      val (urlList, thumbnailUrlList) = it.getGalleryImageData()
      urls.addAll(urlList)
      thumbnailUrls.addAll(thumbnailUrlList)
    }

    SmartRouter.buildRoute(imageView.context, "aweme://poi/gallery/v2")
      .withParam("poi_gallery_images", urls)
      .withParam("poi_picture_infos",
        if (PoiAlbumExperiment.isEnableAlbumPicture()) {
          // Keeps a PoiPicture when any of its three variants has a non-empty urlList, then
          // serializes the list. With the album flag off, this parameter is null.
          ArrayList<PoiPicture>().apply {
            state.albumResponse()?.categories?.forEach { category ->
              category
                .poiPictures
                ?.forEach { poiPicture ->
                  if ((poiPicture.urlModel?.urlList?.isNullOrEmpty()?.not() == true) ||
                    poiPicture.originUrlInfo?.urlList?.isNullOrEmpty()?.not() == true ||
                    poiPicture.compressedUrlInfo?.urlList?.isNullOrEmpty()?.not() == true
                  ) {
                    add(poiPicture)
                  }
                }
            }
          }.serialize()
        } else {
          null
        }
      )
      .also {
        // thumbnailUrls is never null here, so the parameter is added only when at least one
        // picture produced an entry, even if every entry is an empty string.
        if (!thumbnailUrls.isNullOrEmpty()) {
          it.withParam("thumbnail_urls", thumbnailUrls)
        }
      }
      .withParam("poi_gallery_index", index)
      .withParam("image_size", size)
      .withParam("poi_gallery_anchor_data", arrayListOf(photoData))
      .withParam("enable_exit_anim", false)
      .withParam("poi_detail_response", poiDetailResponse)
      .withParam("poi_anchor_data", poiAnchorData)
      .withParam("poi_detail_params", poiDetailParams)
      .withParam("poi_anchor_mob_data", poiAnchorMobData)
      .withParam(
        "current_poi_session_info",
        currentSessionInfo?.copy(
          from = "album_inner_page",
          sessionId = sessionId,
        )?.toJson() ?: ""
      )
      .withParam(
        "mob_data",
        PoiInnerPageMobData(
          enterFrom = "album_page",
          enterMethod = "header_image",
          poiId = poiId,
          poiName = poiName,
          regionCode = currentSessionInfo?.regionCode,
          fromGroupId = innerPageMobData?.fromGroupId,
          initialPoiEnterFrom = innerPageMobData?.initialPoiEnterFrom,
          initialPoiEnterMethod = innerPageMobData?.initialPoiEnterMethod,
          initialPoiFromGroupId = innerPageMobData?.initialPoiFromGroupId,
        )
      )
      .withParam("poi_enter_gallery_scene", "album_gallery")
      .also { route ->
        PoiCommonParamsProvider.createByContainer(abilityHost)?.let {
          // Added only when createByContainer returns a non-null value for this host.
          route.withParam("poi_common_mob_params", it)
        }
      }
      .open()
  }

  /**
   * Sends the secondary-gallery report with the page's enterFrom as the source, the anchor title
   * as the enter method, and fixed page and section names.
   */
  fun reportSecondaryGallery(
    finder: PageFinder,
    abilityHost: AbilityHost,
    anchorTitle: String?
  ) {
    PoiTracker.traceReportSecondaryGallery(
      from = innerPageMobData?.enterFrom,
      enterMethod = anchorTitle,
      pageFinder = finder,
      page = "poi_secondary_gallery_page",
      section = "category_background_album",
      abilityHost = abilityHost
    )
  }

  /**
   * Starts from a default ListState13, and openGallery treats a null albumResponse as having no
   * pictures.
   */
  override fun defaultState(): ListState13 {
    return ListState13()
  }
}
